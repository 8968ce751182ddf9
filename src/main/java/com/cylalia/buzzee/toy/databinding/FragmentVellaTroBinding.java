/*
 * Binds the fragment_vella_tro layout to nine fields: the RelativeLayout root, two Lottie
 * animation views, two RecyclerViews and four text views. inflate looks up each view by ID and
 * passes them to a ten-parameter constructor whose parameter names differ from the fields. The
 * seventh parameter, a RelativeLayout, receives null and is never stored.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import com.cylalia.buzzee.toy.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVellaTroBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lavCirculationSearchAnim;

    @NonNull
    public final LottieAnimationView lavStartSearchAnim;

    @NonNull
    public final RecyclerView rvMineToys;

    @NonNull
    public final RecyclerView rvVellaTro;

    @NonNull
    public final TextView searchTextLoading;

    @NonNull
    public final AppCompatTextView tvTitleMine;

    @NonNull
    public final AppCompatTextView tvTitleSearch;

    @NonNull
    public final TextView tvToyGpsTip;

    /**
     * Fields are filled by position. loadingAnimation goes to lavCirculationSearchAnim,
     * emptyAnimation to lavStartSearchAnim, resultRecyclerView to rvMineToys and
     * historyRecyclerView to rvVellaTro. emptyText goes to searchTextLoading, titleText to
     * tvTitleMine, subtitleText to tvTitleSearch and countText to tvToyGpsTip. Go by this order,
     * not the parameter names.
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
        this.lavCirculationSearchAnim = loadingAnimation;
        this.lavStartSearchAnim = emptyAnimation;
        this.rvMineToys = resultRecyclerView;
        this.rvVellaTro = historyRecyclerView;
        this.searchTextLoading = emptyText;
        this.tvTitleMine = titleText;
        this.tvTitleSearch = subtitleText;
        this.tvToyGpsTip = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVellaTroBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_vella_tro, null, false);
        // rvVellaTro is filled from the view with ID rv_toy_search. The null in seventh place
        // fills the unused layout parameter. None of the lookups is checked, so a missing ID
        // leaves its field null.
        return new FragmentVellaTroBinding((RelativeLayout) root, root.findViewById(R.id.lav_circulation_search_anim),
                root.findViewById(R.id.lav_start_search_anim), root.findViewById(R.id.rv_mine_toys),
                root.findViewById(R.id.rv_toy_search), root.findViewById(R.id.search_text_loading), null,
                root.findViewById(R.id.tv_title_mine), root.findViewById(R.id.tv_title_search),
                root.findViewById(R.id.tv_toy_gps_tip));
    }
}
