/*
 * Builds the expanded panel of the control float bubble by adding a round avatar to the inherited
 * head container and a bold one-line name above a smaller time text to the middle container.
 * inflateContent creates these views and wires the clicks. setExpandViewLeftOrRight fills in the
 * time, avatar and nickname each time the panel is placed on a side. setTvTime is the hook the
 * owning small float view uses to push later time updates. The exit button ends an active control
 * session or cancels a pending invite before removing the panel, while a tap on the panel body
 * opens the chat control screen and removes it.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

import app.chat2.ChatToyUtils;
import app.callback3.DebouncedClickListener;
import app.call2.MultiToyController;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.floatview.BzzExpandFloatView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

public class ControlExpandFloatView extends BzzExpandFloatView {

    /**
     * These views are created in inflateContent and stay null until it runs, which is why
     * refreshAvatar, setTvTime and the name update check them first.
     */
    public AppCompatTextView nameView;
    public AppCompatTextView timeView;
    public RoundedImageView avatarView;

    public ControlExpandFloatView(@NonNull Context context) {
        super(context);
    }

    public ControlExpandFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);

        avatarView = new RoundedImageView(getContext());
        avatarView.setOval(true);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same pixel size is used for width and height, so the oval setting draws a circle
        // rather than an ellipse.
        int imageSize = DensityUtils.dp2px(context, 36);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarView.setLayoutParams(layoutParams);
        headParent.addView(avatarView);

        // Vertical orientation stacks the name above the time; the views are added in that order
        // below.
        middleParent.setOrientation(LinearLayout.VERTICAL);

        nameView = new AppCompatTextView(getContext());
        nameView.setTextSize(16);
        nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.Base));
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        // A single line with an end ellipsis keeps a long nickname from wrapping and pushing the
        // time text down.
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayoutCompat.LayoutParams layoutParams1 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams1.bottomMargin = DensityUtils.dp2px(getContext(), 2);
        nameView.setLayoutParams(layoutParams1);
        middleParent.addView(nameView);

        timeView = new AppCompatTextView(getContext());
        timeView.setTextSize(12);
        timeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_third_light));
        timeView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayoutCompat.LayoutParams layoutParams2 = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        timeView.setLayoutParams(layoutParams2);
        middleParent.addView(timeView);

        // Only the avatar is loaded here; the name and time are filled later by
        // setExpandViewLeftOrRight.
        refreshAvatar();

        exitImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                MultiToyController deviceManager = MultiToyController.getInstance();
                // The controlling flag is checked first, so if both flags are set only the session
                // is stopped. The panel is removed in every case, even when neither flag is set.
                if (deviceManager.controlling) {
                    // 当前处于控制中，结束当前控制
                    deviceManager.stopControlSession();
                } else if (deviceManager.inviting) {
                    // 当前处于邀请过程中，取消当前邀请
                    deviceManager.toggleInvite(false);
                }

                removeFromParent(ControlExpandFloatView.this);
            }
        });
        // This handles taps on the panel outside the exit button: it jumps to the control chat and
        // closes the panel.
        setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ChatToyUtils.openChatControl();
                removeFromParent(ControlExpandFloatView.this);
            }
        });
    }

    /**
     * This does nothing before inflateContent or when there is no bean or avatar, so the
     * previously loaded image stays. The image is loaded against the current top activity.
     */
    public void refreshAvatar() {
        if (avatarView != null) {
            ChatControlUIBean bean = c_2.e();
            if (bean != null && !TextUtils.isEmpty(bean.getAvatar())) {
                String url = ImageLoader.getResourceUrl(bean.getAvatar());
                LogUtils.d("ControlExpandFloatView", " head url = " +url);
                ImageLoader.getInstance().loadAvatar(ActivityUtils.getTopActivity(), url, avatarView);
            }
        }
    }

    @Override
    public void setExpandViewLeftOrRight(boolean isLeft) {
        super.setExpandViewLeftOrRight(isLeft);

        MultiToyController deviceManager = MultiToyController.getInstance();
        // The time stays an empty string when neither controlling nor inviting, which clears the
        // time text. Otherwise the control time or the invite time is formatted from the IM
        // session's control bean.
        String time = "";
        if (deviceManager.controlling) {
            // 当前处于控制中
            time = ChatToyUtils.formatDuration(WearData.getInstance().getIMSession().getChatControlBean().getControlTime());
        } else if (deviceManager.inviting) {
            // 当前处于邀请过程中
            time = ChatToyUtils.formatDuration(WearData.getInstance().getIMSession().getChatControlBean().getInviteTime());
        }
        setTvTime(time);

        refreshAvatar();

        if (nameView != null) {
            ChatControlUIBean bean = c_2.e();
            // An empty nickname leaves whatever name was shown before.
            if (bean != null && !TextUtils.isEmpty(bean.getNickname())) {
                nameView.setText(bean.getNickname());
            }
        }
    }

    public void setTvTime(String time) {
        LogUtils.d("ControlExpandFloatView", " time = " + time);
        if (timeView != null) {
            timeView.setText(time);
        }
    }
}
