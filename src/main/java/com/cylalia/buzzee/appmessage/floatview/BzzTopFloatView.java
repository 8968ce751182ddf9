/*
 * Adds dragging to a float view: initView attaches a FloatViewTouchListener to whatever view the
 * subclass returns from getScrollRootView, and skips this when that view is null.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emoji.DensityUtils;
import app.floatview.FloatViewTouchListener;

import com.cylalia.buzzee.common.floatview.BaseFloatView;

public abstract class BzzTopFloatView extends BaseFloatView {

    public static final int
            DEFAULT_STATE = 0;

    public BzzTopFloatView(@NonNull Context context) {
        super(context);
    }

    public boolean isMoved = false;
    public BzzTopFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public double downX, downY;

    @Override
    public void initView() {
        // lets the root view be dragged
        if (getScrollRootView() != null){
            // The 20dp value is converted to pixels for the screen density before it is passed to
            // the listener.
            int dp = DensityUtils.dp2px(context, 20.0F);
            getScrollRootView().setOnTouchListener(new FloatViewTouchListener(this, dp));
        }

    }
    public abstract View getScrollRootView();

    /**
     * No-op hook; ChatCallInviteNoticeView overrides it.
     */
    public void onMinimize() {

    }
}
