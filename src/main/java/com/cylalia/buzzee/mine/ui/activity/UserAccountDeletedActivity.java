/*
 * Shows a fixed screen for a deleted account, with hard-coded English title, explanation and
 * button labels. The only behaviour set here is the back icon, which closes the activity.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.base.databinding.ActivityUserDeleteAccountBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

@Route(path = "/mine/activity/UserAccountDeletedActivity")
public class UserAccountDeletedActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // Uses the generated binding's bind method, unlike the hand-built lookups in the other
        // activities.
        return ActivityUserDeleteAccountBinding.bind(getLayoutInflater().inflate(R.layout.activity_user_delete_account, null, false));
    }

    @Override
    public void initData() {
        ((ActivityUserDeleteAccountBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Both chat-history buttons receive the same label; this activity attaches no click
        // handlers to them or to the unlike button.
        StatusBarUtils.setFitsSystemWindows(this, false);
        ((ActivityUserDeleteAccountBinding) binding).accountNameText.setText("Delete Account");
        ((ActivityUserDeleteAccountBinding) binding).accountTipText.setText("This account has been deleted by the user, but you can still view chat history");
        ((ActivityUserDeleteAccountBinding) binding).chatHistoryBtn.setText("View chat history");

        ((ActivityUserDeleteAccountBinding) binding).chatHistoryLeftBtn.setText("View chat history");
        ((ActivityUserDeleteAccountBinding) binding).unlikeBtn.setText("Unlike");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
