package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * It holds the pop-up window's views. All fields are final and set once in the constructor, and
 * the root is the outer LinearLayout.
 */
public final class MessagePupupWindowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View maskView;

    @NonNull
    public final View dividerView;

    /**
     * The parameters are assigned in declared order. Swapping two LinearLayout or View arguments
     * would compile but bind the wrong views.
     */
    public MessagePupupWindowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull RecyclerView listView,
            @NonNull View maskView,
            @NonNull View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.maskView = maskView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
