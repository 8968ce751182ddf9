/*
 * Binds the toy dialog layout and keeps its ConstraintLayout root and the dialog toolbar binding.
 * inflate also finds a FrameLayout, but the constructor does not store it, so callers cannot reach
 * it through this binding.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import com.cylalia.buzzee.toy.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;

public final class DialogfragmentToyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonDialogNavToolBinding idNav;

    /**
     * The layout parameter is dropped; only rootView and idNav are assigned.
     */
    public DialogfragmentToyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layout,
            @NonNull CommonDialogNavToolBinding toolbar
    ) {
        this.rootView = rootView;
        this.idNav = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogfragmentToyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated unattached; the cast below succeeds only if the layout's root is a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.dialogfragment_toy, null, false);
        return new DialogfragmentToyBinding((ConstraintLayout) root, root.findViewById(R.id.fl_toy_root_dialog),
                CommonDialogNavToolBinding.bind(root.findViewById(R.id.id_nav)));
    }
}
