/*
 * Groups the views of the add-virtual-toy screen: a LinearLayout root, a RecyclerView and a nested
 * toolbar binding. It inflates nothing itself. AddVirtualToyActivity.createBinding finds the
 * views, checks them and passes them in.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityAddVirtualToyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonNavToolBinding toolbar;

    /**
     * Stores the references exactly as given; no lookup or null check happens here.
     */
    public ActivityAddVirtualToyBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonNavToolBinding toolbar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
