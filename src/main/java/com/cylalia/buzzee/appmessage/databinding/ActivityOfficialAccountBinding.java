/*
 * Binds the activity_official_account layout: a LinearLayout root, the RecyclerView under rv_list
 * as recyclerList, and a CommonNavToolBinding built from the view under toolbar. inflate does the
 * lookups with no parent attached and passes them to the constructor; getRoot returns the root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityOfficialAccountBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    @NonNull
    public final RecyclerView recyclerList;

    public ActivityOfficialAccountBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList,
            @NonNull CommonNavToolBinding navToolbar) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.navToolbar = navToolbar;
    }

    @NonNull
    public static ActivityOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_official_account, null, false);
        // The RecyclerView comes before the toolbar binding in the argument list, matching the
        // constructor rather than the field declaration order.
        return new ActivityOfficialAccountBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
