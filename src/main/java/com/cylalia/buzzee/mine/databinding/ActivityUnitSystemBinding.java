/*
 * Holds the unit-system screen's LinearLayout root, the unit RecyclerView and the nav bar binding,
 * all supplied through the constructor and kept unchanged in final fields. getRoot returns the
 * root; the list receives no adapter or layout manager here.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * 单位系统页面
 */
public final class ActivityUnitSystemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView unitList;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    public ActivityUnitSystemBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView unitList,
                                     @NonNull CommonNavToolBinding commonNavTool) {
        this.rootView = rootView;
        this.unitList = unitList;
        this.commonNavTool = commonNavTool;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
