/*
 * Adds a fixed gap after each item of a RecyclerView except the last, and paints a divider into
 * that gap. getItemOffsets reserves dividerHeight pixels below each item, or to its right when
 * orientation is HORIZONTAL. onDraw then paints a strip for each attached child: first the theme's
 * listDivider drawable, if the theme has one, and then a rectangle filled with the given color
 * over the same bounds. Both methods read the same orientation and dividerHeight fields, so the
 * painted strips match the reserved gaps.
 */
package com.cylalia.buzzee.common.widget.recycleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Passed to obtainStyledAttributes, so index 0 of the resulting TypedArray is the theme's
     * listDivider drawable.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Paint paint;
    public Drawable divider;
    /**
     * Thickness in pixels, used both for the reserved offset and for the painted strip; the
     * constructor overwrites this default of 2.
     */
    public int dividerHeight = 2;

    /**
     * Offsets and strips follow this value, not the layout manager's own direction.
     */
    public int orientation;


    /**
     * 检查输入的LayoutManager是否符合标准。
     *
     * @param orientation LayoutManager的方向，只能是VERTICAL或HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The TypedArray is recycled right after reading, so the drawable must be taken from it
        // first.
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
        this.dividerHeight = dividerHeight;

        // This paint is drawn after the drawable over the same bounds, so an opaque dividerColor
        // hides the drawable.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    // 除最后一项外，在Item底部（HORIZONTAL时为右侧）留出分割线的高度
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getAdapter() must not be null here. With 5 items, positions 0 to 3 get the gap and
        // position 4 gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, dividerHeight, 0);
            } else {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Item decorations draw here before the children, so the strips sit under the items. Each
     * strip starts at the child's edge plus its margin and spans the parent's inner height or
     * width.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // 方向为HORIZONTAL时在每个Item右侧绘制竖直分割线，否则在Item下方绘制水平分割线
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            int top = parent.getPaddingTop();
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                android.view.View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For example, right 300, rightMargin 8 and dividerHeight 2 give a strip from x
                // 308 to 310.
                int left = child.getRight() + params.rightMargin;
                int right = left + dividerHeight;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        } else {
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                android.view.View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For example, child bottom 200, bottomMargin 10 and dividerHeight 2 give a strip
                // from y 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

}
