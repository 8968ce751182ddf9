/*
 * Web view that turns a horizontal swipe into back or forward history navigation. On each
 * dispatched event it installs a touch listener that records the down point and, on release,
 * compares it with the up point. The listener returns false, so the WebView still handles the
 * touch normally. touchEnabled is checked only in onTouchEvent; dispatchTouchEvent installs the
 * swipe listener either way.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;

public class CustomWebView extends WebView{

    public int downX, downY;//按下时的横纵坐标
    /**
     * Minimum horizontal distance, in pixels, between down and up for a swipe to navigate.
     */
    public int swipeThreshold = 200;//定义临界值
    public boolean touchEnabled = true;

    public CustomWebView(Context context, AttributeSet attrs) { super(context, attrs);}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int)event.getX();
                        downY = (int)event.getY();
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_DOWN_endX=" + downX);
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_DOWN_endY=" + downY);
                        LogUtils.dTag("CusScrollTAGWE", "===============DDDDDDDD");
                        break;
                    case MotionEvent.ACTION_MOVE: //滑动事件
                        int movX = (int)event.getX();
                        int movY = (int)event.getY();
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_MOVE_endX=" + movX);
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_MOVE_endY=" + movY);
                        LogUtils.dTag("CusScrollTAGWE", "===============MMMMMMMMMM");
                        break;
                    case MotionEvent.ACTION_UP:  //松开事件
                        int endX = (int) event.getX();
                        int endY = (int) event.getY();
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_UP_endX=" + endX);
                        LogUtils.dTag("CusScrollTAGWE", "CustomWebView_ACTION_UP_endY=" + endY);
                        LogUtils.dTag("CusScrollTAGWE", "===============UUUUUUUUUU");
                        // Releases with more than 350 px of vertical movement count as scrolling
                        // and never navigate, whatever the horizontal distance.
                        if(Math.abs(endY-downY)>350){
                            LogUtils.dTag("CusScrollTAGWE", "CustomWebView_stop to back forward");
                            LogUtils.dTag("CusScrollTAGWE", "===============");
                            return false;
                        }
                        // Rightward swipe goes back. Example: down x=100, up x=350, vertical 50:
                        // 250 exceeds 200, so goBack runs when history allows it.
                        if (endX > downX && canGoBack()) { //后退
                            if (endX - downX > swipeThreshold) {
                                goBack(); // 后退操作
                                return false;
                            }
                        }
                        // Leftward swipe past the same threshold goes forward when history allows
                        // it.
                        if (endX < downX && canGoForward()) {  //前进
                            if (downX - endX > swipeThreshold) {
                                goForward();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Disabling touch leaves events unconsumed by the WebView itself.
        if(touchEnabled){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setTouchEnable(boolean enable){
        touchEnabled = enable;
    }

}
