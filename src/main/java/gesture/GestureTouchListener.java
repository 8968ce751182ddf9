/*
 * Turns raw touch events on a view into scale, single-tap and double-tap callbacks. onTouch feeds
 * every event to a scale detector, and to a tap detector only while no pinch is in progress. Both
 * detectors report through anonymous listeners that forward to the optional GestureCallback, which
 * may be null.
 */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public GestureCallback listener;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Forwards the ratio for each step, for example 1.1 when the finger span grows ten percent.
     * Returning true marks the step as consumed, so the detector measures the next ratio from the
     * current span.
     */
    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            if (GestureTouchListener.this.listener != null) {
                GestureTouchListener.this.listener.onScale2(scaleFactor);
            }

            return true;
        }
    };
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Fires only after the double-tap timeout passes without a second tap, so a double tap
        // never also produces a single tap.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (GestureTouchListener.this.listener != null) {
                GestureTouchListener.this.listener.onSingleTapConfirmed2(e.getX(), e.getY());
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (GestureTouchListener.this.listener != null) {
                GestureTouchListener.this.listener.onDoubleTap2(e.getX(), e.getY());
            }

            return true;
        }

        // Flings are consumed with no callback, and long presses are ignored.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    };

    public GestureTouchListener(Context context) {
        // Field initializers run before this body, so both listener fields are already set when
        // they are passed here.
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        // Skipping the tap detector during a pinch stops two-finger scaling from being read as
        // taps. Every event is reported as handled.
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }

        return true;
    }

    public interface GestureCallback {
        void onScale2(float scaleFactor);

        void onDoubleTap2(float x, float y);

        void onSingleTapConfirmed2(float x, float y);
    }
}
