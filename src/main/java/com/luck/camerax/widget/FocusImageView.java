/*
 * Image view that starts hidden and preloads a show animation, a main-looper Handler and three
 * drawable ids for the focusing, success and error looks. The ids come from FocusImageView
 * attributes, with built-in drawables as fallbacks. setDisappear only writes a volatile flag.
 */
package com.luck.camerax.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.luck.camerax.R;

public class FocusImageView extends AppCompatImageView {
	public int focusingRes, successRes, errorRes;
	public Animation focusAnimation;
	public Handler handler;

	/**
	 * volatile, so a write made on one thread is visible to reads on another.
	 */
	public volatile boolean disappear;

	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);
		handler = new Handler(Looper.getMainLooper());

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
		// getResourceId returns the second argument when the attribute is absent from the XML.
		focusingRes = a.getResourceId(R.styleable.FocusImageView_focus_focusing, R.drawable.focus_focusing);
		successRes = a.getResourceId(R.styleable.FocusImageView_focus_success, R.drawable.focus_focused);
		errorRes = a.getResourceId(R.styleable.FocusImageView_focus_error, R.drawable.focus_failed);
		// The TypedArray must not be read after recycle, so all three ids are read first.
		a.recycle();
	}

    public void setDisappear(boolean disappear) {
        this.disappear = disappear;
    }

    private void setFocusResource(@DrawableRes int drawableRes) {
        setImageResource(drawableRes);
	}
}
