/*
 * Binds the upgrade fragment layout and exposes its ConstraintLayout root and a
 * ContentLoadingProgressBar. The constructor accepts two icons and four texts but keeps only the
 * root and the bar. inflate passes null for the other six.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import com.cylalia.buzzee.toy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class FragmentToyUpgradeDfuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar pbToyUpgrade;

    /**
     * The order of arguments matters here. The progress bar is the fourth parameter, after the
     * root and two icons, and moving it would assign a different value to pbToyUpgrade.
     */
    public FragmentToyUpgradeDfuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText
    ) {
        this.rootView = rootView;
        this.pbToyUpgrade = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The screen's other views are not kept (see the constructor), so only the bar is looked up. */
    @NonNull
    public static FragmentToyUpgradeDfuBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated unattached and cast to ConstraintLayout; pb_toy_upgrade is the only
        // child looked up.
        View root = inflater.inflate(R.layout.fragment_toy_upgrade_dfu, null, false);
        return new FragmentToyUpgradeDfuBinding((ConstraintLayout) root, null, null,
                root.findViewById(R.id.pb_toy_upgrade), null, null, null, null);
    }
}
