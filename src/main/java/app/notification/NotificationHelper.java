/*
 * Turns incoming IM messages and call events into Android system notifications while the app is in
 * the background. The singleton registers itself with the IM dispatcher when it is built, and
 * onRecvNewMessage passes each background message to sendImNotification. Both send methods follow
 * the same steps. They read the user's AppNotificationConfigBean, build a BzzIMNotificationBean
 * and serialize it into the launch intent, register a channel through createChannel on Android O
 * and later, and then post. When preview text is on, they first load the peer avatar with Glide.
 * Per-peer state lives in pendingMessagesByKey (message summaries) and notifyIdsByKey
 * (notification id), so repeat messages from one peer update a single notification with a growing
 * count; cancelAll clears that state together with the posted notifications.
 */
package app.notification;

import app.im.listener.MessageListener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.chat.send.IMManager;

import app.emoji.ImageLoader;

import app.permission.AppManager;

import chat.BzzMessageHelper;

import chat.ChatMessageUtils;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.notification.bean.BzzIMNotificationBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements MessageListener so the IM dispatcher delivers received message batches here; only
 * new-message batches produce notifications.
 */
public class NotificationHelper implements MessageListener {

    /**
     * Returns the system default notification sound, or null when the RingtoneManager lookup
     * throws NoSuchFieldError. Callers hand the result straight to setSound, so a null result
     * leaves that channel without a sound.
     */
    public static Uri getDefaultSoundUri() {
        Uri ringtone = null;
        try {
            ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } catch (NoSuchFieldError error) {
            error.printStackTrace();
        }
        return ringtone;
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile NotificationHelper instance;
    /**
     * Filled lazily by the two send methods before first use; cancelAll looks up its own local
     * manager instead of reading this field.
     */
    public NotificationManager notificationManager;
    //普通消息
    public NotificationChannel newMessageSoundChannel;
    /**
     * Channels are built once by createChannel and cached in these fields. Sound and mute variants
     * are separate channels with separate ids, so changing the config switches to another channel
     * instead of editing an existing one.
     */
    public NotificationChannel newMessageMuteChannel;
    //双向喜欢
    public NotificationChannel mutualLikesSoundChannel;
    /**
     * Pair used only for type 103; isMutualLikesSound chooses between them.
     */
    public NotificationChannel mutualLikesMuteChannel;
    //来电
    public NotificationChannel voiceCallSoundChannel;
    /**
     * Pair used only for type 200; isToyControlCallSound chooses between them.
     */
    public NotificationChannel multiControlSoundChannel;
    public NotificationChannel multiControlMuteChannel;
    /**
     * Maps a peer id to the summaries of that peer's messages notified since the last cancelAll.
     * The list size becomes both the count in the content text and the setNumber badge.
     */
    public Map<String, List<String>> pendingMessagesByKey = new HashMap<>();
    /**
     * Maps a peer id to the system notification id it was given. Later messages from the same peer
     * reuse that id, so the system replaces the old notification instead of adding a new one.
     */
    public Map<String, Integer> notifyIdsByKey = new HashMap<>();
    /**
     * Read by the id-picking loops as extra ids to avoid when drawing a replacement candidate;
     * this class never adds entries to it.
     */
    public Map<String, Integer> usedNotifyIds = new HashMap<>();

    /**
     * The outer null test skips locking once the instance exists. The inner test, inside the lock,
     * stops two threads that both saw null from each building an instance, which would register
     * two listeners and post every notification twice.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Building the object is what subscribes it to the dispatcher. getInstance must therefore have
     * been called once before any background messages can produce notifications.
     */
    public NotificationHelper() {
        IMManager.getInstance().dispatcher.listeners.add(this);
    }

    /**
     * Removes every notification this app has posted and forgets the per-peer ids and summaries.
     * The next message from any peer then starts again at a count of 1 and gets a freshly chosen
     * id.
     */
    public void cancelAll() {
        NotificationManager notificationManager = (NotificationManager) AppManager.sApp.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyIdsByKey.keySet();
        notificationManager.cancelAll();
        notifyIdsByKey.clear();
        pendingMessagesByKey.clear();
    }


    //创建消息通道
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createChannel(int notifyType, AppNotificationConfigBean notificationConfigBean) {
        // Maps a notification type to a channel, building it on first use and returning the cached
        // object afterwards. Types 100 and 300–304 are messages, 103 is mutual likes, 201/202 are
        // calls and 200 is the multi-control type. Any other type falls through and returns null.
        // For example, type 301 with isNewMessagesSound false returns the channel with id
        // "...mute_channel". Settings are fixed when a channel is first built, so later config
        // changes only take effect by switching between the sound and mute variants.
        NotificationChannel notificationChannel = null;
        switch (notifyType) {

            /**************** 消息通知 ****************/
            case 100:
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
                // All six message types share one sound/mute pair, so a limited-chat notice and a
                // normal chat message land in the same system channel.
                if (notificationConfigBean.isNewMessagesSound()) {
                    if (newMessageSoundChannel == null) {
                        // IMPORTANCE_HIGH allows heads-up display, and VISIBILITY_SECRET hides
                        // these notifications on the lock screen.
                        newMessageSoundChannel = new NotificationChannel("com.tophy.android.notify.sound_channel", f0_2.a(R.string.setting_notification_text3), NotificationManager.IMPORTANCE_HIGH);
                        //设置系统通知显示
                        newMessageSoundChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        newMessageSoundChannel.enableLights(true);//开启指示灯，如果设备有的话。
                        newMessageSoundChannel.setShowBadge(true);
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        Uri sound = getDefaultSoundUri();
                        newMessageSoundChannel.setSound(sound, audioAttributes);
                    }
                    notificationChannel = newMessageSoundChannel;
                } else {
                    if (newMessageMuteChannel == null) {
                        // Same display name as the sound variant, so both appear under one label
                        // in system settings. setSound(null, null) is what makes this channel
                        // silent.
                        newMessageMuteChannel = new NotificationChannel("com.tophy.android.notify.mute_channel", f0_2.a(R.string.setting_notification_text3), NotificationManager.IMPORTANCE_HIGH);
                        newMessageMuteChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        newMessageMuteChannel.enableLights(true);
                        newMessageMuteChannel.setSound(null, null);
                    }
                    notificationChannel = newMessageMuteChannel;
                }
                break;
            /**************** 双向喜欢通知 ****************/
            case 103:
                if (notificationConfigBean.isMutualLikesSound()) {
                    if (mutualLikesSoundChannel == null) {
                        // IMPORTANCE_DEFAULT, lower than the message channels. Only the mute
                        // variant sets lock-screen visibility; the sound variant keeps the system
                        // default.
                        mutualLikesSoundChannel = new NotificationChannel("com.tophy.android.notify.mutual_likes_sound_channel", f0_2.a(R.string.setting_notification_text7), NotificationManager.IMPORTANCE_DEFAULT);
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        Uri sound = getDefaultSoundUri();
                        mutualLikesSoundChannel.setSound(sound, audioAttributes);
                    }
                    notificationChannel = mutualLikesSoundChannel;
                } else {
                    if (mutualLikesMuteChannel == null) {
                        mutualLikesMuteChannel = new NotificationChannel("com.tophy.android.notify.mutual_likes_mute_channel", f0_2.a(R.string.setting_notification_text7), NotificationManager.IMPORTANCE_DEFAULT);
                        mutualLikesMuteChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        mutualLikesMuteChannel.setSound(null, null);
                    }
                    notificationChannel = mutualLikesMuteChannel;
                }
                break;
            /**************** 来电通知 ****************/
            case 201:
            case 202:
                // There is no config check here: both call types always get this sound channel.
                // setBypassDnd asks for the call to sound through Do Not Disturb.
                if (voiceCallSoundChannel == null) {
                    voiceCallSoundChannel = new NotificationChannel("com.tophy.android.notify.voice_call_sound_channel", f0_2.a(R.string.setting_notification_text4), NotificationManager.IMPORTANCE_HIGH);
                    // 配置通知渠道
                    voiceCallSoundChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    voiceCallSoundChannel.setBypassDnd(true);
                    voiceCallSoundChannel.enableVibration(true);
                    voiceCallSoundChannel.enableLights(true);
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                    Uri sound = getDefaultSoundUri();
                    voiceCallSoundChannel.setSound(sound, audioAttributes);
                }
                notificationChannel = voiceCallSoundChannel;
                break;

            case 200:
                // enableVibration gets the same flag that picked the branch, so the sound variant
                // vibrates and the mute variant does not.
                if (notificationConfigBean.isToyControlCallSound()) {
                    if (multiControlSoundChannel == null) {
                        multiControlSoundChannel = new NotificationChannel("com.tophy.android.notify.multi_control_sound_channel", f0_2.a(R.string.setting_notification_text5), NotificationManager.IMPORTANCE_HIGH);
                        multiControlSoundChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        multiControlSoundChannel.enableVibration(notificationConfigBean.isToyControlCallSound());
                        multiControlSoundChannel.enableLights(true);
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        Uri sound = getDefaultSoundUri();
                        multiControlSoundChannel.setSound(sound, audioAttributes);
                    }
                    notificationChannel = multiControlSoundChannel;
                } else {
                    if (multiControlMuteChannel == null) {
                        multiControlMuteChannel = new NotificationChannel("com.tophy.android.notify.multi_control_mute_channel", f0_2.a(R.string.setting_notification_text5), NotificationManager.IMPORTANCE_HIGH);
                        multiControlMuteChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        multiControlMuteChannel.enableVibration(notificationConfigBean.isToyControlCallSound());
                        multiControlMuteChannel.enableLights(true);
                        multiControlMuteChannel.setSound(null, null);
                    }
                    notificationChannel = multiControlMuteChannel;
                }
                break;
        }
        return notificationChannel;
    }

    //消息监听，监听app前后台消息接收
    @Override
    public void onRecvNewMessage(List<BzzIMMessage> images, boolean offline) {
        // Foreground messages produce no notification, and the offline flag is ignored. Each
        // message is handled on its own, so a batch of three from one peer ends with a count of 3
        // on a single notification.
        if (!AppUtils.isAppForeground()) {
            LogUtils.i("后台接收到新消息");
            for (BzzIMMessage message : images) {
                sendImNotification(message);
            }
        }
    }

    /**
     * Edits to messages already received are ignored; notifications already posted keep their old
     * text.
     */
    @Override
    public void onRecvMessageModified(List<BzzIMMessage> images) {
    }

    //视频/语音通话通知
    public void sendVoiceCallNotification(boolean videoCall, ChatCallUIBean uiBean) {
        // Posts an incoming-call notification unless the voice-call switch is off. Video calls
        // become type 201 and voice calls type 202; both use the voice call channel. Every call
        // uses the fixed system id 9003, so a new call replaces the previous call notification.
        // Per-peer message state is left untouched.
        AppNotificationConfigBean notificationConfig = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
        //语音来电 开关 关闭
        if (!notificationConfig.isVoiceCalls()) {
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppManager.sApp.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        BzzIMNotificationBean notificationMessageBean = new BzzIMNotificationBean();
        // The id stored in the bean only travels inside the serialized intent data; the id passed
        // to notify() is the constant 9003.
        notificationMessageBean.setNotifyId(j_2.a());
        notificationMessageBean.setUserId(uiBean.getUserId());
        notificationMessageBean.setNickname(uiBean.getNickname());
        notificationMessageBean.setAvatar(uiBean.getAvatar());
        notificationMessageBean.setChatStatus(uiBean.getChatStatus());
        notificationMessageBean.setType(videoCall ? 201 : 202);
        notificationMessageBean.setTitle(uiBean.getNickname());
        // With preview on, the content names the call kind. With preview off, it is the same
        // generic count text used for messages, with a count of 1.
        StringBuffer content = new StringBuffer();
        if (notificationConfig.isShowPreviewText()) {
            content.append(videoCall ? f0_2.a(R.string.video_call_text7) : f0_2.a(R.string.video_call_text11));
        } else {
            content.append(f0_2.c(R.string.setting_notification_push7_text1, 1));
        }
        notificationMessageBean.setContent(content.toString());
        notificationMessageBean.setChannelType("CHANNEL_ANDROID_BACKGROUND");

        // CLEAR_TOP brings an existing launcher activity to the front instead of stacking a new
        // one. The bean is serialized with Gson under "data", so the opened screen receives the
        // whole notification context.
        Intent mainIntent = AppManager.sApp.getPackageManager().getLaunchIntentForPackage(AppManager.sApp.getPackageName());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = android.support.v4.media.c_2.b("type", "notify_im");
        bundle.putString("data", GsonUtils.toJson(notificationMessageBean)); //序列化之后的数据
        mainIntent.putExtras(bundle);

        PendingIntent pendingIntent;
        //解决Android 12 PendingIntent 的问题
        int pendingFlags;
        // From Android 12 (S), a PendingIntent must state whether it is mutable. Below S,
        // FLAG_UPDATE_CURRENT is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // A request code from a random UUID's hash keeps each PendingIntent distinct. With a
        // shared code, the system could reuse an earlier PendingIntent and its old extras.
        pendingIntent = PendingIntent.getActivity(AppManager.sApp, UUID.randomUUID().hashCode(), mainIntent, pendingFlags);
        // Channels only exist from Android O. Registering an id that already exists does not reset
        // changes the user made to it, so calling this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createChannel(notificationMessageBean.getType(), notificationConfig);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // With preview on, the avatar is loaded asynchronously and the notification is posted from
        // the Glide callback, so this method returns before anything is shown.
        if (notificationConfig.isShowPreviewText()) {
            String url = ImageLoader.getResourceUrl(notificationMessageBean.getAvatar());
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.default_avatar);
            // Rounds the avatar corners by 10 pixels. A failed load shows default_avatar as the
            // error drawable.
            RequestOptions myOptions = requestOptions.bitmapTransform(new RoundedCorners(10));
            RequestBuilder<Bitmap> builder = Glide.with(AppManager.sApp.getApplicationContext())
                    .asBitmap()
                    .apply(myOptions)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    LogUtils.i("onLoadCleared");
                    // The channel id must match the one createChannel gives voiceCallSoundChannel,
                    // or on Android O and later the notification would go to an unregistered
                    // channel.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp, "com.tophy.android.notify.voice_call_sound_channel")
                            .setContentTitle(notificationMessageBean.getNickname())
                            .setContentText(notificationMessageBean.getContent())
                            .setSmallIcon(R.drawable.bzz_icon_round)
                            .setLargeIcon(BitmapFactory.decodeResource(AppManager.sApp.getResources(), R.mipmap.bzz_icon_round))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setCategory(Notification.CATEGORY_MESSAGE)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    notificationManager.notify(9003, builder.build());
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Routes failures to the same fallback posting so a broken avatar URL never
                    // drops the call notification.
                    onLoadCleared(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    LogUtils.i("onResourceReady");
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp, "com.tophy.android.notify.voice_call_sound_channel")
                            .setContentTitle(notificationMessageBean.getNickname())
                            .setContentText(notificationMessageBean.getContent())
                            .setSmallIcon(R.drawable.bzz_icon_round)
                            .setLargeIcon(resource)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setCategory(Notification.CATEGORY_MESSAGE)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    notificationManager.notify(9003, builder.build());
                }
            });

        } else {
            // Without preview there is no title and no large icon, so neither the caller's
            // nickname nor their avatar is shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp, "com.tophy.android.notify.voice_call_sound_channel")
                    .setContentText(notificationMessageBean.getContent())
                    .setSmallIcon(R.drawable.bzz_icon_round)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationManager.notify(9003, builder.build());
        }


    }

    //收到新消息时发送本地通知
    public void sendImNotification(BzzIMMessage message) {
        // Sorts one message into a notification type, builds its title and content, and updates
        // the peer's summary list. It then registers the channel and posts under the peer's
        // notification id. Nothing is posted when the new-message switch is off, or when a
        // one-to-one message has a chat status other than 20 or 4.
        AppNotificationConfigBean notificationConfig = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
        //新消息通知 开关
        if (!notificationConfig.isNewMessages()) {
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppManager.sApp.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        BzzIMNotificationBean notificationMessageBean = new BzzIMNotificationBean();
        notificationMessageBean.setNotifyId(j_2.a());
        notificationMessageBean.setUserId(BzzMessageHelper.getPeerId(message));
        notificationMessageBean.setNickname(BzzMessageHelper.getPeerNickname(message));
        notificationMessageBean.setAvatar(BzzMessageHelper.getPeerFaceUrl(message));
        notificationMessageBean.setChatStatus(message.getChatStatus());
        notificationMessageBean.setChannelType("CHANNEL_ANDROID_BACKGROUND");
        // A non-empty suffix sends the message down the 300–304 branch, which uses a fixed title
        // string. An empty suffix goes to the one-to-one branch (type 100), which is titled by the
        // peer's nickname.
        if (!TextUtils.isEmpty(message.getSuffix())) {
            notificationMessageBean.setTitle(f0_2.a(R.string.setting_notification_push8_text1));
            // Because && short-circuits, each element getter is only called when the element type
            // matches: 200 for the system-tips checks and 110 for the interactive-like checks.
            if (message.getElemType() == 200 && message.getSysTipsElem().getType() == 202) {
                notificationMessageBean.setType(300);
                StringBuffer content = new StringBuffer();
                if (notificationConfig.isShowPreviewText()) {
                    content.append(f0_2.a(R.string.setting_notification_push8_text2));
                    content.append(" ");
                    content.append(f0_2.a(R.string.limitedchat_welcome_text1));
                } else {
                    content.append(f0_2.c(R.string.setting_notification_push7_text1, 1));
                }
                notificationMessageBean.setContent(content.toString());
            } else if (message.getElemType() == 110 && message.getInteractiveLikeElem().getShowType() == 1) {
                notificationMessageBean.setType(301);
                StringBuffer content = new StringBuffer();
                if (notificationConfig.isShowPreviewText()) {
                    content.append(f0_2.a(R.string.setting_notification_push8_text2));
                    content.append(" ");
                    content.append(f0_2.a(R.string.limitedchat_systemmessage_text1));
                    content.append(f0_2.a(R.string.limitedchat_systemmessage_text2));
                } else {
                    content.append(f0_2.c(R.string.setting_notification_push7_text1, 1));
                }
                notificationMessageBean.setContent(content.toString());
            } else if (message.getElemType() == 110 && message.getInteractiveLikeElem().getShowType() == 2) {
                notificationMessageBean.setType(302);
                StringBuffer content = new StringBuffer();
                if (notificationConfig.isShowPreviewText()) {
                    content.append(f0_2.a(R.string.setting_notification_push8_text2));
                    content.append(" ");
                    content.append(f0_2.a(R.string.limitedchat_button2));
                    content.append(" -> ");
                    content.append(f0_2.a(R.string.limitedchat_button1));
                } else {
                    content.append(f0_2.c(R.string.setting_notification_push7_text1, 1));
                }
                notificationMessageBean.setContent(content.toString());
            } else if (message.getElemType() == 200 && message.getSysTipsElem().getType() == 203) {
                notificationMessageBean.setType(303);
                StringBuffer content = new StringBuffer();
                if (notificationConfig.isShowPreviewText()) {
                    content.append(f0_2.a(R.string.setting_notification_push8_text2));
                    content.append(" ");
                    content.append(f0_2.c(R.string.limitedchat_notice3, BzzMessageHelper.getPeerNickname(message)));
                } else {
                    content.append(f0_2.c(R.string.setting_notification_push7_text1, 1));
                }
                notificationMessageBean.setContent(content.toString());

            } else {
                // The fallback type 304 adds to the peer's summary list just like one-to-one chat,
                // but keeps the fixed title. Types 300–303 never touch the list, so their count
                // comes from whatever list that peer already has.
                notificationMessageBean.setType(304);
                // Example: for the third message from one peer, the list has size 3. With preview
                // on, the content carries 3 ahead of the latest summary; with preview off, it is
                // the generic count text with 3.
                if (pendingMessagesByKey.containsKey(BzzMessageHelper.getPeerId(message))) {
                    List<String> pendingMessageArray = pendingMessagesByKey.get(BzzMessageHelper.getPeerId(message));
                    pendingMessageArray.add(ChatMessageUtils.formatMessageSummary(message, null));
                    String content = "";
                    if (notificationConfig.isShowPreviewText()) {
                        content = android.support.v4.media.c_2.l("[").append(pendingMessageArray.size()).append("]").append(ChatMessageUtils.formatMessageSummary(message, null)).toString();
                    } else {
                        content = f0_2.c(R.string.setting_notification_push7_text1, pendingMessageArray.size());
                    }
                    notificationMessageBean.setContent(content);
                } else {
                    List<String> pendingMessageArray = new ArrayList<>();
                    pendingMessageArray.add(ChatMessageUtils.formatMessageSummary(message, null));
                    pendingMessagesByKey.put(BzzMessageHelper.getPeerId(message), pendingMessageArray);
                    String content = "";
                    if (notificationConfig.isShowPreviewText()) {
                        content = ChatMessageUtils.formatMessageSummary(message, null);
                    } else {
                        content = f0_2.c(R.string.setting_notification_push7_text1, 1);
                    }
                    notificationMessageBean.setContent(content);
                }
            }
        } else {
            //通知类型属于1对1聊天，但是聊天状态不对
            if (message.getChatStatus() != 20 && message.getChatStatus() != 4) {
                return;
            }
            //用户信息通知(单聊)
            notificationMessageBean.setType(100);
            // The first message from a peer creates that peer's list; later ones append to it. The
            // list size drives the content count and the badge number.
            if (pendingMessagesByKey.containsKey(BzzMessageHelper.getPeerId(message))) {
                List<String> pendingMessageArray = pendingMessagesByKey.get(BzzMessageHelper.getPeerId(message));
                pendingMessageArray.add(ChatMessageUtils.formatMessageSummary(message, null));
                String title;
                String content;
                if (notificationConfig.isShowPreviewText()) {
                    // The title is the peer nickname in both cases; only the content depends on
                    // the preview setting.
                    title = BzzMessageHelper.getPeerNickname(message);
                    content = android.support.v4.media.c_2.l("[").append(pendingMessageArray.size()).append("]").append(ChatMessageUtils.formatMessageSummary(message, null)).toString();
                } else {
                    title = BzzMessageHelper.getPeerNickname(message);
                    content = f0_2.c(R.string.setting_notification_push7_text1, pendingMessageArray.size());
                }
                notificationMessageBean.setTitle(title);
                notificationMessageBean.setContent(content);
            } else {
                List<String> pendingMessageArray = new ArrayList<>();
                pendingMessageArray.add(ChatMessageUtils.formatMessageSummary(message, null));
                pendingMessagesByKey.put(BzzMessageHelper.getPeerId(message), pendingMessageArray);
                String title;
                String content;
                if (notificationConfig.isShowPreviewText()) {
                    title = BzzMessageHelper.getPeerNickname(message);
                    content = ChatMessageUtils.formatMessageSummary(message, null);
                } else {
                    title = BzzMessageHelper.getPeerNickname(message);
                    content = f0_2.c(R.string.setting_notification_push7_text1, 1);
                }
                notificationMessageBean.setTitle(title);
                notificationMessageBean.setContent(content);
            }
        }
        // Same launch-intent construction as the call path, carrying this message's bean as JSON.
        Intent mainIntent = AppManager.sApp.getPackageManager().getLaunchIntentForPackage(AppManager.sApp.getPackageName());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = android.support.v4.media.c_2.b("type", "notify_im");
        bundle.putString("data", GsonUtils.toJson(notificationMessageBean)); //序列化之后的数据
        mainIntent.putExtras(bundle);

        PendingIntent pendingIntent;
        //解决Android 12 PendingIntent 的问题
        int pendingFlags;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        }

        // A random request code, as in the call path, keeps each notification's intent extras
        // separate.
        pendingIntent = PendingIntent.getActivity(AppManager.sApp, UUID.randomUUID().hashCode(), mainIntent, pendingFlags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createChannel(notificationMessageBean.getType(), notificationConfig);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // With preview on, posting waits for the avatar load. Both callbacks repeat the same id
        // selection and count lookup, then differ only in the large icon.
        if (notificationConfig.isShowPreviewText()) {
            String url = ImageLoader.getResourceUrl(notificationMessageBean.getAvatar());
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.default_avatar);
            RequestOptions myOptions = requestOptions.bitmapTransform(new RoundedCorners(10));
            RequestBuilder<Bitmap> builder = Glide.with(AppManager.sApp.getApplicationContext())
                    .asBitmap()
                    .apply(myOptions)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // A peer with no stored id gets a new one. The candidate is checked against
                    // every id already given to other peers. On a clash, a new candidate is drawn
                    // until it is absent from usedNotifyIds, and the whole scan starts over. The
                    // loop ends when a full scan finds no clash, and that id is saved for the
                    // peer. The Integer == int comparison unboxes, so values are compared, not
                    // object references.
                    int notifyId = androidx.appcompat.view.b.a(9000);
                    int count = 0;
                    if (!notifyIdsByKey.containsKey(BzzMessageHelper.getPeerId(message))) {
                        // 随机通知ID与已有ID冲突时重新生成，直到不冲突
                        while (true) {
                            boolean foundId = true;
                            for (Object key1 : notifyIdsByKey.keySet()) {
                                if (notifyIdsByKey.get(key1) == notifyId) {
                                    do {
                                        notifyId = androidx.appcompat.view.b.a(9000);
                                    } while (usedNotifyIds.containsValue(notifyId));
                                    foundId = false;
                                    break;
                                }
                            }
                            if (foundId) {
                                notifyIdsByKey.put(BzzMessageHelper.getPeerId(message), notifyId);
                                break;
                            }
                        }
                    } else {
                        // A known peer reuses its saved id, so notify() below replaces that peer's
                        // earlier notification.
                        notifyId = notifyIdsByKey.get(BzzMessageHelper.getPeerId(message));
                    }

                    // The count is the size of the peer's summary list. A type 300–303 message
                    // from a peer with no list gets a count of 0.
                    List<String> pendingMessageArray = pendingMessagesByKey.get(BzzMessageHelper.getPeerId(message));
                    if (pendingMessageArray != null) {
                        count = pendingMessageArray.size();
                    }
                    // The channel id follows isNewMessagesSound, matching the sound or mute
                    // channel that createChannel registered for types 100 and 300–304.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp,
                            (notificationConfig.isNewMessagesSound()) ?
                                    "com.tophy.android.notify.sound_channel" :
                                    "com.tophy.android.notify.mute_channel")
                            .setContentTitle(notificationMessageBean.getTitle())
                            .setContentText(notificationMessageBean.getContent())
                            .setSmallIcon(R.drawable.bzz_icon_round)
                            .setLargeIcon(BitmapFactory.decodeResource(AppManager.sApp.getResources(), R.mipmap.bzz_icon_round))
                            .setContentIntent(pendingIntent)
                            .setNumber(count)
                            .setAutoCancel(true);
                    notificationManager.notify(notifyId, builder.build());
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed avatar load takes the app-icon path, so the message is still
                    // notified.
                    onLoadCleared(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Same id selection as in onLoadCleared, so the peer keeps one id whichever
                    // callback runs first.
                    int notifyId = androidx.appcompat.view.b.a(9000);
                    int count = 0;
                    if (!notifyIdsByKey.containsKey(BzzMessageHelper.getPeerId(message))) {
                        // 随机通知ID与已有ID冲突时重新生成，直到不冲突
                        while (true) {
                            boolean foundId = true;
                            for (Object key1 : notifyIdsByKey.keySet()) {
                                if (notifyIdsByKey.get(key1) == notifyId) {
                                    do {
                                        notifyId = androidx.appcompat.view.b.a(9000);
                                    } while (usedNotifyIds.containsValue(notifyId));
                                    foundId = false;
                                    break;
                                }
                            }
                            if (foundId) {
                                notifyIdsByKey.put(BzzMessageHelper.getPeerId(message), notifyId);
                                break;
                            }
                        }

                    } else {
                        notifyId = notifyIdsByKey.get(BzzMessageHelper.getPeerId(message));
                    }

                    List<String> pendingMessageArray = pendingMessagesByKey.get(BzzMessageHelper.getPeerId(message));
                    if (pendingMessageArray != null) {
                        count = pendingMessageArray.size();
                    }


                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp,
                            (notificationConfig.isNewMessagesSound()) ?
                                    "com.tophy.android.notify.sound_channel" :
                                    "com.tophy.android.notify.mute_channel")
                            .setContentTitle(notificationMessageBean.getTitle())
                            .setContentText(notificationMessageBean.getContent())
                            .setSmallIcon(R.drawable.bzz_icon_round)
                            .setLargeIcon(resource)
                            .setContentIntent(pendingIntent)
                            .setNumber(count)
                            .setAutoCancel(true);
                    notificationManager.notify(notifyId, builder.build());
                }
            });

        } else {
            // Without preview, the id is chosen and the notification posted synchronously. The
            // notification has no title and no large icon, so the sender's nickname and avatar
            // stay hidden.
            int notifyId = androidx.appcompat.view.b.a(9000);
            if (!notifyIdsByKey.containsKey(BzzMessageHelper.getPeerId(message))) {
                // 随机通知ID与已有ID冲突时重新生成，直到不冲突
                while (true) {
                    boolean foundId = true;
                    for (Object key1 : notifyIdsByKey.keySet()) {
                        if (notifyIdsByKey.get(key1) == notifyId) {
                            do {
                                notifyId = androidx.appcompat.view.b.a(9000);
                            } while (usedNotifyIds.containsValue(notifyId));
                            foundId = false;
                            break;
                        }

                    }
                    if (foundId) {
                        notifyIdsByKey.put(BzzMessageHelper.getPeerId(message), notifyId);
                        break;
                    }
                }
            } else {
                notifyId = notifyIdsByKey.get(BzzMessageHelper.getPeerId(message));
            }
            // The badge number still reflects the peer's list size even though the content hides
            // the text.
            int count = 0;
            List<String> pendingMessageArray = pendingMessagesByKey.get(BzzMessageHelper.getPeerId(message));
            if (pendingMessageArray != null) {
                count = pendingMessageArray.size();
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp,
                    (notificationConfig.isNewMessagesSound()) ?
                            "com.tophy.android.notify.sound_channel" :
                            "com.tophy.android.notify.mute_channel")
                    .setContentText(notificationMessageBean.getContent())
                    .setSmallIcon(R.drawable.bzz_icon_round)
                    .setContentIntent(pendingIntent)
                    .setNumber(count)
                    .setAutoCancel(true);
            notificationManager.notify(notifyId, builder.build());
        }
    }


}
