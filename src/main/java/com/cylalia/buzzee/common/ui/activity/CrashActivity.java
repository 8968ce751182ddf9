/*
 * Full-screen crash report screen: it reads a JSON crash record from the launching intent, parses
 * it into a CrashUtils.CrashInfo and shows its text. Two debounced buttons let the user either
 * copy that text to the clipboard or relaunch the app. Back is swallowed, so those buttons are the
 * only way out.
 */
package com.cylalia.buzzee.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.emoji.StatusBarUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.base.databinding.ActivityCrashBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

import app.callback3.DebouncedClickListener;

public class CrashActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        return ActivityCrashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        //软键盘始终隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        StatusBarUtils.setFitsSystemWindows(this, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key "param_str_0" must match whatever the launcher put in the intent. A missing or
        // empty extra leaves tvCrash with its layout text, and nothing is parsed.
        String messageStr = getIntent().getStringExtra("param_str_0");
        LogUtils.i("CrashActivity: " + messageStr);
        boolean empty = TextUtils.isEmpty(messageStr);
        if (!empty) {
            // Shows CrashInfo.toString(), not the raw JSON, so the copy button later copies this
            // formatted form.
            CrashUtils.CrashInfo messageBean = GsonUtils.fromJson(messageStr, CrashUtils.CrashInfo.class);
            ((ActivityCrashBinding) binding).tvCrash.setText(messageBean.toString());
        }
    }

    @Override
    public void initData() {
        ((ActivityCrashBinding) binding).btnRestart.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                ToastUtils.showShort("restart");
                // With false passed, relaunchApp restarts the app without killing the process
                // first.
                AppUtils.relaunchApp(false);
            }
        });

        ((ActivityCrashBinding) binding).btnCopy.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                ToastUtils.showShort("Copy");
                // Reads the text back from tvCrash rather than the intent, so it copies exactly
                // what is on screen, including the layout text if no crash extra was given.
                CharSequence text = ((ActivityCrashBinding) binding).tvCrash.getText();
                ClipboardUtils.copyText(text);
            }
        });
    }
}
