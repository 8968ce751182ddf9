package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

/**
 * The root view is itself a TagFlowLayout. getRoot always returns that same instance.
 */
public final class FragmentSonTagBinding implements ViewBinding {

    @NonNull
    public final TagFlowLayout rootView;

    @NonNull
    public final TagFlowLayout firstTagLayout;

    /**
     * Both references are stored as given and never checked for null.
     */
    public FragmentSonTagBinding(@NonNull TagFlowLayout rootView,
                                 @NonNull TagFlowLayout firstTagLayout) {
        this.rootView = rootView;
        this.firstTagLayout = firstTagLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
