/*
 * Draws two filled sine-wave paths. The back wave is drawn first, phase-shifted by a quarter
 * period and lowered by verticalOffset, so the front wave covers it. Each frame advances phase by
 * waveSpeed and posts the next frame while waveSpeed is positive. The colour setters only store
 * values; they reach the paints when initPaints runs, either through redraw or setAlphaMode.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl.seekView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The water surface of a WaveView: two sine waves (the one behind shifted by verticalOffset)
 * filled down to the bottom edge, moving sideways by waveSpeed each frame.
 */
public class Wave extends View {
    public float waveLengthMultiple = 1f;
    public int waveHeight = 8;
    public float waveSpeed = 0.09f;
    public float verticalOffset = 0f;
    /**
     * Until initPaints runs, these colours are only stored and do not affect drawing.
     */
    private int aboveWaveColor = 0xFFFDDDEF;
    private int blowWaveColor = 0xFFFDDDEF;
    private final Paint aboveWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blowWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path abovePath = new Path();
    private final Path blowPath = new Path();
    /**
     * Phase is in radians and grows by waveSpeed on every animated frame.
     */
    private float phase = 0f;
    private int alphaMode = 0;

    public Wave(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAboveWaveColor(int color) {
        aboveWaveColor = color;
    }

    public void setBlowWaveColor(int color) {
        blowWaveColor = color;
    }

    public Paint getAboveWavePaint() {
        return aboveWavePaint;
    }

    public Paint getBlowWavePaint() {
        return blowWavePaint;
    }

    /** Colours to paints; alpha mode 0 draws opaque, any other mode half transparent. */
    public void initPaints() {
        // setColor also sets the paint's alpha, so setAlpha must come after it. Mode 0 gives the
        // front wave 255 and the back wave 127; any other mode gives 128 and 64.
        int alpha = alphaMode == 0 ? 255 : 128;
        aboveWavePaint.setColor(aboveWaveColor);
        aboveWavePaint.setStyle(Paint.Style.FILL);
        aboveWavePaint.setAlpha(alpha);
        blowWavePaint.setColor(blowWaveColor);
        blowWavePaint.setStyle(Paint.Style.FILL);
        blowWavePaint.setAlpha(alpha / 2);
    }

    public void setAlphaMode(int mode) {
        alphaMode = mode;
        redraw();
    }

    public void redraw() {
        initPaints();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // A multiple of 0 or less falls back to the width. With width 400 and multiple 1, one full
        // period spans the view, so omega is 2π/400.
        float length = waveLengthMultiple > 0 ? w * waveLengthMultiple : w;
        float omega = (float) (2 * Math.PI / length);
        fill(blowPath, w, h, omega, phase + (float) Math.PI / 2, waveHeight + verticalOffset);
        fill(abovePath, w, h, omega, phase, waveHeight);
        canvas.drawPath(blowPath, blowWavePaint);
        canvas.drawPath(abovePath, aboveWavePaint);
        // When waveSpeed is 0 or less, no further frame is requested and the wave stays still.
        if (waveSpeed > 0) {
            phase += waveSpeed;
            postInvalidateOnAnimation();
        }
    }

    private void fill(Path path, int w, int h, float omega, float shift, float base) {
        path.reset();
        // The path starts at the bottom-left corner so the filled area reaches the bottom edge.
        path.moveTo(0, h);
        // The wave is sampled every 4 px. If the width is not a multiple of 4, the last sample
        // falls short of w, and the lineTo after the loop closes the gap.
        for (int x = 0; x <= w; x += 4) {
            // With waveHeight 8 and base 8, y runs from 0 to 16 px below the top.
            path.lineTo(x, base + waveHeight * (float) Math.sin(omega * x + shift));
        }
        path.lineTo(w, h);
        path.close();
    }
}
