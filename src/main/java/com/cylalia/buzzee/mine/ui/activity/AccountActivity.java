/*
 * Shows the account settings screen: the user's masked email plus rows that lead to changing the
 * password, logging out and deleting the account. createPresenter attaches a LoginPresenter and
 * the class implements LoginView, but both LoginView callbacks are empty, so presenter results
 * change nothing here. Password change and account deletion open ARouter paths through
 * Router.navigateCallback, and logout goes through UserApi.performLogout. The email comes from the
 * user session in WearData.
 */
package com.cylalia.buzzee.mine.ui.activity;

import mvp.MvpPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.dialog.NPSCollectScoreDialog;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityAccountBinding;
import com.cylalia.buzzee.mine.presenter.LoginPresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import app.callback3.DebouncedClickListener;

import app.chat3.Router;

import contract.LoginView;

import app.config.UserApi;

@Route(path = "/mine/activity/AccountActivity")
public class AccountActivity extends MVPBaseActivity implements LoginView {

    @Override
    public ViewBinding createBinding() {
        // Inflated detached (null parent, attachToRoot false); the root is cast to RelativeLayout
        // for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_account, null, false);
        int id = R.id.rl_change_password;
        RelativeLayout changePasswordLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (changePasswordLayout != null) {
            id = R.id.rl_log_out;
            RelativeLayout logOutLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (logOutLayout != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    CommonNavToolBinding toolbarBinding = CommonNavToolBinding.bind(toolbarView);
                    id = R.id.tv_change_password;
                    TextView changePasswordText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (changePasswordText != null) {
                        id = R.id.tv_delete_account;
                        TextView deleteAccountText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (deleteAccountText != null) {
                            id = R.id.tv_email;
                            TextView emailText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (emailText != null) {
                                id = R.id.tv_log_out;
                                TextView logOutText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (logOutText != null) {
                                    return new ActivityAccountBinding((RelativeLayout) view, changePasswordLayout,
                                            logOutLayout, toolbarBinding, changePasswordText, deleteAccountText,
                                            emailText, logOutText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the exception names the first required view the layout
        // lacks. The lookups run in order rl_change_password, rl_log_out, toolbar, then the four
        // text views.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // Each call builds a new LoginPresenter; this activity is the LoginView it reports to.
        return new LoginPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        ((ActivityAccountBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ActivityAccountBinding) binding).rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改密码
                Router.navigateCallback(AccountActivity.this, "/mine/activity/ChangePasswordActivity", null, "right_in");
            }
        });

        ((ActivityAccountBinding) binding).rlLogOut.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 退出登录
                UserApi.performLogout(false, "right_in");
            }
        });

        ((ActivityAccountBinding) binding).tvDeleteAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 删除账号
                Router.navigateCallback(AccountActivity.this, "/mine/activity/DeleteAccountActivity", null, "right_in");
            }
        });

        ((ActivityAccountBinding) binding).tvDeleteAccount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is created anew on every long press, with this activity as its
                // context.
                NPSCollectScoreDialog npsCollectScoreDialog = new NPSCollectScoreDialog(AccountActivity.this);
                npsCollectScoreDialog.show();
                return false;
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);

        ((ActivityAccountBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.setting_notice_text2));
        ((ActivityAccountBinding) binding).tvChangePassword.setText(f0_2.a(R.string.setting_account_text1));
        ((ActivityAccountBinding) binding).tvLogOut.setText(f0_2.a(R.string.setting_account_text2));
        ((ActivityAccountBinding) binding).tvDeleteAccount.setText(f0_2.a(R.string.setting_delete_text1));

        // 对邮箱进行脱敏展示
        String userMail = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail()
                .replaceAll("(\\w?)(\\w)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1$2****$5");
        ((ActivityAccountBinding) binding).tvEmail.setText(userMail);

        ((ActivityAccountBinding) binding).rlChangePassword.setVisibility(View.VISIBLE);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Required by LoginView. This screen reacts to neither presenter callback.
     */
    @Override
    public void onLoginFinished(boolean showLogin) {

    }

    @Override
    public void onLoginError(UserLoginBean localUserBean) {

    }
}
