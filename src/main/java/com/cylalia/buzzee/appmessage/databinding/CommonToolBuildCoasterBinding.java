/*
 * Binds an already-inflated toolbar view with a back icon, a link view and a name text.
 * ActivityVibesBuildCoasterBinding.inflate reaches it through the common_tool child. bind looks up
 * four ids, throws on the first missing one and casts each view by position. The line_view lookup
 * must succeed even though that view is not used afterwards.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyLinkView;

public final class CommonToolBuildCoasterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MultiToyLinkView ivLink;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * iconTemp is accepted but not kept in a field.
     */
    public CommonToolBuildCoasterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView ivBack,
            @NonNull MultiToyLinkView ivLink,
            @NonNull View iconTemp,
            @NonNull AppCompatTextView tvName) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivLink = ivLink;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonToolBuildCoasterBinding bind(@NonNull View rootView) {
        // Index 2, line_view, is the iconTemp argument. Indexes 0, 1 and 3 become ivBack, ivLink
        // and tvName.
        int[] ids = {R.id.iv_back, R.id.iv_link, R.id.line_view, R.id.tv_name};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the first missing id, and later ids are not searched.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView is cast to ConstraintLayout. views[2] needs no cast because iconTemp is a plain
        // View.
        return new CommonToolBuildCoasterBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0],
                (MultiToyLinkView) views[1], views[2], (AppCompatTextView) views[3]);
    }
}
