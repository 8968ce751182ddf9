/*
 * Binds an already-inflated view to typed fields: four icons, an info layout, three texts, five
 * plain views and a banner pager. bind looks up sixteen ids in a fixed order and fails fast on the
 * first missing one. It then casts each view by position and passes them to the constructor. The
 * root itself is never looked up; it is the View handed to bind, cast to RelativeLayout.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhpan.bannerview.BannerViewPager;

public final class CommonDialogVibesCoasterInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivGender;

    @NonNull
    public final AppCompatImageView ivReport;

    @NonNull
    public final AppCompatImageView ivToy;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView tvGreeting;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * view0 to view4 are plain View instances; keep them in the layout's order.
     */
    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final BannerViewPager viewPager;

    /**
     * Seventeen non-null arguments whose order must match every caller. iconLayout and rankLayout
     * are accepted but not kept in fields.
     */
    public CommonDialogVibesCoasterInfoBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RoundedImageView ivAvatar,
            @NonNull AppCompatImageView ivGender,
            @NonNull AppCompatImageView ivReport,
            @NonNull AppCompatImageView ivToy,
            @NonNull LinearLayout iconLayout,
            @NonNull LinearLayout infoLayout,
            @NonNull RelativeLayout rankLayout,
            @NonNull AppCompatTextView tvGreeting,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvState,
            @NonNull View view0,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull View view4,
            @NonNull BannerViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.ivGender = ivGender;
        this.ivReport = ivReport;
        this.ivToy = ivToy;
        this.infoLayout = infoLayout;
        this.tvGreeting = tvGreeting;
        this.tvName = tvName;
        this.tvState = tvState;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must already be inflated from the matching layout, because bind does not inflate
     * anything.
     */
    @NonNull
    public static CommonDialogVibesCoasterInfoBinding bind(@NonNull View rootView) {
        // Array index is the only link to the constructor arguments: ll_indicator (4) becomes
        // iconLayout, ll_info (5) becomes infoLayout and ll_top (6) becomes rankLayout, while
        // view_0 to view_4 occupy indexes 10 to 14. Adding an id in the middle shifts every later
        // index in the cast list.
        int[] ids = {R.id.iv_avatar, R.id.iv_gender, R.id.iv_report, R.id.iv_toy, R.id.ll_indicator, R.id.ll_info, R.id.ll_top,
                R.id.tv_greeting, R.id.tv_name, R.id.tv_state, R.id.view_0, R.id.view_1, R.id.view_2, R.id.view_3, R.id.view_4, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result means the id is absent under rootView, and it is checked before any
            // cast runs.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name for the message, and
                // no binding is returned.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The five plain views need no cast because the constructor takes View. Every other entry
        // throws ClassCastException if the layout's class differs.
        return new CommonDialogVibesCoasterInfoBinding((RelativeLayout) rootView, (RoundedImageView) views[0],
                (AppCompatImageView) views[1], (AppCompatImageView) views[2], (AppCompatImageView) views[3],
                (LinearLayout) views[4], (LinearLayout) views[5], (RelativeLayout) views[6], (AppCompatTextView) views[7],
                (AppCompatTextView) views[8], (AppCompatTextView) views[9], views[10], views[11], views[12], views[13],
                views[14], (BannerViewPager) views[15]);
    }
}
