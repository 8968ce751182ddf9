/*
 * Lets a finger drag a thumb view along a strength track and turns its x position into a percent
 * capped at 100. Down shows the highlight and a percent worked out from the raw x. Move shifts the
 * thumb by the finger's travel, clamps it, then reports and applies the percent. Up or cancel
 * hides the highlight and hands the final x to releaseThumb. downX carries the last raw x from one
 * event to the next.
 */
package app.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cylalia.buzzee.common.widget.StrengthControlViewL;

public class StrengthDragListener implements View.OnTouchListener {
    public final StrengthControlViewL strengthControl;
    public final TextView percentText;
    public final View highlightView;
    public final View thumbView;

    public float downX;

    public StrengthDragListener(StrengthControlViewL sc, TextView tv, View hv, View tb) {
        this.strengthControl = sc;
        this.percentText = tv;
        this.highlightView = hv;
        this.thumbView = tb;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                downX = event.getRawX();

                // The down percent uses the screen-space raw x, not the thumb position, and is
                // capped at 100. With pixelsPerPercent 5 and a raw x of 320 it shows 64%.
                percentText.setText(("" + ((int) (downX / strengthControl.pixelsPerPercent) < 100 ? (int) (downX / strengthControl.pixelsPerPercent) : 100)) + "%");

                highlightView.setVisibility(View.VISIBLE);
                v.bringToFront();

                return true;

            case MotionEvent.ACTION_MOVE:

                // moveX is positive when the finger moved left since the last event, so
                // subtracting it makes the thumb follow the finger.
                float moveX = downX - event.getRawX();

                float transX = thumbView.getX() - moveX;
                // The clamp keeps the thumb between 0 and trackWidth minus four edge margins. A
                // track of 600 with a margin of 10 caps x at 560.
                if (transX < 0) {
                    transX = 0f;
                } else if (transX > strengthControl.trackWidth - strengthControl.edgeMargin * 4) {
                    transX = strengthControl.trackWidth - strengthControl.edgeMargin * 4;
                }

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(thumbView, "x", thumbView.getX(), transX);

                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.playTogether(animator1); //设置动画
                // With zero duration the animator sets x at once rather than easing toward it.
                animatorSet.setDuration(0);

                animatorSet.start();

                // Updating downX after each move makes the next move use only the new travel.
                downX = event.getRawX();

                // The percent comes from the thumb's x as read now and is capped at 100. An x of
                // 280 at 5 px per percent gives 56.
                int percent = (int) (thumbView.getX() / strengthControl.pixelsPerPercent);
                percent = percent < 100 ? percent : 100;

                if (strengthControl.strengthListener != null) {
                    strengthControl.strengthListener.onStrengthChange(percent);
                }

                percentText.setText(percent + "%");

                StrengthControlViewL.applyStrength(strengthControl, percent);

                break;

            // Cancel falls through to up, so both hide the highlight and release the thumb.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:

                downX = event.getRawX();
                highlightView.setVisibility(View.INVISIBLE);//INVISIBLE表示占位

                StrengthControlViewL.releaseThumb(strengthControl, thumbView.getX());

                break;

        }

        // Only down returns true, which claims the rest of the gesture. Move, up and cancel return
        // false.
        return false;

    }

}
