/*
 * On popup dismissal, sets the anchor view's background back to the transparent color. The color
 * is resolved with the owner's fragment context, so that fragment must still have one when the
 * popup closes.
 */
package com.cylalia.buzzee.appmessage.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.cylalia.buzzee.appmessage.R;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ItemLongClickListener owner;
    public final View anchorView;

    public PopupDismissListener(ItemLongClickListener owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        anchorView.setBackgroundColor(ContextCompat.getColor(owner.getFragment().getContext(), R.color.transparent));
    }
}
