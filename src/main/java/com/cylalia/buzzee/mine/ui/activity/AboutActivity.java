/*
 * Shows the About screen, filling the toolbar title and two text rows and picking the version
 * row's text by whether the app session holds an update marked as available. initView reads the
 * AppUpdateBean from the shared WearData session into a field. The click handler added in initData
 * tests that same field, so tapping the version row posts an OpenAppUpdateDialogEvent only when
 * the stored bean reports an update. The back icon finishes the activity.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityAboutBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;

import app.permission.AppManager;

import app.callback3.DebouncedClickListener;

@Route(path = "/mine/activity/AboutActivity")
public class AboutActivity extends BaseActivity {

    /**
     * Reference taken from the session in initView. When it is null, the screen shows the
     * no-update text and taps on the version row do nothing.
     */
    public AppUpdateBean appUpdateBean;

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the binding's root comes back
        // detached. The root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int id = R.id.iv_logo;
        RoundedImageView logoImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (logoImage != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                CommonNavToolBinding toolbarBinding = CommonNavToolBinding.bind(toolbarView);
                id = R.id.tv_about_tip;
                TextView aboutTip = (TextView) ViewBindings.findChildViewById(view, id);
                if (aboutTip != null) {
                    id = R.id.tv_new_version;
                    TextView newVersion = (TextView) ViewBindings.findChildViewById(view, id);
                    if (newVersion != null) {
                        id = R.id.tv_version_name;
                        TextView versionName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (versionName != null) {
                            return new ActivityAboutBinding((RelativeLayout) view, logoImage, toolbarBinding,
                                    aboutTip, newVersion, versionName);
                        }
                    }
                }
            }
        }
        // id always holds the last ID looked up, so a failed lookup falls through the nested ifs
        // to here with that ID. The exception then names the first missing view: a layout lacking
        // tv_new_version reports that ID, not tv_version_name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        ((ActivityAboutBinding) binding).commonNavTool.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ActivityAboutBinding) binding).versionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 如果App有新版本，弹窗提示更新
                if (appUpdateBean != null && appUpdateBean.isHasUpdate()) {
                    AppManager.postStickyEvent(new UserEvent.OpenAppUpdateDialogEvent());
                }
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);

        // Fetched once here and reused by the version-row click handler set up in initData.
        appUpdateBean = WearData.getInstance().getAppSession().getAppUpdateBean();

        ((ActivityAboutBinding) binding).commonNavTool.titleText.setText(f0_2.a(R.string.setting_notice_text8));
        ((ActivityAboutBinding) binding).policyText.setText(String.format("%s %s", "Version", AppManager.sBaseUrl));
        // A null bean takes the else branch, as does a bean whose isHasUpdate is false. Only a
        // non-null bean reporting an update gets setting_about_text1.
        if (appUpdateBean != null && appUpdateBean.isHasUpdate()) {
            ((ActivityAboutBinding) binding).versionText.setText(f0_2.a(R.string.setting_about_text1));
        } else {
            ((ActivityAboutBinding) binding).versionText.setText(f0_2.a(R.string.setting_about_text2));
        }
    }
}
