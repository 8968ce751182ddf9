/*
 * Lets the user swipe the top float view away. On touch down it clears the moved flag and records
 * the Y position. On each move it checks the slop and, once moved and not going down, starts the
 * out_to_up animation, whose end FloatViewAnimationListener handles. Returning the moved flag
 * consumes the touch only after a drag has begun.
 */
package app.floatview;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.floatview.BzzTopFloatView;

public final class FloatViewTouchListener implements View.OnTouchListener {

    public final BzzTopFloatView floatView;
    public final int touchSlop;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BzzTopFloatView floatView = this.floatView;
        int touchSlop = this.touchSlop;
        event.getRawX();
        double rawY = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            floatView.isMoved = false;
            // Both fields start at the down Y; downX keeps it for the gesture, while downY follows
            // the latest event.
            floatView.downX = rawY;
            floatView.downY = rawY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            double lastY = floatView.downY;
            double deltaY = rawY - lastY;
            // Compares the down Y with the previous event's Y. Example: slop 10, down at 500,
            // moves to 495, 488, 480. The check is 0, then 5, then 12, so isMoved turns true at
            // 480, and deltaY is -8.
            if (Math.abs(floatView.downX - lastY) > touchSlop) {
                floatView.isMoved = true;
            }
            // swiped upwards after passing the slop: slide the view out
            if (!(deltaY > 0.0) && floatView.isMoved) {
                // A move with deltaY 0 also qualifies, since the test only requires deltaY not to
                // be positive.
                Animation animation = AnimationUtils.loadAnimation(floatView.context, R.anim.out_to_up);
                animation.setAnimationListener(new FloatViewAnimationListener(floatView));
                floatView.startAnimation(animation);
            }
            // Updated after the checks, so the next delta is measured from this event.
            floatView.downY = rawY;
        }
        return floatView.isMoved;
    }

    public FloatViewTouchListener(final BzzTopFloatView floatView,
                                  final int touchSlop) {
        this.floatView = floatView;
        this.touchSlop = touchSlop;
    }
}
