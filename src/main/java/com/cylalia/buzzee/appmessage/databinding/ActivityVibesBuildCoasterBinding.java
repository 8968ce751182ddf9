/*
 * Inflates the activity_vibes_build_coaster layout and binds twenty-three child views, one of them
 * a nested toolbar binding. inflate looks up every id from a fixed array and stops with an
 * exception on the first one that is missing. It then casts each found view by its array position
 * and passes it to the constructor. Three of the looked-up views are required but not stored in
 * fields. getRoot returns the inflated top-level layout.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.control.ixvenor.ui.view.ConditionVideoView;

public final class ActivityVibesBuildCoasterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton btnConnect;

    @NonNull
    public final CustomPrimaryBtn btnDone;

    @NonNull
    public final CustomGreyBtn btnExit;

    /**
     * Built by CommonToolBuildCoasterBinding.bind from the common_tool child, so that bind's own
     * lookups run as part of inflate and can throw for ids inside the toolbar.
     */
    @NonNull
    public final CommonToolBuildCoasterBinding commonTool;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final LinearLayout llGreeting;

    @NonNull
    public final LinearLayout llToyLayout;

    /**
     * rvFemale, rvMale and rvUnisex are separate relative-layout rows; keep the names in step
     * with any layout change.
     */
    @NonNull
    public final RelativeLayout rvFemale;

    @NonNull
    public final RelativeLayout rvMale;

    @NonNull
    public final RelativeLayout rvUnisex;

    @NonNull
    public final AppCompatTextView tvFemale;

    @NonNull
    public final AppCompatTextView tvIxvenorMatchingsettingsField1Text1;

    @NonNull
    public final TextView tvIxvenorMatchingsettingsField1Text2;

    @NonNull
    public final AppCompatTextView tvIxvenorMatchingsettingsField3Text1;

    @NonNull
    public final AppCompatTextView tvIxvenorMatchingsettingsField3Text2;

    @NonNull
    public final AppCompatTextView tvMale;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvSubTip;

    @NonNull
    public final AppCompatTextView tvUnisex;

    /**
     * Taken from video_view, the last entry of the id array, at index 22.
     */
    @NonNull
    public final ConditionVideoView videoView;

    /**
     * Takes the root plus twenty-three views in the id array's order. bodyLayout, previewLayout
     * and supportSwitch are required arguments but are not assigned to fields.
     */
    public ActivityVibesBuildCoasterBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull AppCompatButton btnConnect,
            @NonNull CustomPrimaryBtn btnDone,
            @NonNull CustomGreyBtn btnExit,
            @NonNull CommonToolBuildCoasterBinding commonTool,
            @NonNull RoundedImageView ivAvatar,
            @NonNull LinearLayout llGreeting,
            @NonNull LinearLayout llToyLayout,
            @NonNull LinearLayout previewLayout,
            @NonNull RelativeLayout rvFemale,
            @NonNull RelativeLayout rvMale,
            @NonNull RelativeLayout rvUnisex,
            @NonNull SwitchButton supportSwitch,
            @NonNull AppCompatTextView tvFemale,
            @NonNull AppCompatTextView tvIxvenorMatchingsettingsField1Text1,
            @NonNull TextView tvIxvenorMatchingsettingsField1Text2,
            @NonNull AppCompatTextView tvIxvenorMatchingsettingsField3Text1,
            @NonNull AppCompatTextView tvIxvenorMatchingsettingsField3Text2,
            @NonNull AppCompatTextView tvMale,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvSubTip,
            @NonNull AppCompatTextView tvUnisex,
            @NonNull ConditionVideoView videoView) {
        this.rootLayout = rootLayout;
        this.btnConnect = btnConnect;
        this.btnDone = btnDone;
        this.btnExit = btnExit;
        this.commonTool = commonTool;
        this.ivAvatar = ivAvatar;
        this.llGreeting = llGreeting;
        this.llToyLayout = llToyLayout;
        this.rvFemale = rvFemale;
        this.rvMale = rvMale;
        this.rvUnisex = rvUnisex;
        this.tvFemale = tvFemale;
        this.tvIxvenorMatchingsettingsField1Text1 = tvIxvenorMatchingsettingsField1Text1;
        this.tvIxvenorMatchingsettingsField1Text2 = tvIxvenorMatchingsettingsField1Text2;
        this.tvIxvenorMatchingsettingsField3Text1 = tvIxvenorMatchingsettingsField3Text1;
        this.tvIxvenorMatchingsettingsField3Text2 = tvIxvenorMatchingsettingsField3Text2;
        this.tvMale = tvMale;
        this.tvMessage = tvMessage;
        this.tvSubTip = tvSubTip;
        this.tvUnisex = tvUnisex;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityVibesBuildCoasterBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the returned root is detached and the caller
        // has to attach it.
        View root = inflater.inflate(R.layout.activity_vibes_build_coaster, null, false);
        // Array position is the only link to the constructor below: index 0, rl_content, becomes
        // bodyLayout; 8, ll_video, becomes previewLayout; and 12, sb_block, becomes supportSwitch.
        // Inserting an id shifts every later index. For example, a new id at position 9 moves
        // rv_female from views[9] to views[10], so all the casts must be renumbered together.
        int[] ids = {R.id.rl_content, R.id.btn_connect, R.id.btn_done, R.id.btn_exit, R.id.common_tool, R.id.iv_avatar, R.id.ll_greeting,
                R.id.ll_toy_layout, R.id.ll_video, R.id.rv_female, R.id.rv_male, R.id.rv_unisex, R.id.sb_block,
                R.id.tv_female, R.id.tv_ixvenor_matchingsettings_field1_text1, R.id.tv_ixvenor_matchingsettings_field1_text2,
                R.id.tv_ixvenor_matchingsettings_field3_text1, R.id.tv_ixvenor_matchingsettings_field3_text2, R.id.tv_male,
                R.id.tv_message, R.id.tv_sub_tip, R.id.tv_unisex, R.id.video_view};
        // Sized from ids, so the loop and the casts share one length of twenty-three.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById returns null when no view under the root carries the id, and the
            // next line checks for that before any cast runs.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message names the resource of the first missing id. No binding object is
                // created, and later ids are never looked up.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here, after all lookups have already succeeded. views[4] is not cast but is handed to
        // the toolbar binding's bind.
        return new ActivityVibesBuildCoasterBinding((RelativeLayout) root, (RelativeLayout) views[0], (AppCompatButton) views[1],
                (CustomPrimaryBtn) views[2], (CustomGreyBtn) views[3], CommonToolBuildCoasterBinding.bind(views[4]),
                (RoundedImageView) views[5], (LinearLayout) views[6], (LinearLayout) views[7], (LinearLayout) views[8],
                (RelativeLayout) views[9], (RelativeLayout) views[10], (RelativeLayout) views[11], (SwitchButton) views[12],
                (AppCompatTextView) views[13], (AppCompatTextView) views[14], (TextView) views[15], (AppCompatTextView) views[16],
                (AppCompatTextView) views[17], (AppCompatTextView) views[18], (AppCompatTextView) views[19],
                (AppCompatTextView) views[20], (AppCompatTextView) views[21], (ConditionVideoView) views[22]);
    }
}
