/*
 * Gradient text view styled as a button, with a press overlay and a raised shadow that follows the
 * enabled state. onDraw first paints the overlay. It then takes the first non-null compound
 * drawable in left, top, right, bottom order, aligns gravity to that side, and translates the
 * canvas so the icon and text sit near the middle as one block. super.onDraw then draws them.
 * setEnabled sets elevation to 20 when enabled and 0 when disabled.
 */
package com.cylalia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.f_2;
import com.cylalia.base.R;

public class CustomPrimaryGradientBtn extends AppCompatTextView {
    public Paint pressPaint = new Paint();
    public int cornerRadius = 500;

    public CustomPrimaryGradientBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground(this.getResources().getDrawable(R.drawable.selector_btn_gradient_bg));
        setTextColor(f_2.b(R.drawable.selector_btn_gradient_text_color));
        // The 20 px gap between icon and text is also counted by onDraw when it sizes the block it
        // centres.
        setCompoundDrawablePadding(20);
        pressPaint.setColor(f_2.a(R.color.btn_press_color));
        // Gives the resting shadow, which setEnabled removes on disable and restores on enable.
        setElevation(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(f_2.a(R.color.buttom_start_color));
        }
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This is drawn before the translate and before super.onDraw. The overlay therefore covers
        // the whole view in unshifted coordinates, and the text and icons land on top of it.
        if (isPressed()) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, pressPaint);
        }
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The array is ordered left, top, right, bottom, and only the first non-null entry below
        // decides the layout.
        Drawable leftDrawable = compoundDrawables[0];
        Drawable topDrawable =  compoundDrawables[1];
        Drawable rightDrawable = compoundDrawables[2];
        Drawable bottomDrawable = compoundDrawables[3];

        // Example: width 300, text 100, icon 40 and padding 20 give bodyWidth 160. With 10 px left
        // and right padding, the start-aligned block shifts (300 - 160 - 20) / 2 = 60 px right.
        if (leftDrawable != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The guard compares against the full width, while padding is subtracted only inside
            // the shift.
            if (getWidth() - bodyWidth > 0) {
                canvas.translate((getWidth() - bodyWidth -getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        } else if (topDrawable != null) {
            setGravity(Gravity.TOP);
            Rect rect = new Rect();
            // Text height comes from the glyph bounds of the current string, not from the line
            // height, so the result varies with the characters shown.
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            int drawablePadding =  getCompoundDrawablePadding();
            float drawableHeight = topDrawable.getIntrinsicHeight();
            float bodyHeight = textHeight + drawableHeight + drawablePadding;
            if (getHeight() - bodyHeight > 0) {
                // The top-aligned block moves down by half the height left over after the body and
                // the vertical padding.
                canvas.translate(0, (getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
            }
        } else if (rightDrawable != null) {
            // The right drawable is summed by width and shifted horizontally back towards the
            // start, mirroring the left case.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            float textWidth = getPaint().measureText(getText().toString());
            float drawableWidth = rightDrawable.getIntrinsicWidth();
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            if (getWidth() - bodyWidth > 0) {
                // With the numbers from the left example, this moves the end-aligned block 60 px
                // back toward the start.
                canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        }
        else if (bottomDrawable != null) {
            // The bottom drawable is summed by height and shifted vertically back towards the
            // top, mirroring the top case.
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            int drawablePadding = getCompoundDrawablePadding();
            float drawableHeight = bottomDrawable.getIntrinsicHeight();
            float bodyHeight = textHeight + drawableHeight + drawablePadding;
            if (getHeight() - bodyHeight > 0) {
                // A negative shift raises the bottom-aligned block by half the leftover height.
                canvas.translate(0, -(getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
            }
        } else {
            // With no compound drawable, centre gravity alone places the text and no translate is
            // applied.
            setGravity(Gravity.CENTER);
        }
        // This must come after the translate so that the text and compound drawables are drawn in
        // the shifted coordinates.
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each enable restores the constructor's elevation and, on API 28 and above, its shadow
        // colour. Disabling only drops elevation to 0, which removes the shadow.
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
