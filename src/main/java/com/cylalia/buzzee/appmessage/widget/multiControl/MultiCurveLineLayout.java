/*
 * Buffers comma-separated value strings from callers and, every 100 ms on the main thread, passes
 * only the newest one to the inner MultiCurveLineView. setBothLinePoint queues each non-empty
 * string in linePointList. Each timer tick reads the last queued entry, splits it and joins it
 * again, stores the result in currentValues, and, if anything was queued, clears the queue and
 * hands the string to the curve view. The constructor starts the timer, onDetachedFromWindow
 * disposes it, and onAttachedToWindow starts it again once it has been disposed.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cylalia.buzzee.appmessage.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MultiCurveLineLayout extends RelativeLayout {

    public MultiCurveLineView curveLineView;
    public List<String> linePointList = new ArrayList<>();
    /**
     * Holds the last string a tick produced and starts as "0". A tick with an empty queue returns
     * it unchanged, and nothing is drawn then because the queue is empty.
     */
    public String currentValues = "0";
    public Disposable timerSubscription;

    public MultiCurveLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.multi_curveline_view, this);
        curveLineView = view.findViewById(R.id.curveline);
        startTimer();
    }

    private void startTimer() {
        // The map step, setBothLinePoint and the consumer all touch linePointList on the
        // main thread, so the list is not shared across threads.
        timerSubscription = Observable
                .interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> {
                    // Returns null when nothing is queued, so the tick falls back to
                    // currentValues.
                    String[] lastFun = getLastFun();
                    if (lastFun == null || lastFun.length <= 0) {
                        return currentValues;
                    }
                    // Rebuilds the string from its parts with commas. Java's split drops trailing
                    // empty parts, so "30,50," becomes ["30","50"] and then "30,50", while "30,50"
                    // comes back the same.
                    String value = lastFun[0];
                    for (int i = 0; i < lastFun.length; i++) {
                        if (i != 0) {
                            value = value+ "," + lastFun[i];
                        }
                    }
                    return value;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        if (!TextUtils.isEmpty(value)) {
                            currentValues = value;
                        }

                        // A tick with entries queued draws the newest and drops the older ones with it.
                        if (linePointList.size() > 0) { // 懒加载机制，只有需要时再重新绘制一次
                            linePointList.clear();
                            curveLineView.setBothLinePoint(value);
                        }
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already subscribed, so this check keeps the first attach from
        // starting a second timer. It restarts the timer only after a detach has disposed it.
        if (timerSubscription == null || timerSubscription.isDisposed()) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private String[] getLastFun() {
        String[] s = null;
        if (linePointList.size() > 0) {
            // 只取最后一个值
            String lastString = linePointList.get(linePointList.size() - 1);
            if (!TextUtils.isEmpty(lastString)) {
                s = lastString.split(",");
            }
        }
        return s;
    }

    /**
     * Null or empty strings are dropped here, so they never reach the queue or the view.
     */
    public void setBothLinePoint(String values) {
        if (!TextUtils.isEmpty(values)) {
            linePointList.add(values);
        }
    }
}
