/*
 * Binds the toy-strength layout. inflate builds the view tree and looks up the list, the toolbar
 * and the tip text by ID. The constructor stores its parameters under other names: recyclerView
 * becomes rvList and titleText becomes tvTip.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import com.cylalia.buzzee.toy.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityToyStrengthBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CommonNavToolBinding toolbar;

    @NonNull
    public final AppCompatTextView tvTip;

    public ActivityToyStrengthBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonNavToolBinding toolbar,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.rvList = recyclerView;
        this.toolbar = toolbar;
        this.tvTip = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToyStrengthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container. The cast requires the layout's top element to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_toy_strength, null, false);
        // Unlike the activities' createBinding, none of these findViewById results are checked
        // before they are passed on.
        return new ActivityToyStrengthBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.tv_tip));
    }
}
