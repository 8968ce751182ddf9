/*
 * Binds the activity_chat_greetings layout: a LinearLayout root, the RecyclerView under rv_list as
 * greetingList, and a nested CommonNavToolBinding built from the view under toolbar. Besides the
 * public constructor, inflate is the only factory, so an already-inflated view must be wired
 * through the constructor.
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

public final class ActivityChatGreetingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView greetingList;

    @NonNull
    public final CommonNavToolBinding navToolbar;

    public ActivityChatGreetingsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView greetingList,
            @NonNull CommonNavToolBinding navToolbar) {
        this.rootView = rootView;
        this.greetingList = greetingList;
        this.navToolbar = navToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_chat_greetings, null, false);
        // The toolbar is bound through CommonNavToolBinding.bind on the included view rather than
        // field by field, so its children are reached through navToolbar.
        return new ActivityChatGreetingsBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)));
    }
}
