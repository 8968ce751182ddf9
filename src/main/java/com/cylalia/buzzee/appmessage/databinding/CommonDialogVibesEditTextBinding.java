package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the vibes text edit dialog: input field, clear icon, two side texts and a hint.
 */
public final class CommonDialogVibesEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * emojiIcon is typed as a plain View and is not kept in a field. All other arguments map to
     * fields of the same name.
     */
    public CommonDialogVibesEditTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatImageView clearIcon,
            @NonNull View emojiIcon,
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView rightText,
            @NonNull AppCompatTextView hintText) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.hintText = hintText;
    }

    /**
     * Returns the linear layout given as rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
