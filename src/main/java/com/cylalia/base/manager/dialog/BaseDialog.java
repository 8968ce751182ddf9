/*
 * Common AppCompatDialog base that adds a click throttle, a corner radius and an outside-dismiss
 * flag reported through Dismissible. It registers with the WeakLatestHolder singleton on show and
 * clears itself from it on dismiss.
 */
package com.cylalia.base.manager.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import app.popup.Dismissible;
import app.network.WeakLatestHolder;

public class BaseDialog extends AppCompatDialog implements Dismissible {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 圆角
     */
    public float cornerRadius = 10;

    /**
     * 当前弹窗是否支持点击外部可以关闭
     */
    public boolean outsideDismissable = false;

    /**
     * Time of the last call accepted by isRapidClick, in epoch milliseconds; shared by every
     * throttled action of this dialog.
     */
    public long lastClickTime;

    /**
     * Returns true for calls less than 300 ms after the last accepted one, without moving the
     * timestamp. For example, after a call accepted at 1000, a call at 1200 is rejected and a call
     * at 1350 is accepted and stored. lastClickTime starts at 0, so the first call always passes.
     */
    public synchronized boolean isRapidClick(){
        long currentTime = System.currentTimeMillis();
        long throttleTimes = currentTime - lastClickTime;
        if (throttleTimes < 300) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // 若当前记录的弹窗是自己，则清除记录
        WeakLatestHolder holder = WeakLatestHolder.Holder.INSTANCE;
        // Clears the holder only when it still points at this dialog, so a newer dialog recorded
        // since is kept.
        if (holder.getReferent() == this) {
            holder.referent = null;
        }
    }

    /**
     * 圆角大小
     */
    @Override
    public float getDimAmount(){
        // Reports cornerRadius through the dim-amount getter.
        return cornerRadius;
    }

    @Override
    public boolean isOutsideDismissable() {
        return outsideDismissable;
    }

    @Override
    public void show() {
        // If offer returns false the dialog is not shown at all.
        if (WeakLatestHolder.Holder.INSTANCE.offer(this)) {
            super.show();
        }
    }
}
