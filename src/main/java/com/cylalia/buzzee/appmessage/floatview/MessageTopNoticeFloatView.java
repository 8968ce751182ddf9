/*
 * Top-of-screen banner for a new chat message. initView plays the default notification sound when
 * new-message sound is enabled, then fills the avatar, name and summary from the
 * MsgTopNoticeFloatBean. Messages from the official id open OfficialAccountActivity. Other
 * messages show the peer, or the app name with an unread count when preview text is off, and a tap
 * opens or updates the chat. getFilterClass returns the screens where the message list or the chat
 * is already in front. onRecNewMsg reuses a showing banner for a newer message, refilling it and
 * restarting a 3.4 s countdown.
 */
package com.cylalia.buzzee.appmessage.floatview;

import callback.ResultCallback2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.emoji.ImageLoader;

import app.chat.send.IMManager;

import app.chat2.AudioManager;
import app.chat2.PlaybackCompletionListener;

import app.model.holder.MessageHolder;

import app.notification.NotificationHelper;

import app.chat3.Router;

import app.callback3.DebouncedClickListener;

import app.permission.AppManager;

import chat.ChatMessageUtils;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.MsgTopNoticeFloatBean;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MessageTopNoticeFloatView extends BzzTopFloatView {

    /**
     * These are looked up in inflateContent from the layout given by getContentId. contentView2 is
     * the summary text and is separate from the inherited contentView it is found in.
     */
    public FrameLayout rootLayout;
    public RoundedImageView avatarView;
    public AppCompatTextView nameView;
    public AppCompatTextView contentView2;

    public MessageTopNoticeFloatView(@NonNull Context context) {
        super(context);
    }

    public MessageTopNoticeFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);

        rootLayout = (FrameLayout) contentView.findViewById(R.id.fl_root_view);
        avatarView = (RoundedImageView) contentView.findViewById(R.id.iv_avatar);
        nameView = (AppCompatTextView) contentView.findViewById(R.id.tv_name);
        contentView2 = (AppCompatTextView) contentView.findViewById(R.id.tv_value);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        // Sound plays only while the banner is visible. Because onRecNewMsg calls initView again,
        // each new message that arrives while the banner is shown can play it.
        if (getVisibility() == View.VISIBLE) {
            // 新消息提示音
            AudioManager audioManager = AudioManager.getInstance();
            AppNotificationConfigBean soundConfigBean = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
            if (soundConfigBean.isNewMessages() && soundConfigBean.isNewMessagesSound()) {
                // The MediaPlayer lives on the shared AudioManager and is created only once, on
                // first use.
                if (audioManager.player == null) {
                    audioManager.player = new MediaPlayer();
                }
                try {
                    NotificationHelper.getInstance();
                    Uri uri = NotificationHelper.getDefaultSoundUri();
                    // Playback is skipped when the player is already playing, so a burst of
                    // messages does not restart the sound.
                    if (uri != null && !audioManager.player.isPlaying()) {
                        audioManager.player.setDataSource(ActivityUtils.getTopActivity(), uri);
                        audioManager.player.prepare();
                        audioManager.player.start();
                        audioManager.player.setOnCompletionListener(new PlaybackCompletionListener(audioManager));
                    }
                } catch (Exception e) {
                    // Any failure in setup or playback stops the shared player instead of
                    // propagating.
                    e.printStackTrace();
                    audioManager.stopPlayer();
                }
            }
        }

        if (floatBean instanceof MsgTopNoticeFloatBean) {
            BzzIMMessage msg = ((MsgTopNoticeFloatBean) floatBean).getMsg();

            String selfId = android.support.v4.media.b.b();
            String fromId = msg.getFromId();
            String faceUrl = msg.getFaceUrl();
            String nickname = msg.getNickname();
            LogUtils.d(" mak- selfId = " + selfId, msg.getFromId(), msg.getNickname(), msg.getToId(), msg.getToFaceUrl(), msg.getToNickname());
            // When the current user sent the message, the recipient's id, avatar and name replace
            // the sender's, so the banner and the chat it opens refer to the other party.
            if (TextUtils.equals(selfId, msg.getFromId())) {
                // 当前自己是发送消息的人
                fromId = msg.getToId();
                faceUrl = msg.getToFaceUrl();
                nickname = msg.getToNickname();
            }
            if (TextUtils.equals(fromId, "000000")) {
                // 官方消息
                ImageLoader.getInstance().loadResourceAvatar(AppManager.sApp, R.drawable.icon_official, avatarView);
                nameView.setText(f0_2.a(R.string.message_official_text1));
                ChatMessageUtils.formatMessageSummary(msg, contentView2);
                rootLayout.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        Activity activity = ActivityUtils.getTopActivity();
                        if (!ActivityUtils.isActivityAlive(activity)) {
                            return;
                        }

                        Router.navigateCallback(activity, "/message/OfficialAccountActivity", null, "right_in");
                        dismiss();
                    }
                });
                // Returning here keeps the regular chat click handler below from replacing the
                // official one.
                return;
            }

            AppNotificationConfigBean appNotificationConfigBean = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
            // With preview on, the real name, avatar and message summary are shown. With preview
            // off, the app name and icon are shown and only a count is filled in asynchronously.
            if (appNotificationConfigBean.isShowPreviewText()) {
                nameView.setText(nickname);
                String accept = ImageLoader.getResourceUrl(faceUrl);
                ImageLoader.getInstance().loadAvatar(AppManager.sApp, accept, avatarView);
                ChatMessageUtils.formatMessageSummary(msg, contentView2);
            } else {
                nameView.setText(f0_2.a(R.string.app_name));
                ImageLoader.getInstance().loadResourceAvatar(AppManager.sApp, R.drawable.bzz_icon_round, avatarView);

                IMManager.getInstance().messageQueue.getConversation(fromId, new ResultCallback2() {
                    @Override
                    public void onSuccess(Object o) {
                        BzzIMConversation conversation = (BzzIMConversation) o;
                        // The count defaults to 1 and is also used when the conversation is
                        // missing, has zero unread, or the lookup fails. For example, 5 unread
                        // gives 5, and 0 unread gives 1. The text comes from
                        // R.string.setting_notification_push7_text1 and num.
                        int num = 1;
                        if (conversation != null) {
                            if (conversation.getUnreadCount() != 0) {
                                num = conversation.getUnreadCount();
                            }
                            contentView2.setText(f0_2.c(R.string.setting_notification_push7_text1, num));
                        } else {
                            // 本地会话不存在
                            LogUtils.i("MessageTopNoticeFloatView", " findConversationByToId conversation = null ");
                            contentView2.setText(f0_2.c(R.string.setting_notification_push7_text1, num));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        int num = 1;
                        contentView2.setText(f0_2.c(R.string.setting_notification_push7_text1, num));
                    }
                });
            }

            // 到聊天页面
            ChatMessageUiBean chatMessageUiBean = new ChatMessageUiBean(faceUrl, fromId, nickname, msg.getChatStatus());

            // The click captures chatMessageUiBean, built from the possibly swapped id, avatar and
            // name plus the message's chat status.
            rootLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // If a chat screen is already on top, a sticky update event switches it to
                    // this peer instead of stacking another chat screen.
                    if (ActivityUtils.getTopActivity().getLocalClassName().contains("ChatActivity")) {
                        AppManager.postStickyEvent(new IxveNorEvent.ChatUpdateEvent(chatMessageUiBean));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("param_serializable", chatMessageUiBean);
                        Router.navigateBundle(ActivityUtils.getTopActivity(), "/message/ChatActivity", bundle, null, null, "fade_in");
                    }

                    // 退出消息提醒
                    dismiss();
                }
            });
        }
    }

    @Override
    public int getContentId() {
        return R.layout.message_top_notice_view;
    }

    @Override
    public FrameLayout getScrollRootView() {
        return rootLayout;
    }

    @Override
    public String getFloatTag() {
        return "MessageTopNoticeFloatView";
    }

    @Override
    public String[] getFilterClass() {
        // MainActivity is returned only when main tab id 2 and second tab index 0 are selected.
        // ChatActivity is returned when a ChatActivity is on top. Every other case gives an empty
        // array.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (ActivityUtils.isActivityAlive(topActivity) && topActivity.getLocalClassName().contains("MainActivity")) {
            // 主页
            if (WearData.getInstance().getAppSession().getCurMainTabId() == 2) {
                // 信息页面
                if (WearData.getInstance().getAppSession().getCurMainSecondTabIndex() == 0) {
                    return new String[]{"MainActivity"};
                }
            }
        } else if ((topActivity instanceof ChatActivity)) {
            return new String[]{"ChatActivity"};
        }
        return new String[0];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecNewMsg(MessageHolder holder) {
        // Only banners holding a message bean react; the bean's id becomes the new sender id.
        if (floatBean instanceof MsgTopNoticeFloatBean) {
            floatBean.setId(holder.message.getFromId());
            ((MsgTopNoticeFloatBean) floatBean).setMsg(holder.message);
            // The end time is set 3400 ms from now. For example, a message at t gives an end of
            // t+3400, and initView and startCountDown then refill the banner and restart the
            // timer.
            floatBean.setEndTime(System.currentTimeMillis() + 3400);
            initView();
            startCountDown();
        }
    }
}
