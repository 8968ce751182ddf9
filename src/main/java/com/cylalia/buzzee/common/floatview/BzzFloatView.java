/*
 * A floating button that plays a looping Lottie animation and, on a tap, shows or hides a panel
 * the subclass supplies. inflateContent finds the animation view and sets the click handler, and
 * onAttachedToWindow starts the animation. toggleExpandView either removes the panel, with its
 * wrapping frame, or wraps a new one in a FrameLayout over the top activity. A BzzExpandFloatView
 * panel is told which side to open toward.
 */
package com.cylalia.buzzee.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.base.R;

/**
 * A small float playing the animation getLavAnim() names; a tap opens getExpandView() (kept in
 * expandedView) over the top activity, on the side of the screen where the float stands, and a
 * second tap closes it.
 */
public abstract class BzzFloatView extends BaseFloatView {
    /**
     * Set in inflateContent and used in onAttachedToWindow, so inflation must run before the view
     * is attached.
     */
    public LottieAnimationView lavView;
    /**
     * The panel last opened, or null. A panel without a parent counts as closed, and the next tap
     * replaces it.
     */
    public View expandedView;

    public BzzFloatView(@NonNull Context context) {
        super(context);
    }

    public BzzFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract String getLavAnim();

    public abstract View getExpandView();

    @Override
    public int getContentId() {
        return R.layout.bzz_common_float_layout;
    }

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);
        // contentView is read only after the super call, which must come first.
        lavView = contentView.findViewById(R.id.lav_float);
        // The listener sits on the float itself, so a tap anywhere on it toggles the panel.
        setOnClickListener(v -> toggleExpandView());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation is set again on each attach, so a float that is attached again starts
        // looping again.
        lavView.setAnimation(getLavAnim());
        lavView.loop(true);
        lavView.playAnimation();
    }

    /** Opens the expanded view over the top activity's content (in a frame of its own), or closes it. */
    public void toggleExpandView() {
        // Open means the panel is attached to a parent. A panel dropped by its parent is treated
        // as closed and gets replaced.
        if (expandedView != null && expandedView.getParent() != null) {
            if (expandedView instanceof BzzExpandFloatView) {
                ((BzzExpandFloatView) expandedView).removeFromParent(expandedView);
            } else {
                // A plain panel is removed together with the FrameLayout that wrapped it, so the
                // activity's content is left as it was before opening.
                ViewGroup frame = (ViewGroup) expandedView.getParent();
                frame.removeView(expandedView);
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
            }
            expandedView = null;
            return;
        }
        // getExpandView is asked for a new panel on each opening. A null panel or no top activity
        // leaves the float closed.
        expandedView = getExpandView();
        Activity activity = ActivityUtils.getTopActivity();
        if (expandedView == null || activity == null) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The float is on the left when its centre lies in the left half: x 100 and width 80 on a
        // 1080-pixel screen give 140 < 540.
        boolean isLeft = location[0] + getWidth() / 2 < getResources().getDisplayMetrics().widthPixels / 2;
        if (expandedView instanceof BzzExpandFloatView) {
            ((BzzExpandFloatView) expandedView).setExpandViewLeftOrRight(isLeft);
        }
        // Each panel gets a frame of its own, so closing can take that frame out of
        // android.R.id.content in one step.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(expandedView);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(frame);
    }
}
