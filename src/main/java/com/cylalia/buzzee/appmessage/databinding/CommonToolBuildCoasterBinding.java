package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyLinkView;

/**
 * Toolbar binding for the coaster build screen, holding a back icon, a MultiToyLinkView and a
 * title.
 */
public final class CommonToolBuildCoasterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final MultiToyLinkView linkView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The toyControls argument is stored as linkView. iconTemp is accepted but not kept in a
     * field.
     */
    public CommonToolBuildCoasterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView backIcon,
            @NonNull MultiToyLinkView toyControls,
            @NonNull View iconTemp,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.linkView = toyControls;
        this.titleText = titleText;
    }

    /**
     * Returns the ConstraintLayout given as rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
