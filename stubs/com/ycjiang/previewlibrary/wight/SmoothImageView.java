// Stand-in for ZoomPreviewPicture's SmoothImageView (not served): a small working image view for the
// preview. Taps go to its tap listeners; the transform in (from the thumbnail's rectangle to full
// size) and out (back to it) run as a scale-and-move animation and then tell their listeners.
package com.ycjiang.previewlibrary.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ycjiang.uk.co.senab2.photoview2.d_2;

/**
 * Unlike the library's view, which zooms by pinch and can be dragged down to close, this stub has
 * neither, and n and p are never read.
 */
public class SmoothImageView extends ImageView {
    public enum Status { STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE }

    /** Told of the background alpha (0 to 255) while the view is dragged. */
    public interface a_2 { void a(int alpha); }

    /** Told when the view has transformed out, so the preview may close. */
    public interface b { void a(); }

    /** Told when a transform (in or out) has finished. */
    public interface d_2 { void a(Status status); }

    /** The transform to run at the next draw. */
    public Status d = Status.STATE_NORMAL;
    /** Whether transforms run at all. */
    public boolean k;
    /** Whether the view may be dragged to close it, and how far a drag must go (part of the height). */
    public boolean n;
    public float p = 0.5f;

    private Rect thumbRect;
    private float minimumScale = 1f;
    private d_2 transformListener;
    private b transformOutListener;
    private a_2 alphaChangeListener;
    private com.ycjiang.uk.co.senab2.photoview2.d_2.h_2 viewTapListener;
    private com.ycjiang.uk.co.senab2.photoview2.d_2.e_2 photoTapListener;
    private final GestureDetector gestures;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(SmoothImageView.this, e.getX(), e.getY());
                if (photoTapListener != null) {
                    if (getDrawable() != null) {
                        photoTapListener.b(SmoothImageView.this, e.getX() / getWidth(), e.getY() / getHeight());
                    } else {
                        photoTapListener.a();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setThumbRect(Rect rect) { thumbRect = rect; }
    public void setMinimumScale(float scale) { minimumScale = scale; }
    public void setOnTransformListener(d_2 listener) { transformListener = listener; }
    public void setTransformOutListener(b listener) { transformOutListener = listener; }
    public void setAlphaChangeListener(a_2 listener) { alphaChangeListener = listener; }
    public void setOnViewTapListener(com.ycjiang.uk.co.senab2.photoview2.d_2.h_2 listener) { viewTapListener = listener; }
    public void setOnPhotoTapListener(com.ycjiang.uk.co.senab2.photoview2.d_2.e_2 listener) { photoTapListener = listener; }

    /** Whether the view is at its normal scale (a tap then closes the preview); else it goes back to it. */
    public boolean e() {
        if (getScaleX() != 1f) {
            setScaleX(1f);
            setScaleY(1f);
            return false;
        }
        return true;
    }

    /** Transforms out to the thumbnail's rectangle, then tells the listener. */
    public void h(d_2 listener) {
        transformListener = listener;
        d = Status.STATE_OUT;
        if (!k) {
            finishTransform(Status.STATE_OUT);
            return;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((d == Status.STATE_IN || d == Status.STATE_OUT) && k) {
            Status status = d;
            d = Status.STATE_MOVE;
            animateTransform(status);
        }
    }

    private void animateTransform(Status status) {
        float scale = 1f, dx = 0f, dy = 0f;
        if (thumbRect != null && getWidth() > 0 && getHeight() > 0) {
            scale = (float) thumbRect.width() / getWidth();
            int[] location = new int[2];
            getLocationOnScreen(location);
            dx = thumbRect.centerX() - (location[0] + getWidth() / 2f);
            dy = thumbRect.centerY() - (location[1] + getHeight() / 2f);
        }
        boolean in = status == Status.STATE_IN;
        if (in) {
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(dx);
            setTranslationY(dy);
        }
        animate().scaleX(in ? 1f : scale).scaleY(in ? 1f : scale)
                .translationX(in ? 0f : dx).translationY(in ? 0f : dy).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finishTransform(status);
                    }
                });
        if (alphaChangeListener != null) alphaChangeListener.a(in ? 255 : 0);
    }

    private void finishTransform(Status status) {
        d = Status.STATE_NORMAL;
        if (transformListener != null) transformListener.a(status);
        if (status == Status.STATE_OUT && transformOutListener != null) transformOutListener.a();
    }
}
