package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of the coaster info dialog: avatar, close and help icons, info texts, five separator views
 * and a banner pager.
 */
public final class CommonDialogVibesCoasterInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * separatorI to separatorM are plain View instances; keep them in the layout's order.
     */
    @NonNull
    public final View separatorI;

    @NonNull
    public final View separatorJ;

    @NonNull
    public final View separatorK;

    @NonNull
    public final View separatorL;

    @NonNull
    public final View separatorM;

    /**
     * Paging banner view from the zhpan bannerview library.
     */
    @NonNull
    public final BannerViewPager bannerPager;

    /**
     * Seventeen non-null arguments whose order must match every caller. trophyIcon, iconLayout and
     * rankLayout are accepted but not kept in fields.
     */
    public CommonDialogVibesCoasterInfoBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RoundedImageView avatarImage,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView helpIcon,
            @NonNull AppCompatImageView trophyIcon,
            @NonNull LinearLayout iconLayout,
            @NonNull LinearLayout infoLayout,
            @NonNull RelativeLayout rankLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView countText,
            @NonNull View separatorI,
            @NonNull View separatorJ,
            @NonNull View separatorK,
            @NonNull View separatorL,
            @NonNull View separatorM,
            @NonNull BannerViewPager bannerPager) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.separatorI = separatorI;
        this.separatorJ = separatorJ;
        this.separatorK = separatorK;
        this.separatorL = separatorL;
        this.separatorM = separatorM;
        this.bannerPager = bannerPager;
    }

    /**
     * Returns the outer relative layout passed as rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
