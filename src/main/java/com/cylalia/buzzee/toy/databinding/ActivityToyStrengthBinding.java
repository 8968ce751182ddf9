package com.cylalia.buzzee.toy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * Holds the views of the toy strength screen: a list, a toolbar and a title text, under a
 * LinearLayout root.
 */
public final class ActivityToyStrengthBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonNavToolBinding toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * All four views are stored as passed; the caller looks them up before this runs.
     */
    public ActivityToyStrengthBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonNavToolBinding toolbar,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
