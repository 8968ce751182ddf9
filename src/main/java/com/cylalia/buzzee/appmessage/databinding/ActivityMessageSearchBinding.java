/*
 * Binds the activity_message_search layout, keeping the root LinearLayout and the search toolbar,
 * which is bound through CommonToolSearchBinding from the view under common_search. inflate builds
 * the layout without a parent and passes it to bind; getRoot returns the root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.base.databinding.CommonToolSearchBinding;

public final class ActivityMessageSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Search bar controls are reached through this nested binding, not through fields of this
     * class.
     */
    @NonNull
    public final CommonToolSearchBinding searchToolbar;

    public ActivityMessageSearchBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolSearchBinding searchToolbar, @NonNull ImageView clearIcon,
            @NonNull ImageView searchIcon, @NonNull LinearLayout historyLayout,
            @NonNull LinearLayout resultLayout, @NonNull RelativeLayout noDataLayout,
            @NonNull RelativeLayout noSearchLayout, @NonNull RecyclerView historyList,
            @NonNull RecyclerView resultList, @NonNull TextView historyText,
            @NonNull TextView recentClearText, @NonNull TextView noDataText,
            @NonNull TextView resultText) {
        this.rootView = rootView;
        this.searchToolbar = searchToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout holds the search bar alone; the views this binding drops are not in it. */
    @NonNull
    public static ActivityMessageSearchBinding bind(@NonNull View view) {
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) view;
        return new ActivityMessageSearchBinding(root,
                CommonToolSearchBinding.bind(root.findViewById(R.id.common_search)),
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @NonNull
    public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate reuses bind, so both paths produce the same kind of binding for the same view.
        return bind(inflater.inflate(R.layout.activity_message_search, null, false));
    }
}
