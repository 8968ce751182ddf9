/*
 * Runs the username-and-password sign-in screen. The login button stays enabled only while both
 * fields are filled and no lockout timer runs. On login, the password is RSA-encrypted with the
 * app config key, the request is signed and posted through the presenter's network call. Success
 * passes a user-state check and then opens an email-verification dialog or fetches basic user
 * info. Credential errors count toward timed lockouts. The countDownTimer field is the lockout
 * flag that both text watchers and the timer's own finish step read, and each request replaces the
 * presenter's disposable.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import mine.callbacks.IDLoginCallback;
import mine.callbacks.IDLoginEmailVerifyListener;
import contract.IDLoginView;
import crypto.RsaUtils;
import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import app.network.callback.LoginCallback;
import router.AccountDataSource;
import sign.SignatureUtils;
import app.emoji.StatusBarUtils;
import app.config.UserApi;
import account.UserStateChecker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityIdLoginBinding;
import com.cylalia.buzzee.mine.presenter.AllaniaLoginCallback;
import com.cylalia.buzzee.mine.presenter.LoginCallback2;
import com.cylalia.buzzee.mine.presenter.VerifyEmailCallback;
import com.cylalia.buzzee.mine.presenter.PrivacySettingPresenter;
import com.cylalia.buzzee.mine.widget.NewEmailVerifyDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.util.HashMap;

/**
 * ID 登录页面
 */
@Route(path = "/mine/ui/activity/IDLoginActivity")
public class IDLoginActivity extends MVPBaseActivity implements IDLoginView, View.OnClickListener {
    public static final int INITIAL_INDEX = 0;

    /**
     * Starts true, so the password shows as plain text until the eye icon is tapped;
     * updatePasswordVisibility at the end of initView applies this initial state.
     */
    public boolean isPasswordVisible = true;

    /**
     * Created lazily on the first unverified login and then reused, so its listener is replaced on
     * each later attempt.
     */
    public NewEmailVerifyDialog emailVerifyDialog;

    /**
     * Non-null only while a lockout countdown runs; the text watchers read it to keep the login
     * button disabled, and cancelCountDown nulls it again.
     */
    public CountDownTimer countDownTimer;

    /**
     * Counts credential failures since the last successful login; network-type errors in
     * onLoginError do not add to it.
     */
    public int loginFailCount = 0;

    public ActivityIdLoginBinding binding;

    public PrivacySettingPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public ActivityIdLoginBinding createBinding() {
        // Stores the inflated binding in the field as well as returning it, because every later
        // method reads views through the field.
        return binding = ActivityIdLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The debounced listener keeps a burst of taps on the back icon from calling finish more
        // than once.
        binding.commonNav.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        //软键盘和内容间的优化。
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        StatusBarUtils.setStatusBarMode(this, false);

        //监听
        binding.ivPasswordVisble.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);

        // Both watchers repeat the same rules, so typing in either field refreshes the eye icon,
        // hides the error text and recomputes whether the login button is enabled.
        binding.edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Show visibility icon only when password is not empty
                if (!android.support.v4.media.c_2.p(binding.edtPsw)) {
                    binding.ivPasswordVisble.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPasswordVisble.setVisibility(View.GONE);
                }
                binding.tvPasswordErro.setVisibility(View.INVISIBLE);

                // Any active lockout keeps the button off even with both fields filled; only the
                // timer's onFinish can re-enable it.
                if (android.support.v4.media.c_2.p(binding.edtUsername)
                        || android.support.v4.media.c_2.p(binding.edtPsw)
                        || countDownTimer != null) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });

        binding.edtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Show visibility icon only when password is not empty
                if (!android.support.v4.media.c_2.p(binding.edtPsw)) {
                    binding.ivPasswordVisble.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPasswordVisble.setVisibility(View.GONE);
                }
                binding.tvPasswordErro.setVisibility(View.INVISIBLE);

                if (android.support.v4.media.c_2.p(binding.edtUsername)
                        || android.support.v4.media.c_2.p(binding.edtPsw)
                        || countDownTimer != null) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });

        // Starts disabled; the prefill below calls setText after the watcher is attached, so a
        // stored user name re-runs the enable check.
        binding.btnLogin.setEnabled(false);
        String userName = WearData.getInstance()
                .getUserSession()
                .getUserLoginBean()
                .getUserName();
        if (!g0_2.c(userName)) {
            binding.edtUsername.setText(userName);
        }

        // Labels, hints and the error text are all set in code here rather than left to the
        // layout.
        binding.tvLoginNoticeText1.setText(f0_2.a(R.string.login_notice_text1));
        binding.tvLoginNoticeText2.setText(f0_2.a(R.string.login_notice_text2));
        binding.edtUsername.setHint(f0_2.a(R.string.login_notice_text3));
        binding.edtPsw.setHint(f0_2.a(R.string.login_notice_text4));
        binding.tvPasswordErro.setText(f0_2.a(R.string.login_warning_incorrect));
        binding.btnLogin.setText(f0_2.a(R.string.login_button_statu1));
        binding.tvForgotPassword.setText(f0_2.a(R.string.login_link1));
        binding.tvSignUp.setText(f0_2.a(R.string.login_link2));

        updatePasswordVisibility();
    }

    @Override
    public void onExit() {
        super.onExit();
        // Stopping the lockout timer on exit keeps later ticks from writing to the button of a
        // closed screen.
        cancelCountDown();
        binding.tvProtocol.clearSpans();
    }

    @Override
    @Nullable
    public PrivacySettingPresenter createPresenter() {
        return presenter = new PrivacySettingPresenter();
    }

    /**
     * 未验证时请求邮箱验证并弹出验证对话框
     **/
    public final void handleUserVerify(UserLoginBean userLoginBean) {
        if (!userLoginBean.isVVVVerify()) {
            // For an unverified account, the verification email is resent using the account email
            // and the password as currently typed, and the dialog opens at the same time.
            presenter.disposable = presenter.repository.resendVerifyEmail(
                    userLoginBean.getUserEmail(),
                    binding.edtPsw.getText().toString(),
                    new VerifyEmailCallback(presenter)
            );
            String password = binding.edtPsw.getText().toString();
            if (emailVerifyDialog == null) {
                emailVerifyDialog = new NewEmailVerifyDialog(this);
            }

            // The listener captures the password read at this moment, so edits made while the
            // dialog is open do not reach it.
            emailVerifyDialog.listener = new IDLoginEmailVerifyListener(this, password);
            emailVerifyDialog.show();
        } else {
            // Verified accounts skip the dialog and go straight to loading basic user info.
            presenter.disposable = UserApi.getBasicUserInfo(new LoginCallback2(presenter));
        }
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**切换输入框中的密码是否可见*/
    public final void updatePasswordVisibility() {
        if (isPasswordVisible) {
            // Show password
            binding.edtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                    InputType.TYPE_CLASS_TEXT);
            binding.ivPasswordVisble.setImageResource(R.drawable.mine_ic_password_visible);
        } else {
            // Hide password
            binding.edtPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT);
            binding.ivPasswordVisble.setImageResource(R.drawable.mine_ic_password_invisible);
        }
    }

    /** 开启倒计时 */
    public final void startCountDown(long initialSeconds) {
        // Cancelling first means a new lockout replaces any running one instead of two timers
        // writing to the same button.
        cancelCountDown();
        countDownTimer = new CountDownTimer(initialSeconds * 1000, 1000) {
            private int remainingSeconds = (int) initialSeconds;

            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick fires immediately, so a 60-second lockout shows "(60s)", then
                // "(59s)", and so on, with remainingSeconds post-decremented on each tick.
                binding.btnLogin.setText(f0_2.a(R.string.login_button_statu1) + " (" + remainingSeconds-- + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnLogin.setText(f0_2.a(R.string.login_button_statu1));
                if (!android.support.v4.media.c_2.p(binding.edtUsername) && !android.support.v4.media.c_2.p(binding.edtPsw)) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
                // Nulling the field here clears the lockout flag, so the text watchers can enable
                // the button again on later edits.
                cancelCountDown();
            }
        }.start();
    }

    /**用户名密码登录成功回调*/
    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        loginFailCount = 0;
        boolean isNormal = true;
        // The state check only runs when the server sent user states; without them the account
        // counts as normal.
        if (userLoginBean.getUserStates() != null) {
            isNormal = UserStateChecker.check(this, binding.tvPasswordErro, userLoginBean, new IDLoginCallback(this, userLoginBean));
        }

        LogUtils.i("isNormal", isNormal);
        if (isNormal) {
            handleUserVerify(userLoginBean);
        }
    }

    @Override
    public void onLoginError(NetException netException) {
        hideLoading();
        // These codes mean transport or server trouble rather than bad credentials, so they only
        // show the message and leave loginFailCount unchanged.
        if (netException.getCode().equals(NetException.LOCAL_UN_DEFINE_ERROR)
                || netException.getCode().equals(NetException.NET_CONNECT_ERROR)
                || netException.getCode().equals(NetException.SERVICE_DATA_ERROR)
                || netException.getCode().equals(NetException.API_REQUEST_TIME_OUT)
                || netException.getCode().equals(NetException.API_REQUEST_FAILED)
                || netException.getCode().equals(NetException.SERVER_REQUEST_FAILED)
                || netException.getCode().equals(NetException.SOCKET_TIME_OUT)
                || netException.getCode().equals(NetException.SOCKET_CONNECT_ERROR)
                || netException.getCode().equals(NetException.TOKEN_REFLASH_ERROR)) {
            ToastUtils.showShort(netException.getMessage());
        } else {
            binding.tvPasswordErro.setVisibility(View.VISIBLE);
            loginFailCount++;

            AppConfigBean appConfigBean = WearData.getInstance()
                    .getAppSession()
                    .getAppConfigBean();
            // For example, with a toast count of 3 and an error count of 5, the warning toast
            // appears on the third failure and on every failure after it.
            if (loginFailCount >= appConfigBean.getPasswordErrorToastCount()) {
                ToastUtils.showShort(f0_2.c(
                        R.string.login_toast5,
                        String.valueOf(appConfigBean.getPasswordErrorCount()))
                );
            }

            // With an error count of 5, the fifth failure locks for 60 seconds. The tenth,
            // fifteenth and later multiples lock for 300 seconds. Failures 6 to 9 re-enable the
            // button at once.
            if (loginFailCount == appConfigBean.getPasswordErrorCount()) {
                binding.btnLogin.setEnabled(false);
                startCountDown(60L);
            } else if (loginFailCount > appConfigBean.getPasswordErrorCount() && loginFailCount % appConfigBean.getPasswordErrorCount() == 0) {
                binding.btnLogin.setEnabled(false);
                startCountDown(300L);
            } else {
                binding.btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public void onRegisterResult(boolean success, String errMsg) {
        hideLoading();
        if (success) {
            // Closes the verification dialog before the presenter moves on to the next screen.
            emailVerifyDialog.dismiss();
            presenter.openSettings();
        } else {
            ToastUtils.showShort(f0_2.a(R.string.signup_success_toast1));
        }
    }

    @Override
    public void onEmailVerifyResult(boolean success, String result) {
        hideLoading();
        if (!success) {
            ToastUtils.showShort(result);
            if (emailVerifyDialog != null) {
                // On failure, the dialog's resend countdown is cancelled and its text is reset
                // with 0.
                CountDownTimer timer = emailVerifyDialog.resendTimer;
                if (timer != null) {
                    timer.cancel();
                    emailVerifyDialog.resendTimer = null;
                    emailVerifyDialog.updateResendText(0);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that arrive too soon after the previous one, for every view handled below.
        if (isFastClick()) return;

        if (view.getId() == R.id.iv_password_visble) {
            isPasswordVisible = !isPasswordVisible;
            updatePasswordVisibility();
        } else if (view.getId() == R.id.btn_login) {
            String editText = binding.edtUsername.getText().toString();
            String psw = binding.edtPsw.getText().toString();
            // This re-checks the fields at click time, because the button's enabled state alone
            // does not guarantee both are filled.
            if (!TextUtils.isEmpty(editText) && !TextUtils.isEmpty(psw)) {
                showLoading();
                // Encrypt the password with the configured public key
                String encryptedPsw = RsaUtils.encrypt(psw,
                        WearData.getInstance().getAppSession().getAppConfigBean().getModulus(),
                        WearData.getInstance().getAppSession().getAppConfigBean().getExponent());
                HashMap map = android.support.v4.media.session.b.k("username", editText, "password", encryptedPsw);
                // The signature covers the user name and encrypted password joined by "##", in
                // that order, so the server can check both fields together.
                map.put("signature", SignatureUtils.sign(editText + "##" + encryptedPsw));
                ActionLogger.LoggerHolder.instance.logEvent("Y0001", new LogLoginBean("acme login in", "click log in button"));
                // The user name is passed to LoginCallback together with the repository, and the
                // returned disposable replaces the presenter's previous one.
                presenter.disposable = NetworkUtil.getInstance().executePostAllRaw("/dpg/login/genGtoken", map,
                        new LoginCallback(presenter.repository, new AllaniaLoginCallback(presenter), editText));
            }
        } else if (view.getId() == R.id.tv_forgot_password) {
            // The type extra 1 opens the email edit screen for the forgot-password path.
            AccountDataSource.getInstance().build("/mine/activity/EmailEditActivity")
                    .withInt("enter_edit_email_type", 1)
                    .navigation(this);

        } else if (view.getId() == R.id.tv_sign_up) {
            AccountDataSource.getInstance().build("/mine/ui/activity/RegisterActivity").navigation(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the screen-view event each time the activity becomes visible, separate from the
        // event logged when the login button is clicked.
        ActionLogger.LoggerHolder.instance.logEvent("Y0001", new LogLoginBean("acme login in"));
    }
}
