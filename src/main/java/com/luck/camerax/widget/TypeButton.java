/*
 * A View created only from code that keeps the default drawing and whose measure step always ends
 * at zero by zero.
 */
package com.luck.camerax.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class TypeButton extends View {

    public TypeButton(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth;
        final int measuredHeight;
        measuredWidth = 0;
        measuredHeight = 0;
        // This replaces the size super.onMeasure just computed, so the parent's specs have no
        // effect on the final 0 by 0.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
