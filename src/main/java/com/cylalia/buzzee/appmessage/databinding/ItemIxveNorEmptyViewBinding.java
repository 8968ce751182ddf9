/*
 * Holds typed references to an empty-state LinearLayout and its two text views, and exposes the
 * layout as the root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * It holds the empty-state layout and its two text views. FragmentMainIxveNorBindingImpl builds
 * it only after both children are found.
 */
public final class ItemIxveNorEmptyViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Receives the tv_content child found by FragmentMainIxveNorBindingImpl.bindEmptyView.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Receives the tv_title child from the same lookup.
     */
    @NonNull
    public final AppCompatTextView titleText;

    public ItemIxveNorEmptyViewBinding(
            @NonNull LinearLayout emptyLayout,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText
    ) {
        this.emptyLayout = emptyLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that was given to the constructor.
        return emptyLayout;
    }
}
