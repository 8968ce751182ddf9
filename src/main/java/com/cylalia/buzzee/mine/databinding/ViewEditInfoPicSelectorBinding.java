package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root to a RecyclerView and three text views. The fields are final and
 * set once in the constructor.
 */
public final class ViewEditInfoPicSelectorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView picRecyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * The argument order must match the field order. The two AppCompatTextView parameters share a
     * type, so swapping them still compiles but puts the views in the wrong fields.
     */
    public ViewEditInfoPicSelectorBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView picRecyclerView,
                                          @NonNull TextView textView,
                                          @NonNull AppCompatTextView firstTextView,
                                          @NonNull AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.picRecyclerView = picRecyclerView;
        this.textView = textView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout that was passed in, never a copy.
        return rootView;
    }

}
