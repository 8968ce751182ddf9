package com.cylalia.buzzee.common.widget.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a grey loading bar in place of its text until it has text to show.
 */
public class LoaderTextView extends AppCompatTextView {
    private final Paint loaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loaderPaint.setColor(0xFFE0E0E0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty text, including text cleared back to "" after loading, brings the bar back. The
        // bar fills the content area inside the padding.
        if (getText().length() == 0) {
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), loaderPaint);
        }
    }
}
