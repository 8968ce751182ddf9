/*
 * Holds typed references to a screen's views: a constraint root, a nested toolbar binding, a
 * pull-to-refresh list, two texts and a nested item binding. There is no inflate or bind method
 * here, so the constructor is the only way in. A caller must look up every view itself and pass
 * each one in parameter order. getRoot hands back the constraint root.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIxveNorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonToolViberParkBinding toolBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ViewIxveNorMineItemBinding mineItem;

    /**
     * playButton is a required argument but is not kept in a field, so it cannot be reached
     * through this binding afterwards.
     */
    public ActivityIxveNorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RelativeLayout playButton,
            @NonNull CommonToolViberParkBinding toolBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ViewIxveNorMineItemBinding mineItem) {
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mineItem = mineItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
