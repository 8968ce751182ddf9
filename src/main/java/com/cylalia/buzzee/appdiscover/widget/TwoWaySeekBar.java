/*
 * Horizontal range slider with two thumbs, drawn as shadowed circles or, when both thumb drawables
 * are given, as two bitmaps. The constructor reads attributes that fix the mode, colors, sizes,
 * value range and step. onMeasure places the thumbs from leftValue and rightValue and builds the
 * track and selected rectangles. onTouchEvent moves one thumb, clamps it, turns pixel positions
 * back into values and reports them. onDraw paints the result. setValues stores values and
 * requests layout, so they take effect in the next onMeasure, which must run before onDraw because
 * it creates the rectangles that onDraw uses.
 */
package com.cylalia.buzzee.appdiscover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cylalia.buzzee.appdiscover.R;

public class TwoWaySeekBar extends View {
    public int withinColor;    // 选中进度条颜色
    public int withoutColor;   // 未选中进度条颜色
    public int barHeight;      // seekbar高度
    /**
     * Thumb bitmap resource ids; only when both are nonzero does the view use drawable mode.
     */
    public int leftDrawableRes, rightDrawableRes;
    public int leftSolidColor, rightSolidColor;
    public int leftStrokeColor, rightStrokeColor;
    /**
     * Circle-mode thumb radius in pixels; the track is also inset by this amount at each end.
     */
    public int ballRadius;
    public int ballStrokeSize;
    /**
     * minValue, maxValue and minUnit define the range and step; minUnit must be nonzero and no
     * larger than maxValue - minValue, because the conversions divide by it in integer arithmetic.
     */
    public int minValue;
    public int maxValue;
    public int minUnit;
    public OnRangeChangeListener seekBarChangeListener;
    public boolean drawableMode;
    /**
     * X of the previous ACTION_MOVE; when the thumbs overlap, the sign of the change picks which
     * thumb moves.
     */
    public int lastTouchX;
    /**
     * Which thumb a drag moves; chosen on ACTION_DOWN and possibly switched while the thumbs
     * overlap.
     */
    public int touchMode;
    final static int LEFT = 16;
    final static int RIGHT = 17;
    /**
     * Blur and offset of the circle shadow; the right ball is also kept this many pixels clear of
     * the right edge, and it adds to the wrap-content height.
     */
    public int shadowRadius;
    /**
     * Range in value units; in onMeasure a value of 0 means unset and puts that thumb at its end.
     */
    public int rightValue, leftValue;
    public int downX;

    public Paint trackPaint, selectedPaint;
    public Paint leftBallFillPaint, leftBallStrokePaint;
    public Paint rightBallFillPaint, rightBallStrokePaint;
    public Paint bitmapPaint;
    /**
     * Circle centres in view pixels; ballCenterY is always ballRadius.
     */
    public int leftBallX, rightBallX, ballCenterY;
    public RectF trackRect, selectedRect;
    public Bitmap leftBitmap, rightBitmap;
    public Rect leftBitmapSrc, rightBitmapSrc;
    public Rect leftBitmapDst, rightBitmapDst;
    /**
     * Bitmap thumb left edges (X), right edges and bottoms in view pixels; they feed the
     * destination rects.
     */
    public int leftBitmapX, leftBitmapRight, leftBitmapBottom, rightBitmapX, rightBitmapRight, rightBitmapBottom;

    /**
     * Pixel length that the value range is spread over.
     */
    public int trackWidth;

    public TwoWaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here and recycled below, once every attribute has been copied into a field.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BidirectionalSeekBar);

        withinColor = attributes.getColor(R.styleable.BidirectionalSeekBar_pb_within_color, Color.parseColor("#111111"));
        withoutColor = attributes.getColor(R.styleable.BidirectionalSeekBar_pb_without_color, Color.parseColor("#AAAAAA"));
        barHeight = attributes.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_pb_height, 5);
        leftDrawableRes = attributes.getResourceId(R.styleable.BidirectionalSeekBar_ball_left_drawable, 0);
        rightDrawableRes = attributes.getResourceId(R.styleable.BidirectionalSeekBar_ball_right_drawable, 0);
        // Circle mode if either drawable is missing; ball colors and sizes are read only in that
        // case.
        if (leftDrawableRes == 0 || rightDrawableRes == 0) {
            drawableMode = false;
            leftSolidColor = attributes.getColor(R.styleable.BidirectionalSeekBar_ball_left_solid_color, Color.parseColor("#118811"));
            rightSolidColor = attributes.getColor(R.styleable.BidirectionalSeekBar_ball_right_solid_color, Color.parseColor("#118811"));
            leftStrokeColor = attributes.getColor(R.styleable.BidirectionalSeekBar_ball_left_stroke_color, Color.parseColor("#777777"));
            rightStrokeColor = attributes.getColor(R.styleable.BidirectionalSeekBar_ball_right_stroke_color, Color.parseColor("#777777"));
            ballRadius = attributes.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_ball_radius_size, 30);
            ballStrokeSize = attributes.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_ball_stroke_size, 0);
        } else {
            drawableMode = true;
        }
        minValue = attributes.getInt(R.styleable.BidirectionalSeekBar_text_left_num, 0);
        maxValue = attributes.getInt(R.styleable.BidirectionalSeekBar_text_right_num, 100);
        minUnit = attributes.getInt(R.styleable.BidirectionalSeekBar_text_min_unit, 1);
        attributes.recycle();

        touchMode = LEFT;
        shadowRadius = 1;
        // 初始化Paint
        trackPaint = createPaint(withoutColor, 0, Paint.Style.FILL, 0);
        selectedPaint = createPaint(withinColor, 0, Paint.Style.FILL, 0);
        if (!drawableMode) {
            leftBallFillPaint = createPaint(leftSolidColor, 0, Paint.Style.FILL, 0);
            rightBallFillPaint = createPaint(rightSolidColor, 0, Paint.Style.FILL, 0);
            // The rim paint also fills; onDraw draws the full-radius circle with it and then a
            // smaller fill circle on top, so a ring ballStrokeSize wide stays visible.
            leftBallStrokePaint = createPaint(leftStrokeColor, 0, Paint.Style.FILL, 0);
            // This shadow needs a software layer, which onDraw sets before drawing circles.
            leftBallStrokePaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.parseColor("#777777"));
            rightBallStrokePaint = createPaint(rightStrokeColor, 0, Paint.Style.FILL, 0);
            rightBallStrokePaint.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.parseColor("#777777"));
        } else {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);
        }
    }

    /**
     * Builds an anti-aliased, dithered paint with round caps and joins from the given color, text
     * size, style and stroke width.
     */
    public final Paint createPaint(int color, int textSize, Paint.Style style, int strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * Offset of a value from the track start. Example: min 0, max 100, unit 1, trackWidth 500
     * gives 5 px per step, so value 30 maps to 150. Out-of-range values map to 0.
     */
    public int valueToPixel(int value) {
        if (value >= minValue && value <= maxValue) {
            int distance = maxValue - minValue;
            float pixelPerValue = trackWidth / (float) (distance / minUnit);
            float valueStep = (value - minValue) / (float) minUnit;
            return Math.round(pixelPerValue * valueStep);
        }
        return 0;
    }

    /**
     * Inverse of valueToPixel for a thumb centre in view coordinates: it subtracts the left inset
     * and rounds to the nearest step. Example: radius 30, trackWidth 500, range 0–100, x 180 gives
     * (150 / 5) * 1 + 0 = 30. In drawable mode leftBitmap must already be decoded by onMeasure.
     */
    public int pixelToValue(int x) {
        int leftBallRadius = drawableMode ? leftBitmap.getWidth() / 2 : ballRadius;
        x = x - leftBallRadius;
        int distance = maxValue - minValue;
        return Math.round(x / (trackWidth / (float) (distance / minUnit))) * minUnit + minValue;
    }

    /**
     * Same mapping as valueToPixel, but an out-of-range value maps to the full measured width, so
     * the right thumb goes to the far end; circle mode then caps it.
     */
    public int valueToPixelOrEnd(int value) {
        if (value >= minValue && value <= maxValue) {
            int distance = maxValue - minValue;
            float pixelPerValue = trackWidth / (float) (distance / minUnit);
            float valueStep = (value - minValue) / (float) minUnit;
            return Math.round(pixelPerValue * valueStep);
        }
        return getMeasuredWidth();
    }

    /**
     * Rebuilds the highlighted span between the two thumbs, allocating a new rect each time. Its
     * height is barHeight, centred on the thumb centre line: ballRadius in circle mode, or half
     * the left bitmap's height in drawable mode.
     */
    public final void updateSelectedRect() {
        float left, top, right, bottom;
        if (drawableMode) {
            left = androidx.appcompat.graphics.drawable.a_2.c(leftBitmap, 2, leftBitmapX);
            top = leftBitmap.getHeight() / 2 - barHeight / 2f;
            right = androidx.appcompat.graphics.drawable.a_2.c(rightBitmap, 2, rightBitmapX);
            bottom = leftBitmap.getHeight() / 2 + barHeight / 2f;
            selectedRect = new RectF(left, top, right, bottom);
        } else {
            left = leftBallX;
            top = ballRadius - barHeight / 2f;
            right = rightBallX;
            bottom = ballRadius + barHeight / 2f;
            selectedRect = new RectF(left, top, right, bottom);
        }
    }

    /**
     * Draws the track, then the selected span over it, then the left thumb and the right thumb.
     * Both rects come from onMeasure, so drawing before the first measure has nothing to draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(trackRect, trackPaint);
        canvas.drawRect(selectedRect, selectedPaint);
        if (drawableMode) {
            // Only the left bitmap is drawn here; its destination rect is kept current by
            // onMeasure and onTouchEvent.
            canvas.drawBitmap(leftBitmap, leftBitmapSrc, leftBitmapDst, bitmapPaint);
        } else {
            // 设置绘制模式为：软画笔模式，软画笔可以画出阴影。
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // 绘制圆球边缘
            canvas.drawCircle(leftBallX, ballCenterY, ballRadius, leftBallStrokePaint);
            // 绘制球
            canvas.drawCircle(leftBallX, ballCenterY, ballRadius - ballStrokeSize, leftBallFillPaint);
        }
        // The right thumb is drawn last, so it lies on top when the two thumbs meet.
        if (drawableMode) {
            canvas.drawBitmap(rightBitmap, rightBitmapSrc, rightBitmapDst, bitmapPaint);
        } else {
            // 设置绘制模式为：软画笔模式，软画笔可以画出阴影。
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // 绘制圆球边缘
            canvas.drawCircle(rightBallX, ballCenterY, ballRadius, rightBallStrokePaint);
            // 绘制球
            canvas.drawCircle(rightBallX, ballCenterY, ballRadius - ballStrokeSize, rightBallFillPaint);
        }
    }

    /**
     * Does layout for the slider: it lays out thumbs, track and span from the stored values, fixes
     * a wrap-content height, and then reports the stored range. All of this runs on every measure
     * pass, so setValues takes effect here.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawableMode) {
            // Both bitmaps are decoded again on every measure pass.
            leftBitmap = BitmapFactory.decodeResource(getResources(), leftDrawableRes);
            rightBitmap = BitmapFactory.decodeResource(getResources(), rightDrawableRes);
            leftBitmapSrc = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
            rightBitmapSrc = new Rect(0, 0, rightBitmap.getWidth(), rightBitmap.getHeight());
            leftBitmapX = 0;
            leftBitmapRight = leftBitmap.getWidth();
            leftBitmapBottom = leftBitmap.getHeight();
            // Default right bitmap position is flush with the right edge of the view.
            rightBitmapX = getMeasuredWidth() - rightBitmap.getWidth();
            rightBitmapRight = getMeasuredWidth();
            rightBitmapBottom = leftBitmap.getHeight();
            trackWidth = androidx.appcompat.view.a_2.b(rightBitmap, 2, androidx.appcompat.view.a_2.b(leftBitmap, 2, getMeasuredWidth()));
            //调整左右标记的位置
            if (leftValue == 0) {
                // A leftValue of 0 keeps the left bitmap at the start.
                leftBitmapDst = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
            } else {
                leftBitmapX = valueToPixel(leftValue);
                leftBitmapRight = valueToPixel(leftValue) + leftBitmap.getWidth();
                leftBitmapDst = new Rect(leftBitmapX, 0, leftBitmapRight, leftBitmapBottom);
            }
            if (rightValue == 0) {
                // A rightValue of 0 keeps the right bitmap at the right edge.
                rightBitmapDst = new Rect(getMeasuredWidth() - rightBitmap.getWidth(), 0, getMeasuredWidth(), rightBitmap.getHeight());
            } else {
                rightBitmapX = valueToPixelOrEnd(rightValue);
                rightBitmapRight = valueToPixelOrEnd(rightValue) + rightBitmap.getWidth();
                rightBitmapDst = new Rect(rightBitmapX, 0, rightBitmapRight, rightBitmapBottom);
            }
            trackRect = new RectF(leftBitmap.getWidth() / 2, leftBitmap.getHeight() / 2 - barHeight / 2f, androidx.appcompat.view.a_2.b(rightBitmap, 2, getMeasuredWidth()), leftBitmap.getHeight() / 2 + barHeight / 2f);
            updateSelectedRect();

            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Only wrap-content-style AT_MOST specs are changed: the height becomes the larger of
            // bitmap height and bar height, limited by the spec. EXACTLY and UNSPECIFIED keep
            // super's result.
            if (mode == MeasureSpec.AT_MOST) {
                int h = Math.max(leftBitmap.getHeight(), barHeight);
                setMeasuredDimension(getMeasuredWidth(), View.resolveSize(h, heightMeasureSpec));
            }
        } else {
            // The track runs from centre to centre of the balls at their ends. Example: width 560
            // and radius 30 give trackWidth 500.
            trackWidth = getMeasuredWidth() - 2 * ballRadius;
            // Circle mode places both balls from leftValue and rightValue on every measure; a
            // value of 0 puts its ball at the end.
            leftBallX = leftValue == 0 ? ballRadius : ballRadius + valueToPixel(leftValue);
            // The right ball is capped at width - radius - shadowRadius so its shadow stays
            // inside. Example: width 560 gives 529.
            rightBallX = rightValue == 0 ? getMeasuredWidth() - ballRadius - shadowRadius : Math.min(ballRadius + valueToPixelOrEnd(rightValue), getMeasuredWidth() - ballRadius - shadowRadius);
            ballCenterY = ballRadius;
            trackRect = new RectF(ballRadius, ballRadius - barHeight / 2f, getMeasuredWidth() - ballRadius, ballRadius + barHeight / 2f);
            updateSelectedRect();
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode == MeasureSpec.AT_MOST) {
                // Wrap-content height fits the ball diameter plus its shadow, or the bar if that
                // is taller.
                int h = Math.max(2 * ballRadius + shadowRadius, barHeight + shadowRadius);
                setMeasuredDimension(getMeasuredWidth(), View.resolveSize(h, heightMeasureSpec));
            }
        }
        // The listener receives the stored values, which are not recomputed from the ball
        // positions here; an unset (0) value is reported as the end its thumb is placed at.
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onRangeChanged(leftValue == 0 ? minValue : leftValue, rightValue == 0 ? maxValue : rightValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX;
        // Only DOWN and MOVE move a thumb; every other action still runs the clamping, value
        // update and listener call below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventX = (int) event.getX();
                downX = eventX;
                if (drawableMode) {
                    // The thumb nearer the touch is picked, and a tie goes to LEFT. Example in
                    // circle mode: left 100, right 300, touch 250 gives 150 - 50 > 0, so RIGHT is
                    // picked. Drawable mode measures from the left bitmap's left edge and the
                    // right bitmap's right edge.
                    touchMode = (Math.abs(leftBitmapX - downX) - Math.abs(rightBitmapRight - downX)) > 0 ? RIGHT : LEFT;
                } else {
                    touchMode = (Math.abs(leftBallX - downX) - Math.abs(rightBallX - downX)) > 0 ? RIGHT : LEFT;
                }
                if (LEFT == touchMode) {
                    if (drawableMode) {
                        leftBitmapX = downX < leftBitmap.getWidth() / 2 ? 0 : androidx.appcompat.view.a_2.b(leftBitmap, 2, downX);
                        leftBitmapRight = downX < leftBitmap.getWidth() / 2 ? leftBitmap.getWidth() / 2 : androidx.appcompat.graphics.drawable.a_2.c(leftBitmap, 2, downX);
                        leftBitmapDst.set(leftBitmapX, 0, leftBitmapRight, leftBitmapBottom);
                    } else {
                        // The left ball jumps to the touch point but not below ballRadius.
                        leftBallX = downX < ballRadius ? ballRadius : downX;
                    }
                } else if (RIGHT == touchMode) {
                    if (drawableMode) {
                        rightBitmapX = androidx.appcompat.view.a_2.b(rightBitmap, 2, downX > androidx.appcompat.view.a_2.b(rightBitmap, 2, getMeasuredWidth()) ? getMeasuredWidth() : downX);
                        rightBitmapRight = downX > androidx.appcompat.view.a_2.b(rightBitmap, 2, getMeasuredWidth()) ? getMeasuredWidth() : androidx.appcompat.graphics.drawable.a_2.c(rightBitmap, 2, downX);
                        rightBitmapDst.set(rightBitmapX, 0, rightBitmapRight, rightBitmapBottom);
                    } else {
                        // The right ball jumps to the touch point, capped so its shadow fits.
                        rightBallX = downX > getMeasuredWidth() - ballRadius ? getMeasuredWidth() - ballRadius - shadowRadius : downX;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                eventX = (int) event.getX();
                // When both thumbs sit at the same spot, the direction of movement since
                // lastTouchX decides which one comes off. Moving right takes the right thumb; no
                // movement or moving left takes the left thumb.
                boolean isOverlapping = drawableMode
                        ? androidx.appcompat.graphics.drawable.a_2.c(leftBitmap, 2, leftBitmapX) == androidx.appcompat.graphics.drawable.a_2.c(rightBitmap, 2, rightBitmapX)
                        : leftBallX == rightBallX;
                if (isOverlapping) {
                    int diff = eventX - lastTouchX;
                    if (diff > 0) {
                        touchMode = RIGHT;
                        if (drawableMode) {
                            rightBitmapX = androidx.appcompat.view.a_2.b(rightBitmap, 2, eventX);
                            rightBitmapRight = androidx.appcompat.graphics.drawable.a_2.c(rightBitmap, 2, eventX);
                            rightBitmapDst.set(rightBitmapX, 0, rightBitmapRight, rightBitmapBottom);
                        } else {
                            rightBallX = eventX;
                        }
                        lastTouchX = eventX;
                    } else {
                        touchMode = LEFT;
                        if (drawableMode) {
                            leftBitmapX = androidx.appcompat.view.a_2.b(leftBitmap, 2, eventX);
                            leftBitmapRight = androidx.appcompat.graphics.drawable.a_2.c(leftBitmap, 2, eventX);
                            leftBitmapDst.set(leftBitmapX, 0, leftBitmapRight, leftBitmapBottom);
                        } else {
                            leftBallX = eventX;
                        }
                        lastTouchX = eventX;
                    }
                } else {
                    // Separate thumbs: the dragged one follows the finger within the view edges,
                    // but once it reaches or passes the other thumb it is set to that thumb's
                    // position, so the thumbs never cross.
                    lastTouchX = eventX;
                    if (LEFT == touchMode) {
                        if (drawableMode) {
                            leftBitmapX = (leftBitmapX - rightBitmapX) >= 0 ? rightBitmapX : eventX < leftBitmap.getWidth() / 2 ? 0 : androidx.appcompat.view.a_2.b(leftBitmap, 2, eventX);
                            leftBitmapRight = (leftBitmapX - rightBitmapX) >= 0 ? rightBitmapRight : eventX < leftBitmap.getWidth() / 2 ? leftBitmap.getWidth() : androidx.appcompat.graphics.drawable.a_2.c(leftBitmap, 2, eventX);
                        } else {
                            // Example: left 120, right 300, finger 200 moves the left ball to 200.
                            // If the left ball were already at 300 or beyond, it would stay at
                            // 300.
                            leftBallX = (leftBallX - rightBallX) >= 0 ? rightBallX : eventX < ballRadius ? ballRadius : eventX;
                        }
                    } else if (RIGHT == touchMode) {
                        if (drawableMode) {
                            rightBitmapX = leftBitmapX - rightBitmapX < 0 ? eventX > androidx.appcompat.view.a_2.b(rightBitmap, 2, getMeasuredWidth()) ? getMeasuredWidth() - rightBitmap.getWidth() : androidx.appcompat.view.a_2.b(rightBitmap, 2, eventX) : leftBitmapX;
                            rightBitmapRight = leftBitmapX - rightBitmapX < 0 ? eventX > androidx.appcompat.view.a_2.b(rightBitmap, 2, getMeasuredWidth()) ? getMeasuredWidth() : androidx.appcompat.graphics.drawable.a_2.c(rightBitmap, 2, eventX) : leftBitmapRight;
                        } else {
                            rightBallX = (rightBallX - leftBallX) <= 0 ? leftBallX : eventX > getMeasuredWidth() - ballRadius ? getMeasuredWidth() - ballRadius - shadowRadius : eventX;
                        }
                    }
                }
                break;
        }
        // Final clamping keeps every thumb inside the view, whatever the action and whichever
        // branch ran above.
        if (drawableMode) {
            leftBitmapX = leftBitmapX <= 0 ? 0 : leftBitmapX;
            leftBitmapRight = leftBitmapX <= 0 ? leftBitmap.getWidth() : leftBitmapRight;
            if (rightBitmapX > getMeasuredWidth() - rightBitmap.getWidth()) {
                rightBitmapX = getMeasuredWidth() - rightBitmap.getWidth();
                rightBitmapRight = getMeasuredWidth();
            }
            if (leftBitmapX > getMeasuredWidth() - leftBitmap.getWidth()) {
                leftBitmapX = getMeasuredWidth() - leftBitmap.getWidth();
                leftBitmapRight = getMeasuredWidth();
            }
            rightBitmapX = rightBitmapX <= 0 ? 0 : rightBitmapX;
            rightBitmapRight = rightBitmapX <= 0 ? rightBitmap.getWidth() : rightBitmapRight;
            leftBitmapDst.set(leftBitmapX, 0, leftBitmapRight, leftBitmapBottom);
            rightBitmapDst.set(rightBitmapX, 0, rightBitmapRight, rightBitmapBottom);
        } else {
            // Circle centres are clamped to [ballRadius, width - ballRadius]; this is looser than
            // the shadow inset used for the right ball above.
            leftBallX = leftBallX < ballRadius ? ballRadius : leftBallX;
            rightBallX = rightBallX < ballRadius ? ballRadius : rightBallX;
            leftBallX = leftBallX > getMeasuredWidth() - ballRadius ? getMeasuredWidth() - ballRadius : leftBallX;
            rightBallX = rightBallX > getMeasuredWidth() - ballRadius ? getMeasuredWidth() - ballRadius : rightBallX;
        }

        updateSelectedRect();
        if (drawableMode) {
            // Values come from each bitmap's centre; pixelToValue then takes off half the left
            // bitmap's width.
            leftValue = pixelToValue(leftBitmapX + leftBitmap.getWidth() / 2);
            rightValue = pixelToValue(rightBitmapX + rightBitmap.getWidth() / 2);
        } else {
            leftValue = pixelToValue(leftBallX);
            rightValue = pixelToValue(rightBallX);
        }
        // The listener runs on every touch event, including UP, even if the values did not change.
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onRangeChanged(leftValue, rightValue);
        }
        invalidate();
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Redraws whenever the window's visibility changes.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnRangeChangeListener listener) {
        seekBarChangeListener = listener;
    }

    /**
     * Stores the range and requests layout; thumbs move and the listener is called in the next
     * onMeasure. Passing 0 for either value puts that thumb at its end.
     */
    public void setValues(int leftValue, int rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        requestLayout();
    }

    /**
     * Receives the left and right values, in value units, after touches and measure passes.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(int minValue, int maxValue);
    }
}
