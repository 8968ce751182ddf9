/*
 * Holds the settings screen's LinearLayout root, a RecyclerView and the shared nav bar binding,
 * each passed to the constructor and kept as given in a final field; getRoot returns the root for
 * the caller to attach. No adapter or layout manager is set on the list here.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * 设置页
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView settingList;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    public ActivitySettingBinding(@NonNull LinearLayout rootView,
                                  @NonNull RecyclerView settingList,
                                  @NonNull CommonNavToolBinding commonNavTool) {
        this.rootView = rootView;
        this.settingList = settingList;
        this.commonNavTool = commonNavTool;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
