/*
 * Rounded grey button whose background, text colours and press paint are all fixed in the
 * constructor. Each pressed-state change goes through dispatchSetPressed, which invalidates the
 * view. That makes onDraw run again, and its isPressed check adds or drops a rounded overlay
 * painted with btn_press_color.
 */
package com.cylalia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.Utils;
import com.cylalia.base.R;

public class CustomGreyBtn extends AppCompatButton {
    public Paint pressPaint = new Paint();
    /**
     * Radius in pixels for the overlay corners. Canvas scales down radii larger than half the
     * view, so 500 gives fully rounded ends at ordinary sizes.
     */
    public int cornerRadius = 500;

    public CustomGreyBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The drawable is loaded through the application context from Utils.getApp(), not through
        // the view's own context.
        setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_grey_cricle));
        setTextColor(f_2.b(R.drawable.selector_text_click_base_to_primary));
        pressPaint.setColor(f_2.a(R.color.btn_press_color));
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Without this redraw the overlay would stay in its old state until something else
        // invalidated the view.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws first, so the overlay is painted on top of both the background and the
        // text.
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, pressPaint);
        }
    }
}
