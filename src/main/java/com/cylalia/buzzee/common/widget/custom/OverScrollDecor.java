/*
 * Lets the user drag any child of this FrameLayout vertically with resistance, and springs it back
 * when released, using a ViewDragHelper. Touch events are passed to the helper in
 * onInterceptTouchEvent and onTouchEvent, DragCallback limits the movement, and computeScroll
 * advances the spring-back one frame at a time.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class OverScrollDecor extends FrameLayout {
    public ViewDragHelper dragHelper;

    public OverScrollDecor(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the child is still moving, so posting another
        // invalidation keeps computeScroll being called until it settles.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(OverScrollDecor.this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = false;
        // Any exception from the helper is printed, and the event is then not intercepted.
        try {
            shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true, so this view keeps getting the rest of a gesture it has started handling.
        return true;
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            return true;
        }

        // Vertical drags move the child at half speed for a resistance effect.
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The proposed top is ignored: dy of 10 moves the child 5 px, and because of integer
            // division dy of 1 moves it 0 px.
            return child.getTop() + dy / 2;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the current left, so horizontal drags never move the child.
            return child.getLeft();
        }

        // Slides the child back to its laid-out position.
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Returns the child to its margin position; the cast holds for children laid out with
            // FrameLayout.LayoutParams, which extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) releasedChild.getLayoutParams();
            dragHelper.smoothSlideViewTo(releasedChild, params.leftMargin, params.topMargin);
            ViewCompat.postInvalidateOnAnimation(OverScrollDecor.this);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero vertical range lets the helper treat vertical movement as a drag when
            // checking the touch slop.
            return Math.abs(child.getHeight());
        }

    }
}
