/*
 * Shows why the signed-in account is restricted and offers a logout button and a feedback button.
 * The data is a UserCheckAccountResBean passed in the launch intent's bundle. initView stores it
 * in checkResult, sets which rows and buttons show from its disable status, enable time and jump
 * flag, and fills avatar, name, time and a reason list. The feedback button reuses checkResult: it
 * caches the user ID in AppCacheData, then calls fetchViolationDetail, which puts the same ID on
 * the IM connection and requests a conversation with a ViolationExplainCallback. The toolbar back
 * icon is blanked and the back key is swallowed.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.ImageLoader;
import app.emoji.StatusBarUtils;

import app.chat.send.IMManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.AccountViolationExplainAdapter;
import com.cylalia.buzzee.mine.databinding.ActivityAccountViolationInstructionsBinding;
import com.cylalia.buzzee.mine.presenter.LoginPresenter;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.user.bean.UserCheckAccountResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.util.ArrayList;

import app.callback3.DebouncedClickListener;

import mine.callbacks.ViolationExplainCallback;

import contract.LoginView;

import app.im.dispatch.BaseIMManager;

import app.config.UserApi;

import app.conversation.ConversationManager;

import mvp.MvpPresenter;

@Route(path = "/mine/activity/AccountViolationExplainActivity")
public class AccountViolationExplainActivity extends MVPBaseActivity implements LoginView {
    /**
     * Set from the intent in initView and read again by the feedback click and
     * fetchViolationDetail, so both depend on initView having stored a non-null bean.
     */
    public UserCheckAccountResBean checkResult;

    @Override
    public ViewBinding createBinding() {
        // Inflated detached; the root is cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_account_violation_instructions, null, false);
        int id = R.id.btn_feedback;
        CustomGreyBtn feedbackBtn = (CustomGreyBtn) ViewBindings.findChildViewById(view, id);
        if (feedbackBtn != null) {
            id = R.id.btn_log_out;
            CustomPrimaryBtn logOutBtn = (CustomPrimaryBtn) ViewBindings.findChildViewById(view, id);
            if (logOutBtn != null) {
                id = R.id.ll_login_time;
                LinearLayout loginTimeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (loginTimeLayout != null) {
                    id = R.id.riv_user_pic;
                    RoundedImageView userPicImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (userPicImage != null) {
                        id = R.id.rv_status_reason;
                        RecyclerView statusReasonList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (statusReasonList != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                CommonNavToolBinding toolbarBinding = CommonNavToolBinding.bind(toolbarView);
                                id = R.id.tv_login_feature;
                                TextView loginFeatureText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (loginFeatureText != null) {
                                    id = R.id.tv_login_time;
                                    TextView loginTimeText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (loginTimeText != null) {
                                        id = R.id.tv_reason_punishment;
                                        TextView reasonPunishmentText = (TextView) ViewBindings.findChildViewById(view,
                                                id);
                                        if (reasonPunishmentText != null) {
                                            id = R.id.tv_time_tip;
                                            TextView timeTipText = (TextView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (timeTipText != null) {
                                                id = R.id.tv_user_name;
                                                TextView userNameText = (TextView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (userNameText != null) {
                                                    return new ActivityAccountViolationInstructionsBinding(
                                                            (LinearLayout) view, feedbackBtn, logOutBtn,
                                                            loginTimeLayout, userPicImage, statusReasonList,
                                                            toolbarBinding, loginFeatureText, loginTimeText,
                                                            reasonPunishmentText, timeTipText, userNameText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID looked up, so the exception names the first of the eleven required
        // views that the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // Each call returns a new LoginPresenter, with this activity as its LoginView.
        return new LoginPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        ((ActivityAccountViolationInstructionsBinding) binding).btnLogOut.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 退出登录
                UserApi.performLogout(false, "right_in");
            }
        });

        ((ActivityAccountViolationInstructionsBinding) binding).btnFeedback.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 缓存用户ID后发起请求
                AppCacheData.getInstance().set("userId", checkResult.getUserId());
                fetchViolationDetail(AccountViolationExplainActivity.this);
            }
        });

    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);

        // 获取数据
        final Bundle bundle = getIntent().getBundleExtra("param_bundle");
        // The caller must put a bundle under "param_bundle" holding the parcelable under
        // "param_parcelable". If checkResult still comes back null, the whole data block below is
        // skipped.
        checkResult = bundle.getParcelable("param_parcelable");


        if (checkResult != null) {

            // 禁用状态为2且没有解封时间时显示
            int loginTimeStatus = (checkResult.getDisableStatus() == 2 && TextUtils.isEmpty(checkResult.getTimeOfEnable())) ? View.VISIBLE : View.GONE;
            ((ActivityAccountViolationInstructionsBinding) binding).tvLoginFeature.setVisibility(loginTimeStatus);
            // Feedback is hidden when the jump flag is set, or when the status is 2 and the enable
            // time is empty. Status 2 with an empty time shows tvLoginFeature and hides both
            // feedback and the login-time row. Status 1 with a time and no jump flag does the
            // reverse. That same bean with the jump flag set hides feedback but keeps the time
            // row.
            int cancelStatus = (checkResult.isJumpByDisable() || (checkResult.getDisableStatus() == 2 && TextUtils.isEmpty(checkResult.getTimeOfEnable()))) ? View.GONE : View.VISIBLE;
            ((ActivityAccountViolationInstructionsBinding) binding).btnFeedback.setVisibility(cancelStatus);
            // Uses the same status-2-and-empty-time test as tvLoginFeature with the results
            // swapped, so exactly one of the login-feature text and the login-time row is visible.
            int logoutStatus = checkResult.getDisableStatus() == 2 && TextUtils.isEmpty(checkResult.getTimeOfEnable()) ? View.GONE : View.VISIBLE;
            ((ActivityAccountViolationInstructionsBinding) binding).llLoginTime.setVisibility(logoutStatus);

            String avatar = checkResult.getAvatar();
            // The avatar value is turned into a URL by ImageLoader.getResourceUrl, then loaded
            // into rivUserPic.
            ImageLoader.getInstance().loadPhoto(this, ImageLoader.getResourceUrl(avatar), ((ActivityAccountViolationInstructionsBinding) binding).rivUserPic);
            ((ActivityAccountViolationInstructionsBinding) binding).tvUserName.setText(checkResult.getNickname());
            ((ActivityAccountViolationInstructionsBinding) binding).tvLoginTime.setText(checkResult.getTimeOfEnable());
            ((ActivityAccountViolationInstructionsBinding) binding).rvStatusReason.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // A null or empty reason list is replaced by a new empty ArrayList, so the adapter is
            // never given null.
            AccountViolationExplainAdapter violationExplainAdapter = new AccountViolationExplainAdapter(checkResult.getDisableReasons() != null && checkResult.getDisableReasons().size() > 0 ? checkResult.getDisableReasons() : new ArrayList<>());
            ((ActivityAccountViolationInstructionsBinding) binding).rvStatusReason.setAdapter(violationExplainAdapter);
        }

        // 隐藏返回按钮
        ((ActivityAccountViolationInstructionsBinding) binding).toolbar.backIcon.setImageDrawable(null);

        ((ActivityAccountViolationInstructionsBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.setting_account_punish_text1));
        ((ActivityAccountViolationInstructionsBinding) binding).tvTimeTip.setText(f0_2.a(R.string.setting_account_punish_text2));
        ((ActivityAccountViolationInstructionsBinding) binding).tvLoginFeature.setText(f0_2.a(R.string.setting_account_punish_text4));
        ((ActivityAccountViolationInstructionsBinding) binding).tvReasonPunishment.setText(f0_2.a(R.string.setting_account_punish_text3));
        ((ActivityAccountViolationInstructionsBinding) binding).btnLogOut.setText(f0_2.a(R.string.setting_account_text2));
        ((ActivityAccountViolationInstructionsBinding) binding).btnFeedback.setText(f0_2.a(R.string.setting_notice_text4));
    }

    /**
     * Required by LoginView. This screen reacts to neither presenter callback.
     */
    @Override
    public void onLoginFinished(boolean showLogin) {

    }

    @Override
    public void onLoginError(UserLoginBean localUserBean) {

    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key's down and up events, so they never reach the
            // activity's default key handling. Every other key goes through super.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reads activity.checkResult, so it needs initView to have stored a non-null bean first.
     */
    public static void fetchViolationDetail(AccountViolationExplainActivity activity) {
        BaseIMManager manager = IMManager.getInstance();
        // The ID is taken from the restricted account's bean and written to currentUserId on the
        // shared IM connection, which is cast to ConversationManager.
        String userId = activity.checkResult.getUserId();
        ((ConversationManager) manager.connection).currentUserId = userId;
        // The request is sent only after currentUserId is set, so the connection already holds
        // this user's ID. The result goes to a ViolationExplainCallback holding this activity.
        IMManager.getInstance().messageQueue.getConversation("000000", new ViolationExplainCallback(activity));
    }
}
