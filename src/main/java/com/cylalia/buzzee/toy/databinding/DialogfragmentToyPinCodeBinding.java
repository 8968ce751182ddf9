/*
 * Binds the PIN-code dialog layout but exposes only its ConstraintLayout root. The constructor
 * takes an icon, an avatar and two texts and drops all four. inflate passes null for each of them,
 * so any child view has to be found from getRoot.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import com.cylalia.buzzee.toy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogfragmentToyPinCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is assigned, which is why inflate can hand nulls to the four remaining
     * parameters.
     */
    public DialogfragmentToyPinCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull RoundedImageView avatarView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Only the root is kept (see the constructor). */
    @NonNull
    public static DialogfragmentToyPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the root must be a ConstraintLayout for the
        // cast.
        View root = inflater.inflate(R.layout.dialogfragment_toy_pin_code, null, false);
        return new DialogfragmentToyPinCodeBinding((ConstraintLayout) root, null, null, null, null);
    }
}
