/*
 * The outline provider reads the view's current width and height each time the outline is asked
 * for, so the rounding follows any resize, and setClipToOutline then cuts all drawing to that
 * shape.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A SurfaceView clipped to a rounded rectangle (the developer screen's camera preview).
 */
public class RoundSurfaceView extends SurfaceView {

    public RoundSurfaceView(Context context) {
        this(context, null);
    }

    public RoundSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, e.g. 36 px at density 3.0, taken once and kept for the view's life.
        final float radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
