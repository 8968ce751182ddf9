/*
 * Binds the activity_choose_chat_history layout: a LinearLayout root, the RecyclerView under
 * rv_list and three TextViews. inflate looks each up by ID and passes them to the constructor in
 * one call.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cylalia.buzzee.appmessage.R;

public final class ActivityChooseChatHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Three TextView parameters in a row mean a swapped order still compiles, so the argument
     * order in inflate alone ties each ID to its field.
     */
    public ActivityChooseChatHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ActivityChooseChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_choose_chat_history, null, false);
        // Text fields follow argument position: tv_cancel becomes firstText, tv_done becomes
        // secondText and tv_title becomes thirdText, so a handler for the done view belongs on
        // secondText.
        return new ActivityChooseChatHistoryBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
                root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_done), root.findViewById(R.id.tv_title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
