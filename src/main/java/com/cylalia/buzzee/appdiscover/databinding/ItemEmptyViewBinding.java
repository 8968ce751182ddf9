package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the empty-item layout; the root is the LinearLayout itself.
 */
public final class ItemEmptyViewBinding implements ViewBinding {
    @NonNull

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;

    public ItemEmptyViewBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
