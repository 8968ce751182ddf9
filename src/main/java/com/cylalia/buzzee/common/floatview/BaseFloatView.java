/*
 * Abstract base for float views that can dismiss themselves on a timer driven by their bean.
 * Subclasses supply a tag, filter class names and initView. Call setFloatBean before the view is
 * attached, because attaching runs initView and then startCountDown, which reads the bean's end
 * time. Detaching cancels the timer, and dismissal is handed to FloatManager.
 */
package com.cylalia.buzzee.common.floatview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.ui.base.BaseFrameLayout;

import o6.ControlCallback;

public abstract class BaseFloatView extends BaseFrameLayout {
    public BaseFloatBean floatBean;
    public CountDownTimer mCountDownTimer;

    public abstract String[] getFilterClass();

    public abstract String getFloatTag();

    public abstract void initView();

    public BaseFloatView(@NonNull Context context) {
        super(context);
    }

    public BaseFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // com.cylalia.buzzee.common.ui.base.BaseFrameLayout
    public void inflateContent(Context context) {
        super.inflateContent(context);
        // Runs after the base inflation, so every subclass starts with visibility 4 whatever the
        // base left.
        setVisibility(4);
    }

    public void startCountDown() {
        BaseFloatBean baseFloatBean = this.floatBean;
        // Only an end time above zero starts anything. With no bean, or with endTime <= 0, the
        // view stays until it is dismissed some other way.
        if (baseFloatBean != null && baseFloatBean.getEndTime() > 0) {
            // Remaining time from now. An end time 5000 ms ahead gives 5000 and starts a timer;
            // one 800 ms ahead, or one already past, goes straight to dismiss.
            long duration = this.floatBean.getEndTime() - System.currentTimeMillis();
            if (duration > 1000) {
                // Any earlier timer is cancelled first, so a second call does not leave the
                // previous one running.
                cancelCountDown();
                ControlCallback controlCallback = new ControlCallback(this, duration, 1000L);
                this.mCountDownTimer = controlCallback;
                controlCallback.start();
                return;
            }
            dismiss();
        }
    }

    /**
     * With a bean that has a non-empty tag, dismissal goes through FloatManager by type, tag and
     * id. Without a tag it has FloatManager clear every float.
     */
    public void dismiss() {
        if (this.floatBean != null && !TextUtils.isEmpty(this.floatBean.getTag())) {
            LogUtils.d("FloatManager", "dismiss  mFloatBean = " + this.floatBean.getTag());
            FloatManager floatManager = FloatManager.INSTANCE;
            FloatType floatType = this.floatBean.getFloatType();
            String tag = this.floatBean.getTag();
            String id = this.floatBean.getId();
            floatManager.dismissByTagAndId(floatType, tag, id);
            return;
        }
        FloatManager floatManager2 = FloatManager.INSTANCE;
        floatManager2.destory(null, true);
    }

    public void onCountdownTick(long millisUntilFinished) {
    }

    public void onCountdownFinish() {
    }

    public final void cancelCountDown() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            // Nulled so that repeated calls, such as the one in onDetachedFromWindow after an
            // explicit cancel, do nothing.
            this.mCountDownTimer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initView();
        // The end time is absolute, so re-attaching restarts the countdown from the time left, not
        // from the full duration.
        startCountDown();
    }

    public BaseFloatBean getFloatBean() {
        return this.floatBean;
    }

    public void setFloatBean(BaseFloatBean floatBean) {
        this.floatBean = floatBean;
    }
}
