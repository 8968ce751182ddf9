/*
 * Text view that thickens its glyphs by drawing them filled and stroked, with the stroke width
 * taken from a layout attribute or set in code.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylalia.buzzee.base.R;

public class MediumBoldTextView extends AppCompatTextView {

    public float strokeWidth = 0;
    public int mediumMode = 1;
    public int boldMode = 2;

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray enumArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView,
                0, 0);
        // Attribute value 1 maps to a 1.2 px stroke and 2 to 1.6 px; 0 or any other value keeps
        // width 0, which draws normally.
        int enumIndex = enumArray.getInt(R.styleable.MediumBoldTextView_textStrokeWidth, 0);
        if (enumIndex == 0) {
            strokeWidth = 0;
        } else if (enumIndex == mediumMode) {
            strokeWidth = 1.2f;
        } else if (enumIndex == boldMode) {
            strokeWidth = 1.6f;
        }
        enumArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Zero leaves the paint untouched; otherwise the paint gets the stroke before the base
        // class draws the text with it.
        if (strokeWidth != 0) {
            TextPaint paint = getPaint();
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

}
