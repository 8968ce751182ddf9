/*
 * A View created only from code whose measure step always ends at zero by zero, whatever specs its
 * parent passes.
 */
package com.luck.camerax.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class ReturnButton extends View {

    public ReturnButton(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredWidth;
        final int measuredHeight;
        // Both sizes are fixed at 0, ignoring both specs; super.onMeasure is not called, and
        // setMeasuredDimension meets the measure contract.
        measuredWidth = 0;
        measuredHeight = 0;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
