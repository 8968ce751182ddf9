/*
 * Draws a rounded placeholder rectangle whose opacity is driven by a ValueAnimator. Each animator
 * update stores alpha and invalidates the ShimmerView, whose redraw is expected to call draw with
 * its padding. The host view colours the paint, and its busy flag stops restart from replacing the
 * animation. The repeating animation runs from 1.0 to 1.0, so alpha holds at full until fadeOut
 * animates it down to 0 once.
 */
package app.ui.gradient;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

public class ShimmerDrawer implements ValueAnimator.AnimatorUpdateListener {
     public ShimmerView view;
     public ValueAnimator animator;
     public Paint paint;
     /**
      * Stays 0 until the animator first updates, and the constructor does not start it, so draw
      * paints fully transparent until restart or fadeOut runs.
      */
     public float alpha;
     //size scale
    public float widthScale = 1.0f;
    public float heightScale = 1.0f;
    public LinearGradient shader;
    public boolean useGradient = false;
    //radius
    public int cornerRadius =0;

    public ShimmerDrawer(ShimmerView view) {
        this.view = view;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        view.setRectColor(paint);
        setupAnimator(1.0f, 1.0f, ValueAnimator.INFINITE);
    }

    public void draw(Canvas canvas, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // Height shrinks equally at top and bottom, while width shrinks from the right only. A 100
        // px canvas with heightScale 0.6 gives a 20 px margin, so the rect runs from 20 to 80
        // before padding.
        float heightReduction = canvas.getHeight() * (1 - heightScale) / 2.0f;
        float rectLeft =  0 + paddingLeft;
        float rectTop =  heightReduction + paddingTop;
        float rectRight = canvas.getWidth() * widthScale - paddingRight;
        float rectBottom =canvas.getHeight() -  heightReduction - paddingBottom;
        // The int cast truncates, so alpha 0.5 gives 127, not 128.
        paint.setAlpha((int) (alpha * 255));
        if (useGradient){
            float shimmerWidth = canvas.getWidth() * widthScale;
            // The gradient is built once and cached, using the colour and width at that moment;
            // restart clears it so the next draw rebuilds it.
            if (shader==null){
                shader = new LinearGradient( 0, 0, shimmerWidth, 0, paint.getColor(), GradientColors.backgroundColor, Shader.TileMode.MIRROR);
            }
            paint.setShader(shader);
        }
        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void restart() {
        // Cleared even when the view is busy, so a busy restart still refreshes the gradient on
        // the next draw.
        this.shader = null;
        if (animator != null && !view.isBusy()) {
            // The old animator still holds this listener, and cancelling it stops it from
            // overwriting alpha once the new one starts.
            animator.cancel();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            view.setRectColor(paint);
            setupAnimator(1.0f, 1.0f, ValueAnimator.INFINITE);
            animator.start();
        }
    }

    public final void setupAnimator(float start, float end, int repeatCount) {
        this.animator =  ValueAnimator.ofFloat(start, end);
        this.animator.setRepeatCount(repeatCount);
        // Each pass lasts 255 ms, and REVERSE plays alternate repeats backwards.
        this.animator.setDuration(255L);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.animator.setInterpolator(new LinearInterpolator());
        // Every new animator registers this drawer as its update listener.
        this.animator.addUpdateListener(this);
    }

    public void fadeOut() {
        if (this.animator != null) {
            this.animator.cancel();
            // Starts from the current alpha, so a fade begun at 0.4 runs from 0.4 to 0 over 255 ms
            // and plays once, since the repeat count is 0.
            setupAnimator(this.alpha, 0, 0);
            this.animator.start();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        alpha= (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
