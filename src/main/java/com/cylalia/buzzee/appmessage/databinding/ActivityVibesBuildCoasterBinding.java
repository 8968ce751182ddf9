package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.control.ixvenor.ui.view.ConditionVideoView;

/**
 * Binding for the coaster build screen; it exposes buttons, panels, sections, labels and a
 * ConditionVideoView under one relative-layout root.
 */
public final class ActivityVibesBuildCoasterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CustomPrimaryBtn primaryButton;

    @NonNull
    public final CustomGreyBtn greyButton;

    /**
     * Nested toolbar binding; its own root, back icon, link view and title are reached through
     * this field.
     */
    @NonNull
    public final CommonToolBuildCoasterBinding toolBar;

    @NonNull
    public final RoundedImageView coasterImage;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * sectionI, sectionJ and sectionK are separate relative-layout rows; keep the names in step
     * with any layout change.
     */
    @NonNull
    public final RelativeLayout sectionI;

    @NonNull
    public final RelativeLayout sectionJ;

    @NonNull
    public final RelativeLayout sectionK;

    @NonNull
    public final AppCompatTextView labelL;

    @NonNull
    public final AppCompatTextView labelM;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView labelP;

    @NonNull
    public final AppCompatTextView labelS;

    @NonNull
    public final AppCompatTextView labelT;

    @NonNull
    public final AppCompatTextView labelU;

    @NonNull
    public final AppCompatTextView labelV;

    @NonNull
    public final AppCompatTextView labelW;

    @NonNull
    public final ConditionVideoView videoView;

    /**
     * The argument order fixes which view lands in which field, so a reorder here must match every
     * caller. Only arguments that have a matching field are kept.
     */
    public ActivityVibesBuildCoasterBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull CustomPrimaryBtn primaryButton,
            @NonNull CustomGreyBtn greyButton,
            @NonNull CommonToolBuildCoasterBinding toolBar,
            @NonNull RoundedImageView coasterImage,
            @NonNull LinearLayout topPanel,
            @NonNull LinearLayout bottomPanel,
            @NonNull LinearLayout previewLayout,
            @NonNull RelativeLayout sectionI,
            @NonNull RelativeLayout sectionJ,
            @NonNull RelativeLayout sectionK,
            @NonNull SwitchButton supportSwitch,
            @NonNull AppCompatTextView labelL,
            @NonNull AppCompatTextView labelM,
            @NonNull TextView nameText,
            @NonNull AppCompatTextView labelP,
            @NonNull AppCompatTextView labelS,
            @NonNull AppCompatTextView labelT,
            @NonNull AppCompatTextView labelU,
            @NonNull AppCompatTextView labelV,
            @NonNull AppCompatTextView labelW,
            @NonNull ConditionVideoView videoView) {
        // Each field is final and set exactly once from the argument of the same name.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.greyButton = greyButton;
        this.toolBar = toolBar;
        this.coasterImage = coasterImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.sectionI = sectionI;
        this.sectionJ = sectionJ;
        this.sectionK = sectionK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.nameText = nameText;
        this.labelP = labelP;
        this.labelS = labelS;
        this.labelT = labelT;
        this.labelU = labelU;
        this.labelV = labelV;
        this.labelW = labelW;
        this.videoView = videoView;
    }

    /**
     * Returns the outer relative layout, not bodyLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
