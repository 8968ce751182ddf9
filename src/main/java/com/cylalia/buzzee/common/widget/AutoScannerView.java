package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan screen's overlay: dims all but the scan box, a 240dp square at the centre (the box the
 * scan screen gives the scanner), and outlines the box.
 */
public class AutoScannerView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is recomputed on each draw. At density 3 it is 720px, so a 1080×1920 view gets
        // left 180 and top 600.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        int left = getWidth() / 2 - size / 2;
        int top = getHeight() / 2 - size / 2;
        int right = left + size;
        int bottom = top + size;
        // The top and bottom strips span the width and the side strips only the box's height, so
        // no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), top, maskPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, getWidth(), bottom, maskPaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
    }
}
