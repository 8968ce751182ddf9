/*
 * Shows a fixed confirmation once a report has been sent. initView fills the toolbar title,
 * headline, message and action label from string resources. initData attaches a single listener to
 * both the back icon and the action text, so either one closes the screen. The toolbar title uses
 * the same string as ReportActivity's toolbar.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityReportSuccessBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

/** The report was sent: a thank-you and a button back to where the report started. */
@Route(path = "/message/ReportSuccessActivity")
public class ReportSuccessActivity extends BaseActivity {

    @Override
    public ViewBinding createBinding() {
        return ActivityReportSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ActivityReportSuccessBinding successBinding = (ActivityReportSuccessBinding) binding;
        successBinding.navTool.titleText.setText(f0_2.a(R.string.chat_setting_button1));
        successBinding.titleText.setText(f0_2.a(R.string.chat_setting_report_text14));
        successBinding.messageText.setText(f0_2.a(R.string.chat_setting_report_text15));
        successBinding.actionText.setText(f0_2.a(R.string.chat_setting_report_text17));
    }

    @Override
    public void initData() {
        // A single listener instance is shared, so the back icon and the action text always behave
        // the same. Changing one changes both.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((ActivityReportSuccessBinding) binding).navTool.backIcon.setOnClickListener(close);
        ((ActivityReportSuccessBinding) binding).actionText.setOnClickListener(close);
    }
}
