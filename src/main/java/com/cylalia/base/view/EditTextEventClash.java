/*
 * EditText that stops its parent from intercepting touches while its text can scroll, so a drag
 * scrolls the text instead of an enclosing container. The lock is released on ACTION_UP.
 */
package com.cylalia.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class EditTextEventClash extends EditText {
    public EditTextEventClash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获取控件的可滚动的高度,即滚动条的长度
        int offset = getLayout().getHeight() - (getHeight() - this.getCompoundPaddingTop() - this.getCompoundPaddingBottom());
        // 获取当前滚动条的值
        int y = this.getScrollY();
        // 是否需要滑动
        boolean canScroll = offset != 0 && !(y <= 0 && y >= offset - 1);

        // Example: layout height 600, view height 400 and compound paddings of 20 each give offset
        // 600 - 360 = 240. At scrollY 0 the bracketed test is false, so canScroll is true.
        if (canScroll) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // Releasing the lock on finger lift lets the parent intercept the next gesture again.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
