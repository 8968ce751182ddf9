/*
 * Binds an already-inflated view. bind casts the given root to RelativeLayout and looks up a
 * confirm button, a content layout, an avatar, a close icon and a message text by id. The
 * constructor keeps all of them in fields except the content layout.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.appmessage.R;

public final class CommonDialogControlInviteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomPrimaryBtn confirmButton;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * contentLayout is a required argument but is dropped after construction.
     */
    public CommonDialogControlInviteBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull CustomPrimaryBtn confirmButton,
            @NonNull RelativeLayout contentLayout,
            @NonNull RoundedImageView avatarImage,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDialogControlInviteBinding bind(@NonNull View root) {
        // btn_accepte becomes confirmButton, rl_content becomes contentLayout, iv_avatar becomes
        // avatarImage, iv_end becomes closeIcon and tv_value becomes messageText. The findViewById
        // results are passed unchecked, so a missing id yields a null field rather than an
        // exception.
        return new CommonDialogControlInviteBinding((RelativeLayout) root, root.findViewById(R.id.btn_accepte),
                root.findViewById(R.id.rl_content), root.findViewById(R.id.iv_avatar),
                root.findViewById(R.id.iv_end), root.findViewById(R.id.tv_value));
    }
}
