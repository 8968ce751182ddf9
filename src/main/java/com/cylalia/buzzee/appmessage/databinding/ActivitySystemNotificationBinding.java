/*
 * Wraps a linear root and a nested navigation toolbar binding. The constructor also takes a
 * RecyclerView but keeps no field for it, so callers cannot reach the list through this binding.
 * No inflate or bind method exists, so callers must pass every view themselves.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivitySystemNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CommonNavToolBinding navTool;

    public ActivitySystemNotificationBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonNavToolBinding navTool) {
        this.rootLayout = rootLayout;
        this.navTool = navTool;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
