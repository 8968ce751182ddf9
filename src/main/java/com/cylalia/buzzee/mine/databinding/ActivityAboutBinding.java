/*
 * Holds references to the about screen's views under a RelativeLayout root, which getRoot returns
 * for the caller to attach. Only a public constructor builds it, so whoever creates it must
 * already have found each view.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

/**
 * 关于我们页面
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A nested binding rather than a View; the nav bar's own child views are reached through it.
     */
    @NonNull
    public final CommonNavToolBinding commonNavTool;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView policyText;

    /**
     * logoImage and appNameText are accepted but assigned to no field, so they cannot be reached
     * through the binding afterwards.
     */
    public ActivityAboutBinding(@NonNull RelativeLayout rootView,
                                @NonNull RoundedImageView logoImage,
                                @NonNull CommonNavToolBinding commonNavTool,
                                @NonNull TextView appNameText,
                                @NonNull TextView versionText,
                                @NonNull TextView policyText) {
        this.rootView = rootView;
        this.commonNavTool = commonNavTool;
        this.versionText = versionText;
        this.policyText = policyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
