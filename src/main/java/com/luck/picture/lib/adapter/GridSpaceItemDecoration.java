/*
 * Sets per-item offsets for RecyclerView grid items. Only the top edge is set, to 0.
 */
package com.luck.picture.lib.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片间配置
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        final int spacing = 0, columnCount = 0;
        if (columnCount > 0) {
            int column = position % columnCount; // item column
            outRect.left = spacing - column * spacing / columnCount;
        }
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position. In
        // that case outRect is left unchanged.
        if (position >= 0) {
            outRect.top = 0;
        }
    }
}
