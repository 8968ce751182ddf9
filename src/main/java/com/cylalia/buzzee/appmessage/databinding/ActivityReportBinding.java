/*
 * Inflates the activity_report layout and exposes its list, two texts and nested navigation
 * toolbar. inflate builds the view tree without a parent and passes each view it finds to the
 * constructor, which only stores them.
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

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonNavToolBinding navTool;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ActivityReportBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonNavToolBinding navTool,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.navTool = navTool;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // must attach it itself.
        View root = inflater.inflate(R.layout.activity_report, null, false);
        // findViewById returns null for an id that is absent from the layout, and that null is
        // stored as it is. The root cast throws ClassCastException if the top element is not a
        // LinearLayout.
        return new ActivityReportBinding((LinearLayout) root, root.findViewById(R.id.rv_list),
                CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_title_tip));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
