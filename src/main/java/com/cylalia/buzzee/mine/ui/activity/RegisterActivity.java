/*
 * Drives a sign-up screen: three text fields are checked against regular expressions from the app
 * session config on every edit and when they lose focus, and the register button is enabled only
 * while all three match. Pressing the button posts a signup request with the password
 * RSA-encrypted under the configured modulus and exponent, and hands the reply to a
 * LoginRequestCallback built on the AccountPresenter. That presenter then calls back into the
 * AccountView methods below: errors appear under the matching field, an unregistered email opens a
 * verification dialog, and a registered or verified email fetches basic user info. binding is set
 * in createBinding and must exist before initData, initView or any callback runs.
 */
package com.cylalia.buzzee.mine.ui.activity;

import mvp.MvpPresenter;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.c_2;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.view.a_2;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityRegisterBinding;
import com.cylalia.buzzee.mine.presenter.AccountPresenter;
import com.cylalia.buzzee.mine.presenter.LoginRequestCallback;
import com.cylalia.buzzee.mine.presenter.LoginResultObserver;
import com.cylalia.buzzee.mine.widget.NewEmailVerifyDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;

import app.startup2.AppNavigator;
import app.network.callback.DataForwardCallback;
import app.chat3.ActionLogger;
import info.VersionInfo;
import mine.callbacks.RegisterEmailVerifyListener;
import contract.AccountView;
import router.AccountDataSource;
import crypto.RsaUtils;
import app.config.UserApi;

import java.util.HashMap;
import java.util.Locale;

@Route(path = "/mine/ui/activity/RegisterActivity")
public class RegisterActivity extends MVPBaseActivity
        implements AccountView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Filled from emailInput when the register button is pressed; that field is the one checked
     * against the username regex.
     */
    public String username;
    /**
     * Filled from passwordInput on register; that field is the one checked against the email
     * regex.
     */
    public String email;
    /**
     * Filled from confirmPasswordInput on register; it is sent only in encrypted form in the
     * request map, while the plain text goes to LoginRequestCallback.
     */
    public String password;
    /**
     * Starts true, so the updatePasswordVisibility call in initView shows the password field
     * unmasked at first.
     */
    public boolean passwordVisible = true; // 初始状态为可见
    /**
     * Created lazily in onEmailCheckResult and reused afterwards; it stays null until the first
     * unregistered-email result, which is why onVerifyCodeResult checks it.
     */
    public NewEmailVerifyDialog emailVerifyDialog;

    public ActivityRegisterBinding binding;

    /**
     * Set only by afterTextChanged; the three flags together decide whether the register button is
     * enabled.
     */
    public boolean usernameValid = false;
    public boolean emailValid = false;
    public boolean passwordValid = false;
    /**
     * One watcher instance is attached to all three inputs, so an edit in any field revalidates
     * every field, not just the one that changed.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All flags are cleared first, so a field that is skipped by its c_2.p check stays
            // invalid and keeps the button disabled.
            usernameValid = false;
            emailValid = false;
            passwordValid = false;
            // The username rule is applied to emailInput, and its result is shown through
            // confirmHintText and confirmEyeImage.
            if (!c_2.p(binding.emailInput)) {
                if (binding.emailInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexRegisterUsername())) {
                    usernameValid = true;
                    binding.confirmHintText.setVisibility(View.INVISIBLE);
                    binding.confirmEyeImage.setVisibility(View.VISIBLE);
                } else {
                    binding.confirmEyeImage.setVisibility(View.GONE);
                    binding.confirmHintText.setText(getResources().getString(R.string.signup_warning1_incorrect));
                    binding.confirmHintText.setVisibility(View.VISIBLE);
                }
            }
            // The email rule is applied to passwordInput, and its result is shown through
            // passwordHintText and passwordEyeImage.
            if (!c_2.p(binding.passwordInput)) {
                if (binding.passwordInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexEmail())) {
                    emailValid = true;
                    binding.passwordHintText.setVisibility(View.INVISIBLE);
                    binding.passwordEyeImage.setVisibility(View.VISIBLE);
                } else {
                    binding.passwordEyeImage.setVisibility(View.GONE);
                    binding.passwordHintText.setText(getResources().getString(R.string.signup_warning2_incorrect));
                    binding.passwordHintText.setVisibility(View.VISIBLE);
                }
            }
            // The password rule is applied to confirmPasswordInput; checkImage, the visibility
            // toggle, is shown only on this branch.
            if (!c_2.p(binding.confirmPasswordInput)) {
                binding.checkImage.setVisibility(View.VISIBLE);
                // String.matches throws if the configured regex is null or malformed; the catch
                // leaves passwordValid false, so the button stays disabled instead of the watcher
                // failing.
                try {
                    if (binding.confirmPasswordInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexPassword())) {
                        passwordValid = true;
                        binding.emailHintText.setVisibility(View.INVISIBLE);
                        binding.emailClearImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.emailClearImage.setVisibility(View.GONE);
                        binding.emailHintText.setVisibility(View.VISIBLE);
                        binding.emailHintText.setText(f0_2.a(R.string.signup_notice_text6));
                        binding.emailHintText.setTextColor(f_2.a(R.color.Error));
                    }
                } catch (Throwable e) {
                    // the password itself is not logged, only its length
                    LogUtils.i(WearData.getInstance().getAppSession().getAppConfigBean().getRegexPassword(), String.valueOf(binding.confirmPasswordInput.getText().length()));
                    e.printStackTrace();
                }
            } else {
                // On this branch the rule hint stays visible but in the BaseLow1 colour, while a
                // failed match paints the same hint in the Error colour.
                binding.emailHintText.setVisibility(View.VISIBLE);
                binding.emailHintText.setTextColor(f_2.a(R.color.BaseLow1));
                binding.checkImage.setVisibility(View.GONE);
            }
            // Example: a valid username and email with a password that fails the rule gives true,
            // true, false, so the button is disabled.
            if (usernameValid && emailValid && passwordValid) {
                binding.registerButton.setEnabled(true);
            } else {
                binding.registerButton.setEnabled(false);
            }
        }
    };

    public static final int defaultCode = 0;

    /**
     * The assignment stores the inflated binding in the field as well as returning it, and every
     * other method reads binding from that field.
     */
    @Override
    public ActivityRegisterBinding createBinding() {
        return binding = ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * The same activity is both the click listener and the focus listener, and onClick and
     * onFocusChange tell the views apart by id.
     */
    @Override
    public void initData() {
        binding.checkImage.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.commonNavTool.backIcon.setOnClickListener(this);

        binding.emailInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);
        binding.confirmPasswordInput.addTextChangedListener(textWatcher);
        binding.emailInput.setOnFocusChangeListener(this);
        binding.passwordInput.setOnFocusChangeListener(this);
        binding.confirmPasswordInput.setOnFocusChangeListener(this);
    }

    @Override
    public void initView() {
        // ALWAYS_HIDDEN keeps the keyboard closed on entry, and ADJUST_PAN shifts the window
        // rather than resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtils.setFitsSystemWindows(this, false);
        // The button starts disabled because no watcher event has run yet to set the validity
        // flags.
        binding.registerButton.setEnabled(false);

        binding.titleText.setText(f0_2.a(R.string.signup_notice_text1));
        binding.loginText.setText(f0_2.a(R.string.signup_notice_text2));
        binding.emailInput.setHint(f0_2.a(R.string.signup_notice_text3));
        binding.passwordInput.setHint(f0_2.a(R.string.signup_notice_text4));
        binding.confirmPasswordInput.setHint(f0_2.a(R.string.signup_notice_text5));
        binding.confirmHintText.setText(f0_2.a(R.string.signup_warning1_incorrect));
        binding.passwordHintText.setText(f0_2.a(R.string.signup_warning2_incorrect));
        binding.emailHintText.setText(f0_2.a(R.string.signup_notice_text6));
        binding.registerButton.setText(f0_2.a(R.string.signup_button_statu1));
        updatePasswordVisibility(); // 初始化密码为可见状态
    }

    /**
     * The privacy text's spans are cleared only after the base class has finished its own exit
     * handling.
     */
    @Override
    public void onExit() {
        super.onExit();
        binding.privacyPolicyText.clearSpans();
    }

    /**
     * onClick and the callbacks below cast presenter to AccountPresenter, so this must keep
     * returning that type.
     */
    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new AccountPresenter();
    }

    /**
     * Only confirmPasswordInput is switched between visible and masked; both types need
     * TYPE_CLASS_TEXT alongside the password variation.
     */
    public final void updatePasswordVisibility() {
        if (passwordVisible) {
            // 显示密码
            binding.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.checkImage.setImageResource(R.drawable.mine_ic_password_visible);
        } else {
            // 隐藏密码
            binding.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.checkImage.setImageResource(R.drawable.mine_ic_password_invisible);
        }
    }

    @Override
    public void onClick(View v) {
        // When BaseActivity.isFastClick() reports true, the whole click is dropped, including the
        // register request.
        if (BaseActivity.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_password_visble) {
            passwordVisible = !passwordVisible; // 切换密码可见性状态
            updatePasswordVisibility();
        } else if (v.getId() == R.id.btn_sign_up) {
            // The username is read through a_2.f, while email and password come straight from
            // getText().toString().
            username = a_2.f(binding.emailInput);
            email = binding.passwordInput.getText().toString();
            password = binding.confirmPasswordInput.getText().toString();
            // This repeats the emptiness check with g0_2.c on the captured strings before any
            // request is sent.
            if (!g0_2.c(username)
                    && !g0_2.c(email)
                    && !g0_2.c(password)) {
                // The loading state is closed by hideLoading in onSignUpError or
                // onEmailCheckResult; this method never hides it itself.
                showLoading();
                AccountPresenter accountPresenter = (AccountPresenter) presenter;
                String name = username;
                String email = this.email;
                String password = this.password;
                // Only the encrypted password goes into the map, under the key password; the plain
                // value travels only inside LoginRequestCallback.
                HashMap map = android.support.v4.media.session.b.k("email", email, "password",
                        RsaUtils.encrypt(password, WearData.getInstance().getAppSession().getAppConfigBean().getModulus(),
                        WearData.getInstance().getAppSession().getAppConfigBean().getExponent()));
                map.put("ver", VersionInfo.VERSION_NAME);
                Locale locale = Store.getLocale(this);
                String language = locale.getLanguage();
                // A null language falls back to en; an empty language string passes this check
                // unchanged.
                if (language == null) {
                    language = "en";
                }
                // Chinese outside mainland China is sent as traditional Chinese
                if ("zh".equals(language.toLowerCase())) {
                    // Worked cases: zh with HK gives zh-tw, zh with CN stays zh, and en with US
                    // stays en because the Chinese branch is skipped.
                    String country = locale.getCountry().toLowerCase();
                    if (!country.equals("ch") && !country.equals("cn")) {
                        language = "zh-tw";
                    }
                }
                map.put("language", language);
                map.put("username", name);
                AccountDataSource dataSource = accountPresenter.dataSource;
                // The callback keeps the presenter and the raw credentials so the result can be
                // handled after the request returns.
                LoginRequestCallback callback = new LoginRequestCallback(accountPresenter, name, password, email);
                // DataForwardCallback pairs the presenter's data source with the callback, and the
                // raw POST goes to the fixed signup path.
                NetworkUtil.getInstance().executePostAllRaw("/dpg/login/signup", map, new DataForwardCallback(dataSource, callback));
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus triggers a check, and only for the field that lost it; the validity
        // flags and button state stay with the text watcher.
        if (!hasFocus) {
            if (v.getId() == binding.emailInput.getId()) {
                // Same username rule and hint views as in afterTextChanged; a failed match shows
                // the warning text again.
                if (!c_2.p(binding.emailInput)) {
                    if (binding.emailInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexRegisterUsername())) {
                        binding.confirmEyeImage.setVisibility(View.VISIBLE);
                        binding.confirmHintText.setVisibility(View.INVISIBLE);
                    } else {
                        binding.confirmHintText.setVisibility(View.VISIBLE);
                        binding.confirmHintText.setText(f0_2.a(R.string.signup_warning1_incorrect));
                    }
                }

            } else if (v.getId() == binding.passwordInput.getId()) {
                if (!c_2.p(binding.passwordInput)) {
                    if (binding.passwordInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexEmail())) {
                        binding.passwordEyeImage.setVisibility(View.VISIBLE);
                        binding.passwordHintText.setVisibility(View.INVISIBLE);
                    } else {
                        binding.passwordHintText.setVisibility(View.VISIBLE);
                        binding.passwordHintText.setText(f0_2.a(R.string.signup_warning2_incorrect));
                    }
                }
            } else if (v.getId() == binding.confirmPasswordInput.getId()) {
                // The regex match is guarded as in afterTextChanged, so a bad configured pattern
                // only writes a log line here.
                if (!c_2.p(binding.confirmPasswordInput)) {
                    try {
                        if (binding.confirmPasswordInput.getText().toString().matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexPassword())) {
                            binding.emailClearImage.setVisibility(View.VISIBLE);
                            binding.emailHintText.setVisibility(View.INVISIBLE);
                        } else {
                            binding.emailHintText.setVisibility(View.VISIBLE);
                            binding.emailHintText.setTextColor(f_2.a(R.color.Error));
                            binding.emailHintText.setText(f0_2.a(R.string.signup_notice_text6));
                        }
                    } catch (Throwable e) {
                        // the password itself is not logged, only its length
                        LogUtils.i(WearData.getInstance().getAppSession().getAppConfigBean().getRegexPassword(), String.valueOf(binding.confirmPasswordInput.getText().length()));
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every onStart, so returning to this screen from another activity logs the
        // event again.
        ActionLogger.LoggerHolder.instance.logEvent("Y0002", new LogLoginBean("sign up"));
    }

    @Override
    public void onSignUpError(String errorKey, String errorMessage) {
        // This closes the loading state opened in onClick before any error text is shown.
        hideLoading();
        // errorKey must be non-null, because equals is called on it. Each known key writes to one
        // field's hint and hides that field's icon; some use the server message and others a local
        // string.
        if (errorKey.equals("50011")) {
            binding.passwordHintText.setVisibility(View.VISIBLE);
            binding.passwordHintText.setText(errorMessage);
            binding.passwordEyeImage.setVisibility(View.GONE);
        } else if (errorKey.equals("50012")) {
            binding.passwordHintText.setVisibility(View.VISIBLE);
            binding.passwordHintText.setText(f0_2.a(R.string.signup_warning4_incorrect));
            binding.passwordEyeImage.setVisibility(View.GONE);
        } else if (errorKey.equals("50013")) {
            binding.confirmHintText.setVisibility(View.VISIBLE);
            binding.confirmHintText.setText(f0_2.a(R.string.signup_warning3_incorrect));
            binding.confirmEyeImage.setVisibility(View.GONE);
        } else if (errorKey.equals("50026")) {
            binding.confirmHintText.setVisibility(View.VISIBLE);
            binding.confirmHintText.setText(errorMessage);
            binding.confirmEyeImage.setVisibility(View.GONE);
        } else if (errorKey.equals("50014") || errorKey.equals("50015")) {
            binding.emailHintText.setVisibility(View.VISIBLE);
            binding.emailHintText.setText(errorMessage);
            binding.emailHintText.setTextColor(f_2.a(R.color.Error));
            binding.emailClearImage.setVisibility(View.GONE);
        } else {
            // Any key not listed above falls back to a short toast of the server message.
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void onVerifyCodeResult(boolean success, String message) {
        // A successful result changes nothing here; only a failure shows the toast and resets the
        // dialog's timer.
        if (!success) {
            ToastUtils.showShort(message);
            if (emailVerifyDialog != null) {
                //如果发送验证码接口失败,则需要重新恢复button的状态
                CountDownTimer timer = emailVerifyDialog.resendTimer;
                // The timer is cancelled and nulled, and the resend text is updated with 0, only
                // when a countdown is running.
                if (timer != null) {
                    timer.cancel();
                    emailVerifyDialog.resendTimer = null;
                    emailVerifyDialog.updateResendText(0);
                }
            }
        }
    }

    @Override
    public void onEmailCheckResult(boolean isRegistered) {
        hideLoading();

        // The password is read again from the field rather than from the password field set in
        // onClick.
        if (!isRegistered) {
            String password = binding.confirmPasswordInput.getText().toString();

            // Reusing one dialog instance means a second check result replaces its listener
            // instead of stacking dialogs.
            if (emailVerifyDialog == null) {
                emailVerifyDialog = new NewEmailVerifyDialog(this);
            }

            // The listener is replaced on every call so that it carries the current password.
            emailVerifyDialog.listener = new RegisterEmailVerifyListener(this, password);
            emailVerifyDialog.show();
        } else {
            // Storing the call in task ties the user-info request to the presenter that owns it.
            AccountPresenter accountPresenter = (AccountPresenter) presenter;
            accountPresenter.task = UserApi.getBasicUserInfo(new LoginResultObserver(accountPresenter));
        }
    }

    @Override
    public void onEmailVerified(boolean success, String message) {
        // This assumes the dialog exists, which holds when verification starts from the dialog
        // created in onEmailCheckResult.
        if (success) {
            emailVerifyDialog.dismiss();
            AccountPresenter accountPresenter = (AccountPresenter) presenter;
            accountPresenter.task = UserApi.getBasicUserInfo(new LoginResultObserver(accountPresenter));
        } else {
            //认证失败
            ToastUtils.showShort(f0_2.a(R.string.signup_success_toast1));
        }
    }

    @Override
    public void onPrivacyAgreementChanged(boolean checked) {
        // A checked agreement is recorded once in the app cache before going home; otherwise the
        // user is sent to the info-complete screen and nothing is stored.
        if (checked) {
            AppCacheData.getInstance().setOnce("key_is_check_query_service", Boolean.TRUE);
            AppNavigator.navigateToHome(this);
        } else {
            AppNavigator.navigateToInfoComplete(this);
        }
    }
}
