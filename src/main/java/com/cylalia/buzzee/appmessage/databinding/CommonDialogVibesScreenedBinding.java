/*
 * Inflates the common_dialog_vibes_screened layout and binds its confirm button, three rows and
 * four texts. inflate builds the tree without a parent and looks up eight ids in a fixed order,
 * throwing on the first missing one. It then casts each view by position and passes it to the
 * constructor.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.base.widget.CustomPrimaryBtn;

public final class CommonDialogVibesScreenedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomPrimaryBtn btnConfirm;

    @NonNull
    public final RelativeLayout rvFemale;

    @NonNull
    public final RelativeLayout rvMale;

    @NonNull
    public final RelativeLayout rvUnisex;

    @NonNull
    public final AppCompatTextView tvFemale;

    @NonNull
    public final AppCompatTextView tvMale;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * There are four texts but only three rows, so tvUnisex has no row of its own here.
     */
    @NonNull
    public final AppCompatTextView tvUnisex;

    /**
     * The root and all eight views are stored unchanged in fields of the same names.
     */
    public CommonDialogVibesScreenedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomPrimaryBtn btnConfirm,
            @NonNull RelativeLayout rvFemale,
            @NonNull RelativeLayout rvMale,
            @NonNull RelativeLayout rvUnisex,
            @NonNull AppCompatTextView tvFemale,
            @NonNull AppCompatTextView tvMale,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUnisex) {
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.rvFemale = rvFemale;
        this.rvMale = rvMale;
        this.rvUnisex = rvUnisex;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvTitle = tvTitle;
        this.tvUnisex = tvUnisex;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDialogVibesScreenedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and the caller attaches it, for instance
        // to a dialog window.
        View root = inflater.inflate(R.layout.common_dialog_vibes_screened, null, false);
        // Indexes map to arguments: 0 is btn_confirm; 1 to 3 are rv_female, rv_male and rv_unisex;
        // 4 to 7 are tv_female, tv_male, tv_title and tv_unisex. Reordering here means reordering
        // the casts too.
        int[] ids = {R.id.btn_confirm, R.id.rv_female, R.id.rv_male, R.id.rv_unisex, R.id.tv_female, R.id.tv_male, R.id.tv_title, R.id.tv_unisex};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id and names it, so no binding is created for a
                // partial layout.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A root that is not a LinearLayout, or a view whose class differs from its cast, throws
        // ClassCastException after all lookups have succeeded.
        return new CommonDialogVibesScreenedBinding((LinearLayout) root, (CustomPrimaryBtn) views[0], (RelativeLayout) views[1],
                (RelativeLayout) views[2], (RelativeLayout) views[3], (AppCompatTextView) views[4], (AppCompatTextView) views[5],
                (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
    }
}
