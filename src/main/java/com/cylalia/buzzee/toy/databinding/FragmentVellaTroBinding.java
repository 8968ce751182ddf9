package com.cylalia.buzzee.toy.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the search screen views: two animations, result and history lists, and the title,
 * subtitle, empty and count texts.
 */
public final class FragmentVellaTroBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final RecyclerView resultRecyclerView;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * The RelativeLayout named layout is accepted but not stored; every other argument is kept as
     * its matching field.
     */
    public FragmentVellaTroBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LottieAnimationView emptyAnimation,
            @NonNull RecyclerView resultRecyclerView,
            @NonNull RecyclerView historyRecyclerView,
            @NonNull TextView emptyText,
            @NonNull RelativeLayout layout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull TextView countText
    ) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.resultRecyclerView = resultRecyclerView;
        this.historyRecyclerView = historyRecyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
