package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.widget.StrengthDragListener;

/**
 * A horizontal strength slider (0 to 100 %): a thumb dragged along the track (StrengthDragListener)
 * with the percent shown over it, a highlight while the finger is down and the track filled up to
 * the thumb. The thumb's x divided by pixelsPerPercent is the strength; strengthListener hears each
 * change.
 */
public class StrengthControlViewL extends FrameLayout {

    public interface StrengthListener {
        void onStrengthChange(int percent);
    }

    /**
     * The value is 1 until the first size is known and never drops below it, so x /
     * pixelsPerPercent never divides by zero.
     */
    public float pixelsPerPercent = 1f;
    public float trackWidth;
    public float edgeMargin;
    public StrengthListener strengthListener;
    public int strength;

    public final View fillView;
    public final View highlightView;
    public final TextView percentText;
    public final View thumbView;

    public StrengthControlViewL(Context context) {
        this(context, null);
    }

    public StrengthControlViewL(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        edgeMargin = 4 * density;
        int thumbSize = (int) (32 * density);
        fillView = new View(context);
        fillView.setBackgroundColor(0xFFFF4081);
        addView(fillView, new LayoutParams(0, thumbSize, Gravity.CENTER_VERTICAL));
        highlightView = new View(context);
        highlightView.setBackgroundColor(0x33FF4081);
        highlightView.setVisibility(INVISIBLE);
        addView(highlightView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        percentText = new TextView(context);
        percentText.setTextColor(Color.BLACK);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbView = new View(context);
        thumbView.setBackgroundColor(0xFF1B1530);
        addView(thumbView, new LayoutParams(thumbSize, thumbSize, Gravity.CENTER_VERTICAL));
        // The thumb is added last so it is drawn over the fill, highlight and text.
        thumbView.setOnTouchListener(new StrengthDragListener(this, percentText, highlightView, thumbView));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackWidth = w;
        // The thumb's furthest place (the track less four edge margins) is 100 %.
        pixelsPerPercent = Math.max(1f, (trackWidth - edgeMargin * 4) / 100f);
        // The thumb is re-placed from the kept strength. A 1080px track at density 3 gives (1080 -
        // 48) / 100 = 10.32px per percent, so 50 % puts the thumb at 516.
        applyStrength(this, strength);
        thumbView.setX(strength * pixelsPerPercent);
    }

    /** Shows the strength: the track is filled up to it. */
    public static void applyStrength(StrengthControlViewL view, int percent) {
        // This neither clamps nor sets the text. The width is truncated: 33 × 10.32 = 340.56 gives
        // 340px.
        view.strength = percent;
        LayoutParams params = (LayoutParams) view.fillView.getLayoutParams();
        params.width = (int) (percent * view.pixelsPerPercent);
        view.fillView.setLayoutParams(params);
    }

    /** The finger let go of the thumb at x: the thumb settles on the whole percent there. */
    public static void releaseThumb(StrengthControlViewL view, float x) {
        // The value is truncated and clamped, so a drop past either end settles at 0 or 100. At
        // 10.32px per percent, x 520 gives 50 and the thumb snaps to 516.
        int percent = Math.max(0, Math.min(100, (int) (x / view.pixelsPerPercent)));
        view.thumbView.setX(percent * view.pixelsPerPercent);
        applyStrength(view, percent);
        view.percentText.setText(percent + "%");
    }
}
