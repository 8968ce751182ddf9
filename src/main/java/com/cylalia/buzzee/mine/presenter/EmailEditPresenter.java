/*
 * Presenter for the e-mail edit screen. It sends either a sign-up e-mail change request or a
 * forgotten-password request, and drives a resend countdown for the latter. The countdown deadline
 * is kept in the user session, so the timer length comes from it; sendEmailCodeForForgetPassword
 * writes the deadline first and then calls startCountDown. The timer reports the seconds left to
 * the view on each tick and clears the session deadline when it ends. It is cancelled on destroy
 * or detach, and SendEmailCallback and SendEmailCodeCallback reach the view and the timer through
 * this presenter.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;
import android.os.CountDownTimer;

import contract.EmailEditView;
import mvp.MvpPresenter;
import app.permission.AppManager;
import crypto.RsaUtils;
import app.network.callback.EmailUpdateCallback;
import app.network.callback.ResponseForwardCallback;

import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.HashMap;

public class EmailEditPresenter extends MvpPresenter<EmailEditView> {

    /**
     * Passed to EmailUpdateCallback together with each sign-up request.
     */
    public final AppManager eventBus = new AppManager();
    public CountDownTimer countDownTimer;
    /**
     * Set to true only by onFinish; while it is true, onResume tells the view the countdown is at
     * zero with the flag set.
     */
    public boolean isCountingDown=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        if(getView()!=null&& isCountingDown){
            getView().onCountDown(0, true);
        }
    }

    public void startCountDown() {

        // Remaining time is measured against the stored deadline. For example, a deadline 45 000
        // ms ahead gives a 45 s timer, while a cleared deadline of 0 gives a large negative value.
        long countDownTime=WearData.getInstance().getUserSession().getForgetPasswordEmailEndTime()-System.currentTimeMillis();
        // With under one second left no timer is started, so a cleared or already-passed deadline
        // does nothing.
        if(countDownTime<1000){
            return;
        }
        // An existing timer is kept as it is, so a second call while counting neither restarts nor
        // extends it.
        if (countDownTimer == null) {
            isCountingDown=false;
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getView() != null) {
                        // Integer division floors the value; for example, 59 500 ms left is shown
                        // as 59.
                        getView().onCountDown((int)(millisUntilFinished / 1000), false);
                    }
                }

                @Override
                public void onFinish() {
                    isCountingDown=true;
                    // Clearing the deadline makes later startCountDown calls return at once until
                    // a new deadline is written.
                    WearData.getInstance().getUserSession().setForgetPasswordEmailEndTime(0);
                    if (getView() != null) {
                        getView().onCountDown(0, false);
                    }
                    // Dropping the reference lets the next startCountDown build a fresh timer.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /** Sign-up: moves the account to another e-mail, to which the server sends the verification mail. */
    public void sendEmailCodeForRegister(String email, String password) {
        AppConfigBean config = WearData.getInstance().getAppSession().getAppConfigBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", AESUtil.encryptToService(email));
        // The password is RSA-encrypted with the modulus and exponent from the cached app config,
        // while the e-mail goes through AESUtil instead.
        params.put("password", RsaUtils.encrypt(password, config.getModulus(), config.getExponent()));
        params.put("username", WearData.getInstance().getUserSession().getUserLoginBean().getUserName());
        // The plain e-mail is also handed to EmailUpdateCallback, which wraps
        // SendEmailCodeCallback for the view updates.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/login/email/update", params,
                new EmailUpdateCallback(eventBus, new SendEmailCodeCallback(this), email));
    }

    /** Forgotten password: asks for the reset mail; asking again waits for the countdown. */
    public void sendEmailCodeForForgetPassword(String email) {
        // The 60-second deadline is stored before the request is sent, so the countdown starts
        // whatever the server answers; SendEmailCallback ends it early on error.
        WearData.getInstance().getUserSession().setForgetPasswordEmailEndTime(System.currentTimeMillis() + 60 * 1000);
        startCountDown();
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", AESUtil.encryptToService(email));
        NetworkUtil.getInstance().executePostAllRaw("/dpg/login/forget-password", params,
                new ResponseForwardCallback(new SendEmailCallback(this)));
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDetach() {
        // Unregisters this presenter, then reuses onDestroy to cancel the timer.
        AppManager.unregister(this);
        onDestroy();
    }
}
