/*
 * Measures a RecyclerView grid itself instead of deferring to the default measuring. An EXACTLY
 * spec in either direction is used as given; otherwise the size from the item loop is used,
 * clamped to the spec size.
 */
package com.luck.picture.lib.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片选择-》调整相册列表子项的大小
 */

public class FullyGridLayoutManager extends GridLayoutManager {

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        //获取总条目数
        int count = getItemCount();
        int span = getSpanCount();
        // width and height are assigned only when a position falls in column 0. With zero items
        // the loop does not run, so both stay 0.
        for(int position = 0; position < count; position++) {
            int column = position % span; // item column

            if (column == 0) {
                width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                height = View.MeasureSpec.makeMeasureSpec(0, 0);
            }
        }
        // Clamps each value to the size in its spec. With a spec size of 300, a value of 500
        // becomes 300.
        width = width > widthSize ? widthSize : width;
        height = height > heightSize ? heightSize : height;
        //由于RecyclerView继承自ViewGroup,所以最后给RecyclerView设置宽高
        setMeasuredDimension(widthMode ==View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * The protected constructor passes a null context and a span of 1, GridLayoutManager's own default,
     * to GridLayoutManager.
     */
    protected FullyGridLayoutManager() {
        super(null, 1);
    }
}
