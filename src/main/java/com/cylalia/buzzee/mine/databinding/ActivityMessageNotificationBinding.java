/*
 * Holds typed references to the message-notification settings screen: a permission row, eight
 * switches, a text view for each switch, four more text views and the shared navigation bar. The
 * constructor takes every view as an argument and only stores it, doing no lookup of its own.
 * Whoever builds it must already have found the views in the inflated layout. getRoot returns the
 * outer LinearLayout.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.DrawableTextView;
import com.kyleduo.switchbutton.SwitchButton;

/** Binding of R.layout.activity_message_notification; MessageNotificationActivity binds it. */
public final class ActivityMessageNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlPermission;
    @NonNull
    public final SwitchButton swbMutualLikes;
    @NonNull
    public final SwitchButton swbNewLikes;
    @NonNull
    public final SwitchButton swbNewMessage;
    @NonNull
    public final SwitchButton swbNewMessageSound;
    @NonNull
    public final SwitchButton swbShowPreview;
    @NonNull
    public final SwitchButton swbToyCallSound;
    @NonNull
    public final SwitchButton swbToyCalls;
    @NonNull
    public final SwitchButton swbVoiceCall;
    /**
     * This is a nested binding rather than a view; the included bar's children are reached through
     * its own fields.
     */
    @NonNull
    public final CommonNavToolBinding toolbar;
    @NonNull
    public final TextView tvMatchNotifications;
    @NonNull
    public final TextView tvMessageAndCalls;
    @NonNull
    public final TextView tvMutualLikes;
    @NonNull
    public final TextView tvNewLikes;
    @NonNull
    public final TextView tvNewMessage;
    @NonNull
    public final TextView tvNewMessageSound;
    @NonNull
    public final TextView tvPermission;
    @NonNull
    public final TextView tvShowPreview;
    @NonNull
    public final TextView tvSound;
    /**
     * The only label typed as DrawableTextView instead of TextView, so any code using that class's
     * extra methods depends on this declaration.
     */
    @NonNull
    public final DrawableTextView tvTipPermission;
    @NonNull
    public final TextView tvToyCallSound;
    @NonNull
    public final TextView tvToyCalls;
    @NonNull
    public final TextView tvVoiceCall;

    /**
     * Parameters follow rootView and then the fields sorted by name, not the screen's order. Eight
     * are SwitchButton and most of the rest are TextView, so swapping two of the same type still
     * compiles and wires the wrong control. For example, passing swbNewLikes where swbNewMessage
     * belongs is accepted.
     */
    public ActivityMessageNotificationBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPermission,
            @NonNull SwitchButton swbMutualLikes, @NonNull SwitchButton swbNewLikes, @NonNull SwitchButton swbNewMessage,
            @NonNull SwitchButton swbNewMessageSound, @NonNull SwitchButton swbShowPreview,
            @NonNull SwitchButton swbToyCallSound, @NonNull SwitchButton swbToyCalls, @NonNull SwitchButton swbVoiceCall,
            @NonNull CommonNavToolBinding toolbar, @NonNull TextView tvMatchNotifications,
            @NonNull TextView tvMessageAndCalls, @NonNull TextView tvMutualLikes, @NonNull TextView tvNewLikes,
            @NonNull TextView tvNewMessage, @NonNull TextView tvNewMessageSound, @NonNull TextView tvPermission,
            @NonNull TextView tvShowPreview, @NonNull TextView tvSound, @NonNull DrawableTextView tvTipPermission,
            @NonNull TextView tvToyCallSound, @NonNull TextView tvToyCalls, @NonNull TextView tvVoiceCall) {
        // Each argument is kept as given, with no null check.
        this.rootView = rootView;
        this.rlPermission = rlPermission;
        this.swbMutualLikes = swbMutualLikes;
        this.swbNewLikes = swbNewLikes;
        this.swbNewMessage = swbNewMessage;
        this.swbNewMessageSound = swbNewMessageSound;
        this.swbShowPreview = swbShowPreview;
        this.swbToyCallSound = swbToyCallSound;
        this.swbToyCalls = swbToyCalls;
        this.swbVoiceCall = swbVoiceCall;
        this.toolbar = toolbar;
        this.tvMatchNotifications = tvMatchNotifications;
        this.tvMessageAndCalls = tvMessageAndCalls;
        this.tvMutualLikes = tvMutualLikes;
        this.tvNewLikes = tvNewLikes;
        this.tvNewMessage = tvNewMessage;
        this.tvNewMessageSound = tvNewMessageSound;
        this.tvPermission = tvPermission;
        this.tvShowPreview = tvShowPreview;
        this.tvSound = tvSound;
        this.tvTipPermission = tvTipPermission;
        this.tvToyCallSound = tvToyCallSound;
        this.tvToyCalls = tvToyCalls;
        this.tvVoiceCall = tvVoiceCall;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
