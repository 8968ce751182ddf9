/*
 * Wraps the fragment_son_tag layout, whose root element is a TagFlowLayout, in a ViewBinding.
 * inflate builds the view without a parent and stores that one instance in both fields.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;

import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;

public final class FragmentSonTagBinding implements ViewBinding {

    @NonNull
    public final TagFlowLayout rootView;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    public FragmentSonTagBinding(@NonNull TagFlowLayout rootView,
                                 @NonNull TagFlowLayout tagFlowLayout) {
        this.rootView = rootView;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Because the parent is null and attachToRoot is false, the root element's layout_ attributes
     * are not applied until a caller adds the view to a parent.
     */
    @NonNull
    public static FragmentSonTagBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root is the tag layout itself.
        TagFlowLayout root = (TagFlowLayout) inflater.inflate(R.layout.fragment_son_tag, null, false);
        // Both fields refer to the same view, so rootView and tagFlowLayout can be used
        // interchangeably.
        return new FragmentSonTagBinding(root, root);
    }
}
