/*
 * Holds the info-completion screen's nav bar binding, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root that getRoot returns. Only a constructor builds it, so whoever creates it
 * must find these views first; the tabs and the pager are kept as separate fields and nothing here
 * links one to the other.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * 完善个人信息
 */
public final class ActivityInfoCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    @NonNull
    public final TabLayout stepTabs;

    @NonNull
    public final ViewPager2 stepPager;

    public ActivityInfoCompleteBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CommonNavToolBinding commonNavTool,
                                       @NonNull TabLayout stepTabs,
                                       @NonNull ViewPager2 stepPager) {
        this.rootView = rootView;
        this.commonNavTool = commonNavTool;
        this.stepTabs = stepTabs;
        this.stepPager = stepPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
