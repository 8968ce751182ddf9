/*
 * Email entry screen shared by two flows, chosen from the injected editEmailType. With 0
 * (registration), the save button sends the email and passwordType to sendEmailCodeForRegister.
 * Any other value (forgotten password) sends a reset code and starts the presenter's countdown.
 * Each send shows loading; onRequestFailed hides it, and onRequestSuccess also closes the screen.
 * The save button is enabled only for a valid email while no countdown runs, a rule applied in
 * both emailTextWatcher and onCountDown.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.support.v4.media.c_2;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.RegexUtils;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityEmailEditBinding;
import com.cylalia.buzzee.mine.presenter.EmailEditPresenter;
import com.cylalia.buzzee.wear_data.config.route.UserRouteConfig;

import contract.EmailEditView;
import router.AccountDataSource;

import mvp.MvpPresenter;

/**
 * 注册-编辑邮箱地址
 */
@Route(path = "/mine/activity/EmailEditActivity")
public class EmailEditActivity extends MVPBaseActivity implements EmailEditView {

    @Autowired(name = "enter_password_type")
    public String passwordType;
    @Autowired(name = "enter_edit_email_type")
    public int editEmailType = 0;
    public UserRouteConfig.RouteValue routeValue;
    /**
     * True while a countdown tick has time left and showDefText is false; it is set in
     * onCountDown, and while it is true the save button stays disabled.
     */
    public boolean submitting = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills passwordType and editEmailType from the intent extras; initView reads
        // editEmailType, so this has to run first.
        AccountDataSource.getInstance().inject(this);

    }

    @Override
    public ViewBinding createBinding() {
        return ActivityEmailEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        /* 状态栏设置 */
        StatusBarUtils.applyThemeStatusBar(this);
        StatusBarUtils.setFitsSystemWindows(this, false);
        // Any value other than 0, such as 1, selects FORGET_PASSWORD.
        routeValue = editEmailType == 0 ? UserRouteConfig.RouteValue.LOGIN_EDIT_EMAIL : UserRouteConfig.RouteValue.FORGET_PASSWORD;
        /* 获取按钮设置 */
        ((ActivityEmailEditBinding) binding).saveButton.setEnabled(false);
        ((ActivityEmailEditBinding) binding).emailInput.addTextChangedListener(emailTextWatcher);
        if (routeValue == UserRouteConfig.RouteValue.LOGIN_EDIT_EMAIL) { // 注册流程输入邮箱
            f0_2.a(R.string.signup_edit_notice_text1);
            ((ActivityEmailEditBinding) binding).emailTipText.setText(f0_2.a(R.string.signup_edit_notice_text1));
            ((ActivityEmailEditBinding) binding).saveButton.setText(f0_2.a(R.string.signup_edit_button));
            ((ActivityEmailEditBinding) binding).emailInput.setHint(f0_2.a(R.string.signup_edit_notice_text2));
            ((ActivityEmailEditBinding) binding).saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EmailEditPresenter) presenter).sendEmailCodeForRegister(((ActivityEmailEditBinding) binding).emailInput.getText().toString(), passwordType);
                    // Loading stays up until onRequestFailed or onRequestSuccess hides it.
                    showLoading();
                }
            });
        } else if (routeValue == UserRouteConfig.RouteValue.FORGET_PASSWORD) { // 忘记密码输入邮箱验证码
            ((ActivityEmailEditBinding) binding).emailTipText.setText(f0_2.a(R.string.password_edit_notice_text1));
            ((ActivityEmailEditBinding) binding).saveButton.setText(f0_2.a(R.string.password_edit_button_statu1));
            ((ActivityEmailEditBinding) binding).emailInput.setHint(f0_2.a(R.string.password_edit_notice_text2));
            ((ActivityEmailEditBinding) binding).saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EmailEditPresenter) presenter).sendEmailCodeForForgetPassword(((ActivityEmailEditBinding) binding).emailInput.getText().toString());
                    showLoading();
                }
            });
            ((EmailEditPresenter) presenter).startCountDown();
        }
    }

    @Override
    public void initData() {
        ((ActivityEmailEditBinding) binding).commonNavTool.backIcon.setOnClickListener(v -> finish());
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new EmailEditPresenter();
    }

    @Override
    public void onRequestFailed() {
        hideLoading();
    }

    @Override
    public void onEmailSent() {

    }

    @Override
    public void onRequestSuccess() {
        // A successful send closes the screen right after hiding the loading.
        hideLoading();
        finish();
    }

    @Override
    public void onCountDown(int time, boolean showDefText) {
        // Example: time 30 with showDefText false gives submitting true, shows the
        // password_edit_button_statu2 string with 30 passed to it, and disables the button. Time
        // 0, or showDefText true, gives false and the password_edit_button_statu3 text.
        submitting = !(time == 0 || showDefText);
        String btnText = !submitting ? f0_2.a(R.string.password_edit_button_statu3) : f0_2.c(R.string.password_edit_button_statu2, time);
        ((ActivityEmailEditBinding) binding).saveButton.setText(btnText);
        // Same enable rule as emailTextWatcher, so when the countdown ends, a valid email already
        // typed turns the button back on without another edit.
        if (((ActivityEmailEditBinding) binding).emailInput.getText() != null && !c_2.p(((ActivityEmailEditBinding) binding).emailInput)) {
            ((ActivityEmailEditBinding) binding).saveButton.setEnabled(!submitting && RegexUtils.isEmail(((ActivityEmailEditBinding) binding).emailInput.getText().toString()));
        }
    }

    /**
     * Recomputes the save button on every edit: a valid email enables it unless a countdown is
     * running.
     */
    public final TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (((ActivityEmailEditBinding) binding).emailInput.getText() != null && !c_2.p(((ActivityEmailEditBinding) binding).emailInput)) {
                ((ActivityEmailEditBinding) binding).saveButton.setEnabled(!submitting && RegexUtils.isEmail(((ActivityEmailEditBinding) binding).emailInput.getText().toString()));
            }
        }
    };
}
