/*
 * VideoView subclass whose measurement replaces the stock VideoView pass, which is not called
 * here, so the video's own size no longer shapes the view's dimensions.
 */
package com.cylalia.buzzee.control.ixvenor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ConditionVideoView extends VideoView {

    public ConditionVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度取默认尺寸，高度直接沿用父布局传入的测量规格
        int width = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(width, heightMeasureSpec);
    }
}
