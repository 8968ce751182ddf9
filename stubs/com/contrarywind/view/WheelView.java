// Stand-in for WheelView (com.contrarywind, not served): a vertical wheel of text items that scrolls
// by drag or fling, settles on the nearest item, draws the centre item larger between two divider
// lines with an optional label, and reports the settled index. Short names are the ones the app
// calls: C (loops round), e (listener), g (label on the centre item only), a() (stops scrolling),
// g(ACTION) (settles on the nearest item).
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import app.picker.OnItemPickListener;

public class WheelView extends View {
    public enum ACTION { CLICK, FLING, DAGGLE }

    public enum DividerType { FILL, WRAP, CIRCLE }

    /** Whether the wheel loops round. */
    public boolean C = true;
    public OnItemPickListener e;
    /** Whether the label shows on the centre item only. */
    public boolean g = true;

    private WheelAdapter adapter;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final GestureDetector gestures;
    private ValueAnimator animator;
    private int totalScrollY;
    private int initPosition;
    private int selected = -1;
    private final int visibleCount = 7;
    private final float lineSpacing = 2f;
    private String label;
    private int gravity = Gravity.CENTER;
    private int dividerWidth;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(16);
        dividerWidth = (int) density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (initPosition >= getItemsCount()) {
            initPosition = Math.max(0, getItemsCount() - 1);
        }
        totalScrollY = 0;
        selected = -1;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        a();
        initPosition = item;
        totalScrollY = 0;
        selected = item;
        invalidate();
    }

    /** The index at the centre. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (C) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setTextSize(float sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px * 1.1f);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        C = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setIsOptions(boolean options) {
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        dividerPaint.setStrokeWidth(width);
    }

    /**
     * This stub ignores the type and always draws two full-width lines, whereas WheelView draws a
     * WRAP divider only as wide as the text and a CIRCLE divider as a circle round the centre
     * item.
     */
    public void setDividerType(DividerType type) {
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setOnItemSelectedListener(OnItemPickListener listener) {
        e = listener;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return outerPaint.getTextSize() * lineSpacing;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Stops any scrolling under way. */
    public void a() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Settles on the nearest item. */
    public void g(ACTION action) {
        a();
        float itemHeight = getItemHeight();
        int target = Math.round(totalScrollY / itemHeight) * (int) itemHeight;
        target = clamp(target);
        animateTo(target, 200);
    }

    private int clamp(int scroll) {
        if (C || getItemsCount() == 0) {
            return scroll;
        }
        float itemHeight = getItemHeight();
        int top = (int) (-initPosition * itemHeight);
        int bottom = (int) ((getItemsCount() - 1 - initPosition) * itemHeight);
        return Math.max(top, Math.min(bottom, scroll));
    }

    private void fling(float velocityY) {
        a();
        float itemHeight = getItemHeight();
        int distance = (int) (-velocityY * 0.2f);
        int target = clamp(Math.round((totalScrollY + distance) / itemHeight) * (int) itemHeight);
        animateTo(target, 400);
    }

    private void animateTo(int target, long duration) {
        animator = ValueAnimator.ofInt(totalScrollY, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            totalScrollY = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                settled();
            }
        });
        animator.start();
    }

    private void settled() {
        int current = getCurrentItem();
        if (current != selected) {
            selected = current;
            if (e != null) {
                e.onItemPicked(current);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestures.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = clamp(totalScrollY + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                g(ACTION.DAGGLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (getItemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    /**
     * This stub draws the items flat and evenly spaced, whereas WheelView draws them round a
     * turning drum, so items shrink and crowd together toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        if (dividerWidth > 0 && dividerPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
        float offset = totalScrollY / itemHeight;
        int first = (int) Math.floor(offset) - visibleCount / 2 - 1;
        for (int i = first; i <= first + visibleCount + 2; i++) {
            int index = initPosition + i;
            if (C) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - offset) * itemHeight;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : outerPaint;
            String text = text(index);
            if (label != null && (center || !g)) {
                text = text + label;
            }
            float width = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - width;
            } else {
                x = (getWidth() - width) / 2f;
            }
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
