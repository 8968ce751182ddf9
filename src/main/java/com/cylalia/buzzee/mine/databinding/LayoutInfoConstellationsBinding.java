/*
 * Wraps an already inflated dating-purpose card and checks, while binding, that each required
 * child is present. bind looks up the five children one at a time in field order and stops at the
 * first one that is missing, throwing an exception that names that id. Only when all five are
 * found does it build the binding through the constructor, which just stores them.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

/**
 * The dating-purpose card of the profile-edit page (layout_info_constellations): its heading, the
 * chosen purpose's icon, name and description, and the arrow that opens the purpose dialog.
 */
public final class LayoutInfoConstellationsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitleName;

    @NonNull
    public final AppCompatTextView tvTitleType;

    public LayoutInfoConstellationsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLogo,
                                           @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvContent,
                                           @NonNull AppCompatTextView tvTitleName, @NonNull AppCompatTextView tvTitleType) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivRight = ivRight;
        this.tvContent = tvContent;
        this.tvTitleName = tvTitleName;
        this.tvTitleType = tvTitleType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInfoConstellationsBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after an early exit from the block it still
        // names the view that was not found. For example, a card lacking tv_content leaves id at
        // R.id.tv_content, and the message names that resource.
        int id = R.id.iv_logo;
        missingId: {
            // findChildViewById searches the root's children, not the root itself.
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) break missingId;
            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) break missingId;
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;
            id = R.id.tv_title_name;
            AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) break missingId;
            id = R.id.tv_title_type;
            AppCompatTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType == null) break missingId;
            // Reached only when all five lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new LayoutInfoConstellationsBinding((ConstraintLayout) rootView, ivLogo, ivRight, tvContent,
                    tvTitleName, tvTitleType);
        }
        // Reached only through a break, so an absent view fails here at bind time rather than
        // later at first use.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
