/*
 * Holds typed references to a pop-up layout made of a root LinearLayout, two inner LinearLayouts,
 * a RecyclerView and two plain views. The static bind method looks up each child under the root
 * and passes the results, in order, to the constructor, which stores them unchanged.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

public final class MessagePupupWindowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llValueLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final View vTop;

    @NonNull
    public final View vBottom;

    public MessagePupupWindowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout llValueLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull RecyclerView rvList,
            @NonNull View vTop,
            @NonNull View vBottom
    ) {
        this.rootLayout = rootLayout;
        this.llValueLayout = llValueLayout;
        this.bottomLayout = bottomLayout;
        this.rvList = rvList;
        this.vTop = vTop;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessagePupupWindowBinding bind(@NonNull View rootView) {
        // The order of ids fixes the array slots read below: slots 0 and 1 become LinearLayouts,
        // slot 2 the RecyclerView, and slots 3 and 4 the plain views.
        int[] ids = {R.id.ll_value_layout, R.id.bottom_layout, R.id.rv_list, R.id.v_top, R.id.v_bottom};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first id not found and names it, so later ids are never searched.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView itself must be a LinearLayout, or this cast fails.
        return new MessagePupupWindowBinding((LinearLayout) rootView, (LinearLayout) views[0], (LinearLayout) views[1],
                (RecyclerView) views[2], views[3], views[4]);
    }
}
