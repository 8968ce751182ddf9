/*
 * Draws up to three smoothed lines over a sliding window of the most recent maxPointCount values
 * per line. setBothLinePoint parses a comma-separated string, turns each part into 100 minus that
 * part, clamping parts of 101 or more to 100, and appends the result to that line's LinkedList,
 * dropping the oldest point past the window, then asks for a redraw. onDraw turns the measured
 * size into xStep and yScale and lets drawCurve build each Path from quadratic segments, finishing
 * each line with a dot. showMode picks the lines drawn: the first always, the second at 2 or more,
 * the third only at exactly 3.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cylalia.buzzee.appmessage.R;

import app.emoji.DensityUtils;

import java.util.LinkedList;

public class MultiCurveLineView extends View {
    private int oneLineColor = Color.parseColor("#46D9FC");
    public LinkedList<Float> oneLineValues = new LinkedList<>();
    public Paint oneLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path onePath = new Path();

    private int secondLineColor = Color.parseColor("#F1B40D");
    public LinkedList<Float> secondLineValues = new LinkedList<>();
    public Paint secondLinePaint = new Paint();
    public Path secondPath = new Path();

    private int threeLineColor = Color.parseColor("#00ff00");
    public LinkedList<Float> threeLineValues = new LinkedList<>();
    public Paint threeLinePaint = new Paint();
    public Path threePath = new Path();

    /**
     * Sets the window size and the spacing. With 20, xStep is width / 19, so the oldest point sits
     * at x = 0 and the twentieth at x = width.
     */
    public int maxPointCount = 20;
    public int strokeWidth = 0;
    public float xStep;
    public float yScale;
    public int minY = 0;
    /**
     * Changed through setShowBothLine, which also clears every line's history when the mode
     * differs.
     */
    public int showMode = 1; // 默认展示一根线

    public MultiCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DensityUtils.dp2px(context, 2.0F);

        oneLineColor = getResources().getColor(R.color.buttom_select_background);
        // 创建画笔
        {
            oneLinePaint.setColor(oneLineColor);
            oneLinePaint.setAntiAlias(true);
            oneLinePaint.setStyle(Paint.Style.STROKE);
            oneLinePaint.setStrokeWidth(strokeWidth);

            secondLineColor = getResources().getColor(R.color.color_accent_second);
            secondLinePaint.setColor(secondLineColor);
            secondLinePaint.setStyle(Paint.Style.STROKE);
            secondLinePaint.setAntiAlias(true);
            secondLinePaint.setStrokeWidth(strokeWidth);

            threeLineColor = getResources().getColor(R.color.color_accent_second);
            threeLinePaint.setColor(threeLineColor);
            threeLinePaint.setStyle(Paint.Style.STROKE);
            threeLinePaint.setAntiAlias(true);
            threeLinePaint.setStrokeWidth(strokeWidth);
        }

        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 6;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_multi_curve_line, options);

            // The stroke width starts at 2 dp and grows to the height of the subsampled icon if
            // that is larger. minY is half of it, so clamped points keep the half stroke and the
            // end dot of radius strokeWidth / 2 inside the top edge.
            strokeWidth = Math.max(strokeWidth, bitmap.getHeight());

            minY = strokeWidth / 2;
        }
    }

    /**
     * Starts each line with a moveTo at x = 0. Every middle point adds a quadratic segment whose
     * control point is the previous point and whose end is the midpoint to this one. The last
     * point ends half a stroke left of its x. Example with xStep 10, yScale 1 and strokeWidth 4,
     * for values 20, 40, 60: moveTo(0,20), then quadTo(0,20,5,30), then quadTo(10,40,18,60), and
     * the dot is drawn at (18,60) with radius 2. strokeWidth / 2 is integer division, so a width
     * of 5 gives 2.
     */
    public final void drawCurve(Canvas canvas, Paint paint, Path path, LinkedList<Float> points) {
        float lastX = 0f;
        float lastY = 0f;

        for (int i = 0; i < points.size(); i++) {
            // 最后一个点
            if (i == points.size() - 1) {
                float currentX = xStep * i;
                float currentY = points.get(i) * yScale;

                if (currentY < minY) {
                    currentY = minY;
                }

                // lastX is set back to endX + strokeWidth / 2, so the dot drawn at lastX -
                // strokeWidth / 2 lands exactly on endX.
                float endX = currentX - strokeWidth / 2;

                path.quadTo(lastX, lastY, endX, currentY);

                lastX = endX + strokeWidth / 2;
                lastY = currentY;
            } else { // 之前的点用贝塞尔曲线填充
                if (i > 0) {
                    float currentX = xStep * i;
                    float currentY = points.get(i) * yScale;

                    float midX = lastX + (currentX - lastX) / 2;
                    float midY = lastY + (currentY - lastY) / 2;

                    if (midY < minY) {
                        midY = minY;
                    }

                    if (currentY < minY) {
                        currentY = minY;
                    }

                    path.quadTo(lastX, lastY, midX, midY);
                    lastX = currentX;
                    lastY = currentY;
                } else {
                    lastX = 0f;
                    lastY = points.get(i) * yScale;

                    if (lastY < minY) {
                        lastY = minY;
                    }

                    path.moveTo(lastX, lastY);
                }
            }
        }

        // An empty list leaves the path empty, so nothing is drawn. With one point, the last-point
        // branch runs first with no moveTo, so its segment starts from (0,0).
        if (!path.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(lastX - strokeWidth / 2, lastY, strokeWidth / 2, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        onePath.reset();
        secondPath.reset();
        threePath.reset();

        xStep = getMeasuredWidth() / ((maxPointCount - 1) * 1f);
        // Maps values from 0 to 100 onto the height minus the stroke. For example, a height of 204
        // with strokeWidth 4 gives 2 px per unit, and a stored 50 is drawn 100 px from the top.
        yScale = (getMeasuredHeight() - strokeWidth) / 100f;

        drawCurve(canvas, oneLinePaint, onePath, oneLineValues);

        if (showMode >= 2) {
            secondLinePaint.setStyle(Paint.Style.STROKE);
            drawCurve(canvas, secondLinePaint, secondPath, secondLineValues);
        }

        if (showMode == 3) {
            threeLinePaint.setStyle(Paint.Style.STROKE);
            drawCurve(canvas, threeLinePaint, threePath, threeLineValues);
        }
    }

    /**
     * Inverts each part, so a higher input is drawn nearer the top. For example, "30,70" stores 70
     * in the first line and 30 in the second. A part of 150 becomes 100 and then 0, which is
     * lifted to minY when drawn. A non-numeric part throws NumberFormatException out of this
     * method.
     */
    public void setBothLinePoint(String values) {
        if (!TextUtils.isEmpty(values)) {
            String[] split = values.split(",");

            float onePower = Float.valueOf(split[0]);
            if (onePower >= 101) {
                onePower = 100f;
            }
            float oneValue = 100 - onePower;
            if (oneLineValues == null) {
                return;
            }
            oneLineValues.add(oneValue);
            if (oneLineValues.size() > maxPointCount) {
                oneLineValues.remove(0);
            }

            // The second line takes a point only when there are at least two parts, and the third
            // only when there are exactly three, so a fourth part leaves the third line untouched.
            if (split.length >= 2) {
                float twoPower = Float.valueOf(split[1]);
                if (twoPower >= 101) {
                    twoPower = 100f;
                }
                float twoValue = 100 - twoPower;
                secondLineValues.add(twoValue);
                if (secondLineValues.size() > maxPointCount) {
                    secondLineValues.remove(0);
                }
            }

            if (split.length == 3) {
                float threePower = Float.valueOf(split[2]);
                if (threePower >= 101) {
                    threePower = 100f;
                }
                float threeValue = 100 - threePower;
                if (threeLineValues == null) {
                    return;
                }
                threeLineValues.add(threeValue);
                if (threeLineValues.size() > maxPointCount) {
                    threeLineValues.remove(0);
                }
            }
            postInvalidate();
        }
    }

    public void setOneLineColor(int color) {
        oneLineColor = getResources().getColor(color);
        oneLinePaint.setColor(oneLineColor);
    }

    public void setSecondLineColor(int color) {
        secondLineColor = getResources().getColor(color);
        secondLinePaint.setColor(secondLineColor);
    }

    public void setThreeLineColor(int color) {
        threeLineColor = getResources().getColor(color);
        threeLinePaint.setColor(threeLineColor);
    }

    public void setShowBothLine(boolean show) {
        if (show) {
            setShowBothLine(2);
        } else {
            setShowBothLine(1);
        }
    }

    /**
     * Setting the same mode keeps the histories, while a different mode clears all three, so the
     * lines start empty again.
     */
    public void setShowBothLine(int mode) {
        if (showMode != mode) {
            oneLineValues.clear();
            secondLineValues.clear();
            threeLineValues.clear();

            invalidate();
        }

        showMode = mode;
    }
}
