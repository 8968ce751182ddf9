/*
 * For the given adapter position, dismisses the popup window first and then, if a listener is set,
 * passes it the item at that position in the popup's items and the position itself.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import o0.c_2;

public class MessagePopupItemClickListener implements c_2 {
    public final MessagePupupWindow popupWindow;

    public MessagePopupItemClickListener(MessagePupupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        popupWindow.dismiss();
        if (popupWindow.listener != null) {
            popupWindow.listener.onItemClick(popupWindow.items.get(position), position);
        }
    }
}
