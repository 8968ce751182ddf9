/*
 * View group that places children left to right and wraps to a new row when the next child, with
 * its margins, would exceed the width inside the padding. onMeasure measures every visible child
 * to find the widest row and the summed row heights. onLayout repeats the same wrapping on the
 * measured sizes to build rows, then positions each row by the gravity attribute. The row lists
 * are rebuilt on every layout pass and depend on children having been measured first. Children
 * must carry MarginLayoutParams, which the generate methods supply.
 */
package com.cylalia.buzzee.common.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cylalia.buzzee.base.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Row alignment read from the TagFlowLayout gravity attribute: -1 (the default) left, 0
     * centered, 1 right.
     */
    public int gravity;

    /**
     * Per-layout results: rows of children, with each row's height and width at the same index.
     */
    public List<List<View>> rows = new ArrayList<List<View>>();
    public List<Integer> rowHeights = new ArrayList<Integer>();
    public List<Integer> rowWidths = new ArrayList<Integer>();
    public List<View> currentRow = new ArrayList<View>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        gravity = arr.getInt(R.styleable.TagFlowLayout_gravity, -1);
        arr.recycle();
    }

    /**
     * Children added without params get wrap-content margin params, which the casts in measure and
     * layout rely on.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wrap when the child would overflow the inner width: the finished row is saved and
            // this child opens a new one.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {

                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);

                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                currentRow = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentRow.add(child);
        }

        // The last row is never closed inside the loop, so it is saved here; with no visible
        // children this adds one empty row.
        rowHeights.add(lineHeight);
        rowWidths.add(lineWidth);
        rows.add(currentRow);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowsCount = rows.size();
        for (int i = 0; i < rowsCount; i++) {
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            lineWidth = rowWidths.get(i);

            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centered rows split the leftover space. Example: width 300, row width 200,
                    // no padding → left 50.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // Right-aligned rows end at the right padding.
                    left = width - lineWidth - getPaddingRight();
                    break;
            }


            int currentRowCount = currentRow.size();
            for (int j = 0; j < currentRowCount; j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child's box starts after its left and top margins; left then advances past
                // the child and both of its horizontal margins.
                int lc = left + lp.leftMargin;
                int tc = top +lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc,tc,rc,bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack by the height of their tallest child, margins included.
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A trailing gone child still has to close the last row, since the closing step
                // below is skipped for it.
                if (i == childCount - 1) {
                    maxWidth = Math.max(lineWidth, maxWidth);
                    maxHeight += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() +lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap rule as onLayout. Example: inner width 300, children 120, 120 and 100 wide
            // → first row 240, the third child starts a second row; maxWidth 240 and the height is
            // both row heights summed.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = childWidth;
                maxHeight += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth +=childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            if (i == childCount - 1) {
                maxWidth = Math.max(lineWidth, maxWidth);
                maxHeight += lineHeight;
            }
        }

        // Exact specs take the spec size; otherwise the size is the content plus padding.
        int measuredWidth = (widthMode == MeasureSpec.EXACTLY) ? width :
                maxWidth + getPaddingLeft() + getPaddingRight();
        int measuredHeight = (heightMode == MeasureSpec.EXACTLY) ? height :
                maxHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(measuredWidth,measuredHeight);
    }
}
