/*
 * Yellow gradient text view styled as a button, with a press overlay and a shadow that depends on
 * the enabled state. onDraw paints the overlay first. It then picks the first set compound
 * drawable in left, top, right, bottom order, aligns gravity to that side and shifts the canvas so
 * the icon and text form a roughly centred block, and only then lets the parent draw. The shadow
 * tint comes from button_yellow_start_color on API 28 and above.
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

public class CustomPrimaryYellowBtn extends AppCompatTextView {
    public Paint pressPaint = new Paint();
    public int cornerRadius = 500;

    public CustomPrimaryYellowBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground(this.getResources().getDrawable(R.drawable.selector_btn_yellow_gradient_bg));
        setTextColor(f_2.b(R.drawable.selector_btn_gradient_text_color));
        // The 20 px icon gap is added into the block width or height that onDraw centres.
        setCompoundDrawablePadding(20);
        pressPaint.setColor(f_2.a(R.color.btn_press_color));
        // The resting shadow height, which setEnabled switches between 20 and 0.
        setElevation(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(f_2.a(R.color.button_yellow_start_color));
        }
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This is painted before the canvas shift and before super.onDraw, so it spans the whole
        // view beneath the text and icons.
        if (isPressed()) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, pressPaint);
        }
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Entries are ordered left, top, right, bottom, and the else-if chain acts on the first
        // non-null one only.
        Drawable leftDrawable = compoundDrawables[0];
        Drawable topDrawable =  compoundDrawables[1];
        Drawable rightDrawable = compoundDrawables[2];
        Drawable bottomDrawable = compoundDrawables[3];

        // Example: width 300, text 100, icon 40 and gap 20 give bodyWidth 160. With 10 px side
        // padding, the start-aligned block moves (300 - 160 - 20) / 2 = 60 px right.
        if (leftDrawable != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            if (getWidth() - bodyWidth > 0) {
                canvas.translate((getWidth() - bodyWidth -getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        } else if (topDrawable != null) {
            setGravity(Gravity.TOP);
            Rect rect = new Rect();
            // Height comes from the glyph bounds of the current string, so text without descenders
            // measures shorter than text with them.
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            int drawablePadding =  getCompoundDrawablePadding();
            float drawableHeight = topDrawable.getIntrinsicHeight();
            float bodyHeight = textHeight + drawableHeight + drawablePadding;
            if (getHeight() - bodyHeight > 0) {
                // This moves the top-aligned block down by half of the height remaining after the
                // body and the vertical padding.
                canvas.translate(0, (getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
            }
        } else if (rightDrawable != null) {
            // The right drawable is measured by width and centred horizontally.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = rightDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            if (getWidth() - bodyWidth > 0) {
                // The negated shift pulls the right-aligned block leftward by half the spare
                // width, which is 60 px with the numbers from the left example.
                canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        }
        else if (bottomDrawable != null) {
            // The bottom drawable is measured by height and centred vertically.
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            float drawableHeight = bottomDrawable.getIntrinsicHeight();
            int drawablePadding = getCompoundDrawablePadding();
            float bodyHeight = textHeight + drawableHeight + drawablePadding;
            if (getHeight() - bodyHeight > 0) {
                // The negated shift lifts the bottom-aligned block by half the spare height.
                canvas.translate(0, -(getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
            }
        } else {
            // With no compound drawable the text is centred by gravity alone and the canvas is not
            // shifted.
            setGravity(Gravity.CENTER);
        }
        // This must run after the translate so that text and drawables are drawn at the shifted
        // position.
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling restores elevation 20 and the yellow shadow tint on API 28 and above. Disabling
        // sets elevation 0, which hides the shadow.
        super.setEnabled(enabled);
        if (enabled) {
            setElevation(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setOutlineSpotShadowColor(f_2.a(R.color.button_yellow_start_color));
            }
        } else {
            setElevation(0);
        }
    }
}
