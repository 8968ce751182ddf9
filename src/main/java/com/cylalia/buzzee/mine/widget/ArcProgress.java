package com.cylalia.buzzee.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The profile's completion arc around the avatar: a 270 degree track open at the bottom, filled
 * from its start in proportion to the progress (0 to 100), in one colour or a gradient.
 */
public class ArcProgress extends View {
    /**
     * Angles run clockwise from three o'clock. Starting at 135 and sweeping 270 ends at 405, which
     * is 45 degrees, so the 90 degree gap sits at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean gradientColor;
    private int finishedStrokeColor = Color.parseColor("#FFE5457A");
    private int gradientEndColor = Color.parseColor("#FFFF9A5A");

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels: at density 3.0 the stroke is 18px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(Color.parseColor("#FFEEEEEE"));
        progressPaint.setColor(finishedStrokeColor);
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0, so the filled sweep never runs past the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Whether the filled part runs from the finished colour into a second one. */
    public void setGradientColor(boolean gradientColor) {
        this.gradientColor = gradientColor;
        invalidate();
    }

    /** The colour of the part not reached yet. */
    public void setUnfinishedStrokeColor(int color) {
        // Only the track changes colour; the progress colour is kept.
        trackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the stroke
        // inside the view. With an 18px stroke the oval sits 9px in on each side.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Rebuilt on every draw because the gradient spans the current width and height. Null
        // brings back the plain finished colour.
        progressPaint.setShader(gradientColor
                ? new LinearGradient(0, 0, getWidth(), getHeight(), finishedStrokeColor, gradientEndColor, Shader.TileMode.CLAMP)
                : null);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (progress > 0) {
            // At 50 the sweep is 135 degrees, half of the track.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        }
    }
}
