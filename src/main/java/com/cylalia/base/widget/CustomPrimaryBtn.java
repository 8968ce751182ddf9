/*
 * Primary button with a selector background, case-preserving text and a press overlay drawn over
 * its content. On API 28 and above its spot shadow is tinted with buttom_start_color.
 * dispatchSetPressed invalidates on each pressed change so that onDraw can add or remove the
 * rounded overlay.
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

public class CustomPrimaryBtn extends AppCompatButton {
    public Paint pressPaint = new Paint();
    public int cornerRadius = 500;
    
    public CustomPrimaryBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground(this.getResources().getDrawable(R.drawable.selector_btn_primary_bg));
        setTextColor(f_2.b(R.drawable.selector_btn_gradient_text_color));
        // Switches off all-caps so the label keeps the case it was given.
        setAllCaps(false);
        pressPaint.setColor(f_2.a(R.color.btn_press_color));
        // setOutlineSpotShadowColor exists only from API 28 (P), so older devices keep the default
        // shadow colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(f_2.a(R.color.buttom_start_color));
        }
    }
    
    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Forces onDraw to run again so the overlay follows the new pressed state.
        invalidate();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first and the overlay after it, so a press dims the label as well.
        super.onDraw(canvas);
        if(isPressed()) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, pressPaint);
        }
    }
}
