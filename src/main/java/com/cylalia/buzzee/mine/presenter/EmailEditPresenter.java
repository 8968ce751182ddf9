package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;
import android.os.CountDownTimer;

import app.contract.EmailEditView;
import app.mvp.MvpPresenter;
import app.permission.AppManager;
import com.cylalia.buzzee.wear_data.WearData;

/**
 * Drives the resend countdown; the end time lives in the user session, so it survives leaving this
 * screen.
 */
public class EmailEditPresenter extends MvpPresenter<EmailEditView> {

    public final AppManager eventBus = new AppManager();
    public CountDownTimer countDownTimer;
    public boolean isCountingDown=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        // isCountingDown is set true by onFinish, so on resume this redraws the finished state
        // rather than a running count.
        if(getView()!=null&& isCountingDown){
            getView().showCountDown(0, true);
        }
    }

    public void startCountDown() {

        // Remaining milliseconds until the stored end time, e.g. end 60000 ms past now gives a 60
        // s countdown.
        long countDownTime=WearData.getInstance().getUserSession().getForgetPasswordEmailEndTime()-System.currentTimeMillis();
        // Under one second left, or an end time already past or cleared to 0, starts no timer.
        if(countDownTime<1000){
            return;
        }
        // Only one timer at a time; a second call while it runs is ignored.
        if (countDownTimer == null) {
            isCountingDown=false;
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getView() != null) {
                        // Whole seconds left, truncated, e.g. 59500 ms shows 59.
                        getView().showCountDown((int)(millisUntilFinished / 1000), false);
                    }
                }

                @Override
                public void onFinish() {
                    isCountingDown=true;
                    // Clearing the end time makes a later startCountDown return early until a new
                    // end time is set.
                    WearData.getInstance().getUserSession().setForgetPasswordEmailEndTime(0);
                    if (getView() != null) {
                        getView().showCountDown(0, false);
                    }
                    // Dropping the reference lets startCountDown create a fresh timer next time.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            };
            countDownTimer.start();
        }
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
        // Unregisters from the event bus, then releases the timer through onDestroy.
        AppManager.unregister(this);
        onDestroy();
    }
}
