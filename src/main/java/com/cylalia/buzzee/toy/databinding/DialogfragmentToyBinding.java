package com.cylalia.buzzee.toy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

/**
 * Holds the dialog root and its toolbar binding; getRoot returns the ConstraintLayout.
 */
public final class DialogfragmentToyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonDialogNavToolBinding toolbar;

    /**
     * The FrameLayout argument is accepted but not stored, so only the root and toolbar are
     * reachable afterwards.
     */
    public DialogfragmentToyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layout,
            @NonNull CommonDialogNavToolBinding toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
