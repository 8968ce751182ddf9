/*
 * Holds final references to the views of the account-violation screen, so code can reach each view
 * directly instead of searching the layout. Every reference comes in through the constructor,
 * which looks nothing up and only stores what it is given. The caller must therefore find each
 * view in the inflated layout first. The toolbar is itself a nested binding, and getRoot hands
 * back the outer LinearLayout that contains the rest.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binding of R.layout.activity_account_violation_instructions; AccountViolationExplainActivity binds it. */
public final class ActivityAccountViolationInstructionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomGreyBtn btnFeedback;
    @NonNull
    public final CustomPrimaryBtn btnLogOut;
    @NonNull
    public final LinearLayout llLoginTime;
    @NonNull
    public final RoundedImageView rivUserPic;
    @NonNull
    public final RecyclerView rvStatusReason;
    /**
     * This is a binding, not a view; the included toolbar's own views are reached through its
     * fields.
     */
    @NonNull
    public final CommonNavToolBinding toolbar;
    @NonNull
    public final TextView tvLoginFeature;
    @NonNull
    public final TextView tvLoginTime;
    @NonNull
    public final TextView tvReasonPunishment;
    @NonNull
    public final TextView tvTimeTip;
    @NonNull
    public final TextView tvUserName;

    public ActivityAccountViolationInstructionsBinding(@NonNull LinearLayout rootView, @NonNull CustomGreyBtn btnFeedback,
            @NonNull CustomPrimaryBtn btnLogOut, @NonNull LinearLayout llLoginTime, @NonNull RoundedImageView rivUserPic,
            @NonNull RecyclerView rvStatusReason, @NonNull CommonNavToolBinding toolbar, @NonNull TextView tvLoginFeature,
            @NonNull TextView tvLoginTime, @NonNull TextView tvReasonPunishment, @NonNull TextView tvTimeTip,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.btnLogOut = btnLogOut;
        this.llLoginTime = llLoginTime;
        this.rivUserPic = rivUserPic;
        this.rvStatusReason = rvStatusReason;
        this.toolbar = toolbar;
        this.tvLoginFeature = tvLoginFeature;
        this.tvLoginTime = tvLoginTime;
        this.tvReasonPunishment = tvReasonPunishment;
        this.tvTimeTip = tvTimeTip;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
