/*
 * Holds the views of an empty-state item: a LinearLayout root and one AppCompatTextView, both
 * supplied by the caller. getRoot returns that root.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyViewBinding implements ViewBinding {
    @NonNull

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView text;

    /**
     * Stores both references exactly as passed, with no lookup or checks.
     */
    public ItemEmptyViewBinding(
        @NonNull LinearLayout root,
        @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }
}
