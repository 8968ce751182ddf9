/*
 * Primary button with a shadowed rounded background, white text and a press overlay. The
 * constructor raises it to elevation 20 and, on API 28 and above, tints the spot shadow.
 * setEnabled keeps that shadow only while the button is enabled. dispatchSetPressed invalidates on
 * each pressed change so that onDraw can add or remove the overlay.
 */
package com.cylalia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.f_2;
import com.cylalia.base.R;

public class CustomPrimaryShadowBtn extends AppCompatButton {
    public Paint pressPaint = new Paint();
    /**
     * Radius in pixels of the overlay corners. Oversized radii are scaled down, so the overlay
     * gets fully rounded ends.
     */
    public int cornerRadius = 500;
    
    public CustomPrimaryShadowBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground(this.getResources().getDrawable(R.drawable.btn_bg_primary_shadow_cricle));
        setTextColor(f_2.a(android.R.color.white));
        pressPaint.setColor(f_2.a(R.color.btn_press_color));
        // A 20 px elevation gives the resting shadow, and setEnabled toggles it between 20 and 0.
        setElevation(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(f_2.a(R.color.buttom_start_color));
        }
    }
    
    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // The redraw is needed because the overlay depends only on isPressed() at draw time.
        invalidate();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after the parent puts the overlay above both the background and the white text.
        super.onDraw(canvas);
        if(isPressed()) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, pressPaint);
        }
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Enabling reapplies the elevation and the API 28 shadow tint. Disabling flattens the
        // button to elevation 0 and leaves the tint as it is.
        super.setEnabled(enabled);
        if (enabled) {
            setElevation(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setOutlineSpotShadowColor(f_2.a(R.color.buttom_start_color));
            }
        } else {
            setElevation(0);
        }
    }
}
