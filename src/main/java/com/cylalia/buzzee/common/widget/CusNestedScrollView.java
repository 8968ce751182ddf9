/*
 * Vertical scroll container that leaves mostly-horizontal drags to its children and whose own
 * touch scrolling can be switched off. On each dispatched event it installs a listener that only
 * logs down, move and up coordinates and returns false, so normal scrolling still runs.
 * Interception sums absolute X and Y travel since the last down and declines to intercept a move
 * once horizontal travel leads. The touchEnabled flag, set through setTouchEnable, skips the
 * logging listener and makes onTouchEvent report the event as unhandled.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.LogUtils;

public class CusNestedScrollView extends NestedScrollView {

    /**
     * Down coordinates stored by the logging listener; nothing else in this class reads them.
     */
    public int downX, downY;
    public boolean touchEnabled = true;
    /**
     * Travel totals and the previous touch point used by onInterceptTouchEvent; reset on every
     * down event.
     */
    public float verticalTravel,horizontalTravel,lastX,lastY;

    public CusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebview(CustomWebView webview) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!touchEnabled){
            return super.dispatchTouchEvent(ev);
        }
        // A new listener replaces the previous one on every dispatched event; since it returns
        // false, the event still goes on to onTouchEvent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int)event.getX();
                        downY = (int)event.getY();
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_MOV_startX=" + downX);
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_MOV_startY=" + downY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int movX = (int)event.getX();
                        int movY = (int)event.getY();
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_MOV_endX=" + movX);
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_MOV_endY=" + movY);
                        LogUtils.dTag("CusScrollTAGN", "===============");
                        break;
                    case MotionEvent.ACTION_UP:
                        int endX = (int)event.getX();
                        int endY = (int)event.getY();
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_UP_endX=" + endX);
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_UP_startY=" + downY);
                        LogUtils.dTag("CusScrollTAGN", "CusNestedScrollView_ACTION_UP_endY=" + endY);
                        LogUtils.dTag("CusScrollTAGN", "===============");
                        break;

                }
                return false;
            }
        });
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start a fresh gesture: both travel totals go back to zero and the reference
                // point becomes the down position.
                horizontalTravel = verticalTravel = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Travel is summed as absolute steps, so a zig-zag counts in full. Example: moves
                // from (0,0) to (10,3) to (25,5) give horizontal 25 and vertical 5, so
                // interception is declined.
                horizontalTravel += Math.abs(curX - lastX);
                verticalTravel += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // 水平滑动事件，不拦截
                if (horizontalTravel > verticalTravel) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events and mostly-vertical moves fall to the base class, which decides whether to
        // take over the gesture for scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, returning false leaves the touch unconsumed so this container does not
        // scroll from it.
        if(touchEnabled){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setTouchEnable(boolean enable){
        touchEnabled = enable;
    }
}
