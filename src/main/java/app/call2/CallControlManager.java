/*
 * Runs a one-to-one toy-control call. It listens to call events from ActivityCallManager and
 * incoming IM messages, and both registrations happen in the constructor. It keeps one
 * BzzIMMessage whose toy-control element records the end type, call action, ending user and
 * duration. Outgoing calls start in startCall; incoming ones arrive in onCallInviteYou and are
 * answered by replyControlInvitation or by auto-accept. The ending paths first set the end fields
 * on controlMessage and then call finishCall. finishCall sends that message, may log a control
 * record, resets the panel and toys, clears the session control bean and empties callId.
 */
package app.call2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.room.u_2;

import app.im.listener.MessageListener;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.call.ToyBindManager;
import app.call.listener.ActionListener;
import app.call.listener.CallEventListener;
import app.calllog.CallLogUtils;
import app.chat.send.IMManager;
import app.chat.send.ToyControlManager;
import app.chat2.ChatToyUtils;
import app.chat3.ActionLogger;
import app.emoji.ImageLoader;
import event.ControlResultEvent;
import event.MultiControlPanelEvent;
import event.ToyChangeEvent;
import event.MultiToyFunUpdateEvent;
import event.ToySendEvent;
import app.model.holder.IMMessageHolder;
import app.notification.NotificationHelper;
import app.notification.NotificationTarget;
import app.permission.AppManager;

import chat.BzzMessageHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common.manager.log.bean.LogCallCtrlBean;
import com.cylalia.buzzee.common.notification.bean.BzzIMNotificationBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CallControlManager implements CallEventListener, MessageListener {

    /**
     * Set from CallIdTracker slot 0 in startCall, or from the invite event in onCallInviteYou.
     * finishCall resets it to "". stopCall and onCallError use an empty value to mean that no call
     * is active.
     */
    public String callId;

    /**
     * Replaced on each buildControlMessage call. onCallAcceptOrReject, replyControlInvitation,
     * onCallError and the startCall callbacks expect it to be built already. onCallStop, stopCall,
     * stopCallLocally, stopCallByRemote and finishCall return early when it is null.
     */
    public BzzIMMessage controlMessage;
    /**
     * Replaced as a whole by onCallChangeUserToys, and only with a non-null list. refreshToyState
     * posts it inside a ToyChangeEvent, and finishCall reads toy addresses from it for the control
     * log.
     */
    public List<ToyCommonBindResBean> bindToys = new ArrayList<>();
    /**
     * Its controlling and inviting flags block new incoming calls. finishCall zeroes its timers,
     * clears controlling and disposes its three disposables.
     */
    public MultiToyController callPanel;

    /**
     * Slot 0 matches the slot startCall uses for getCallIdForSlot and inviteParticipants.
     */
    @Override
    public int getSlot() {
        return 0;
    }

    @Override
    public void onSendDataToyCommand(SendDataToyCommandBean sendDataToyCommandBean) {
        // Posts a sticky ToySendEvent only when all of these hold: the formatted values are
        // non-empty, a ChatControlUIBean is returned, it reports not connected, and
        // fixedPanelHeight is false. A null bean means nothing is posted.
        if (sendDataToyCommandBean.getData() != null) {
            String commandValues = ChatToyUtils.formatCommandValues(sendDataToyCommandBean.getData().getAll());
            if (!TextUtils.isEmpty(commandValues)) {
                ChatControlUIBean controlUIBean = android.support.v4.media.c_2.e();
                if (null != controlUIBean && !controlUIBean.isConnected()) {
                    if (!ChatBottomMultiFunctionView.fixedPanelHeight) {
                        AppManager.postStickyEvent(new ToySendEvent(commandValues));
                    }
                }
            }
        }
    }

    @Override
    public void onSendDataToyCtrl(SendDataToyCtrlBean sendDataToyCtrlBean) {
    }

    @Override
    public void onCallAcceptOrReject(IntActivityAcceptOrRejectResEvent responseEvent) {
        LogUtils.i("onCallAcceptOrReject");
        if (responseEvent == null) return;
        // 接受或拒绝
        if (!TextUtils.equals(callId, responseEvent.getCallId())) return;
        // Accepted: toy state is refreshed and arrival is reported before the panel starts
        // control.
        if (responseEvent.getResCode() == 1) {
            refreshToyState();
            ActivityCallManager.Holder.instance.reportArrival(callId);
            callPanel.startControl();
        } else {
            // Rejected: end type 2 and action 2, with the peer from the session control bean as
            // the ending user when that bean exists. The call is then stopped without a payload
            // and the message is finished with destroy true.
            controlMessage.getToyCtrlElem().setEndType(2);
            controlMessage.getToyCtrlElem().setCallAction(2);
            ChatControlUIBean controlUIBean = WearData.getInstance().getIMSession().getChatControlBean();
            if (controlUIBean != null) {
                controlMessage.getToyCtrlElem().setEndUserId(controlUIBean.getUserId());
            }
            ActivityCallManager.Holder.instance.stopCall(callId, null, false);
            finishCall(true);
        }
    }

    /**
     * Writes the intended outcome before asking the call manager. Accept sets end type 0 and
     * action 1; decline sets 2/2 with the local user as the ending user.
     */
    public void replyControlInvitation(boolean accept) {
        if (accept) {
            controlMessage.getToyCtrlElem().setEndType(0);
            controlMessage.getToyCtrlElem().setCallAction(1);
        } else {
            controlMessage.getToyCtrlElem().setEndType(2);
            controlMessage.getToyCtrlElem().setCallAction(2);
            controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        }
        ActivityCallManager callManager = ActivityCallManager.Holder.instance;
        boolean result = callManager.respondToInvite(callId, null, accept);
        LogUtils.i("replyControlInvitation", callId,  result, accept);
        // On success with accept, the order is refreshToyState, then startControl, then
        // reportArrival. On success with decline, the call is stopped and finished.
        if (result) {
            if (accept) {
                refreshToyState();
                callPanel.startControl();
                callManager.reportArrival(callId);
            } else {
                callManager.stopCall(callId, null, false);
                finishCall(true);
            }
        } else {
            // When respondToInvite fails, the fields written above are overwritten with 7/3 and
            // the local user id. The call is then torn down the same way as on decline, whatever
            // the answer was.
            controlMessage.getToyCtrlElem().setEndType(7);
            controlMessage.getToyCtrlElem().setCallAction(3);
            controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            callManager.stopCall(callId, null, false);
            finishCall(true);
        }
    }

    /**
     * The IxveNor event is posted before the guards, so it goes out even when the call is then
     * ignored. The id comparison checks the bean against itself, so it never returns.
     */
    @Override
    public void onCallStart(CallInfoBean callInfoBean, List<IntActivityInviteReqBean.UserInfo> userInfos) {
        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(true));
        LogUtils.i("onCallStart");
        if (callPanel.controlling) return;
        if (callPanel.inviting) return;
        if (callInfoBean == null) return;
        if (!TextUtils.equals(callInfoBean.getCallId(), callInfoBean.getCallId()))
            return;
        callInfoBean.getType();
    }

    @Override
    public void onCallInviteYou(IntActivityInviteYouResEvent inviteSendResEvent, List<IntActivityInviteReqBean.UserInfo> userInfos) {
        LogUtils.i("onCallInviteYou");
        // 判断当前是否需要邀请
        if (callPanel.controlling) return;
        if (callPanel.inviting) return;
        if (inviteSendResEvent == null) return;
        if (userInfos == null) return;
        if (userInfos.isEmpty()) return;
        // 映射UI
        IntActivityInviteReqBean.UserInfo userInfo = null;
        // Picks the user whose id equals the inviter, provided the tracked call for this call id
        // has type 0. The type check sits inside the loop, so it runs for each user until a match
        // is found. With no match the method returns before any state changes.
        for (IntActivityInviteReqBean.UserInfo ui : userInfos) {
            if (TextUtils.equals(ui.getUserId(), inviteSendResEvent.getInviter())
                    && CallIdTracker.getInstance().findCallById(inviteSendResEvent.getCallId()).getType() == 0) {
                userInfo = ui;
                break;
            }
        }
        if (userInfo == null) return;
        ChatControlUIBean controlBean;
        // Reuses the returned ChatControlUIBean when there is one, otherwise starts a new one.
        // Either way it is overwritten with the inviter's profile and marked not self.
        if (android.support.v4.media.c_2.e() == null) {
            controlBean = new ChatControlUIBean();
        } else {
            controlBean = android.support.v4.media.c_2.e();
        }
        controlBean.setAvatar(userInfo.getAvatar());
        controlBean.setUserId(userInfo.getUserId());
        controlBean.setNickname(userInfo.getNickname());
        controlBean.setChatStatus(userInfo.getChatStatus());
        controlBean.setSelf(false);
        // 保存配置
        WearData.getInstance().getIMSession().setChatControlBean(controlBean);
        // Built with isSelf false, so the inviter is the sender and the local user is the
        // recipient.
        buildControlMessage(false);
        ToyBindManager.Holder.instance.reportToys();
        refreshToyState();
        this.callId = inviteSendResEvent.getCallId();
        ChatControlUIBean chatControlHolder = android.support.v4.media.c_2.e();
        // Clears the multi-user toy list before the new call, as startCall also does.
        BleManager.getInstance().toySession.setMultiUserToys(null);
        // The notification is shown only when AppUtils.isAppForeground() is false, which the comment marks as the
        // background case. Auto-accepted invites and a disabled toy-call setting get no
        // notification.
        if (!AppUtils.isAppForeground()) {
            if (chatControlHolder != null) {
                // 后台时发送控制邀请通知
                NotificationHelper notificationHelper = NotificationHelper.getInstance();
                // A "default_accept" business type marks an auto-accepted invite. That value also
                // chooses the branch further down.
                boolean autoAccept = TextUtils.equals("default_accept", inviteSendResEvent.getBusinessType());
                AppNotificationConfigBean notificationConfig = WearData.getInstance().getAppSession()
                        .getAppNotificationConfigBean();
                if (notificationConfig.isToyControlCalls() && !autoAccept) {
                    // The helper's NotificationManager is fetched lazily from the system service
                    // the first time it is needed.
                    if (notificationHelper.notificationManager == null) {
                        notificationHelper.notificationManager = (NotificationManager) AppManager.sApp.getSystemService("notification");
                    }
                    BzzIMNotificationBean notificationBean = new BzzIMNotificationBean();
                    notificationBean.setNotifyId(j_2.a());
                    notificationBean.setUserId(chatControlHolder.getUserId());
                    notificationBean.setNickname(chatControlHolder.getNickname());
                    notificationBean.setAvatar(chatControlHolder.getAvatar());
                    notificationBean.setChatStatus(chatControlHolder.getChatStatus());
                    // Type 200 is the same value passed to createChannel below.
                    notificationBean.setType(200);
                    notificationBean.setTitle(chatControlHolder.getNickname());
                    notificationBean.setContent(notificationConfig.isShowPreviewText()
                            ? f0_2.a(com.cylalia.buzzee.base.R.string.setting_notification_push5_text1)
                            : f0_2.c(com.cylalia.buzzee.base.R.string.setting_notification_push7_text1, 1));
                    notificationBean.setChannelType("CHANNEL_ANDROID_BACKGROUND");
                    // Opens the app's own launch activity. The notification bean travels as JSON
                    // under the "data" extra.
                    Intent launchIntent = AppManager.sApp.getPackageManager()
                            .getLaunchIntentForPackage(AppManager.sApp.getPackageName());
                    launchIntent.addFlags(67108864);
                    Bundle bundle = android.support.v4.media.c_2.b("type", "notify_im");
                    bundle.putString("data", GsonUtils.toJson(notificationBean));
                    launchIntent.putExtras(bundle);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The PendingIntent flag value depends on the SDK level: below 31 one value is
                    // used, and from 31 on another.
                    int flags = sdkInt < 31 ? 134217728 : 67108864;
                    // The request code comes from a random UUID hash, so each invite gets its own
                    // PendingIntent instead of matching an earlier one that has the same intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(AppManager.sApp, UUID.randomUUID().hashCode(),
                            launchIntent, flags);
                    // Notification channels exist only from API 26, so the channel is created only
                    // on those versions.
                    if (sdkInt >= 26) {
                        notificationHelper.notificationManager.createNotificationChannel(notificationHelper.createChannel(200, notificationConfig));
                    }
                    // With preview text on, Glide loads the avatar as a bitmap with rounded
                    // corners of radius 10. The result goes to a NotificationTarget that holds the
                    // helper, config, bean and pending intent.
                    if (notificationConfig.isShowPreviewText()) {
                        String avatarUrl = ImageLoader.getResourceUrl(notificationBean.getAvatar());
                        RequestOptions errorOptions = new RequestOptions().error(com.cylalia.buzzee.base.R.drawable.default_avatar);
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        Glide.with(AppManager.sApp.getApplicationContext()).asBitmap().apply(options)
                                .load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(new NotificationTarget(notificationHelper, notificationConfig, notificationBean, pendingIntent));
                    } else {
                        // Without preview text, the channel id depends on the toy-control sound
                        // setting. The notification is posted under id 9004, which finishCall
                        // cancels.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppManager.sApp,
                                notificationConfig.isToyControlCallSound()
                                ? "com.tophy.android.notify.multi_control_sound_channel"
                                : "com.tophy.android.notify.multi_control_mute_channel")
                                .setContentText(notificationBean.getContent()).setSmallIcon(com.cylalia.buzzee.base.R.drawable.bzz_icon_round)
                                .setContentIntent(pendingIntent).setAutoCancel(true).setCategory("msg").setVisibility(1);
                        notificationHelper.notificationManager.notify(9004, builder.build());
                    }
                }
            }
        }
        // Auto-accept answers the invite at once. Success starts control and posts
        // ControlResultEvent(0). Failure marks 7/3 with the local user, stops and finishes the
        // call, and posts ControlResultEvent(-2).
        if (TextUtils.equals("default_accept", inviteSendResEvent.getBusinessType())) {
            controlMessage.getToyCtrlElem().setEndType(0);
            controlMessage.getToyCtrlElem().setCallAction(1);
            ActivityCallManager callManager = ActivityCallManager.Holder.instance;
            boolean inviteResult = callManager.respondToInvite(callId,null,true);
            if (inviteResult) {
                callPanel.startControl();
                AppManager.postStickyEvent(new ControlResultEvent(0));
            } else {
                controlMessage.getToyCtrlElem().setEndType(7);
                controlMessage.getToyCtrlElem().setCallAction(3);
                controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                callManager.stopCall(callId,null,false);
                finishCall(true);
                AppManager.postStickyEvent(new ControlResultEvent(-2));
            }
        } else {
            MultiToyController panel = this.callPanel;
            String userId = userInfo.getUserId();
            String avatar = userInfo.getAvatar();
            String nickname = userInfo.getNickname();
            // Otherwise the invite view is shown. After a 350 ms delay, a u_2 task built from the
            // inviter's id, avatar and nickname and the value 4 runs on the main handler.
            panel.showInviteView(true);
            u_2 delayedTask = new u_2(userId, avatar, nickname, 4);
            ThreadUtils.getMainHandler().postDelayed(delayedTask, 350L);
        }
    }

    @Override
    public void onCallStop(CallInfoBean callInfoBean, String callId, String jsonBean) {
        // The event is posted before any guard, so it goes out even with no controlMessage.
        // Nothing further happens when no ChatControlUIBean is returned.
        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(false));
        if (this.controlMessage == null) return;
        if (android.support.v4.media.c_2.e() != null) {
            // The callId parameter holds a reason key, not the call's id. The current call is
            // stopped through this.callId. Arrow cases do not fall through, and any other key
            // leaves the end fields as they were but still stops and finishes the call.
            switch (callId) {
                case "call_stop" -> {
                    // The end type and action come from the JSON payload, which is the same
                    // MultiToyStopDataBean type that sendStopCall serializes. For example, a
                    // payload with end type 5 is copied with no notification. A null parse result
                    // falls back to 6/4.
                    MultiToyStopDataBean stopDataBean = GsonUtils.fromJson(jsonBean,MultiToyStopDataBean.class);
                    if (stopDataBean != null) {
                        this.controlMessage.getToyCtrlElem().setEndType(stopDataBean.getEndType());
                        this.controlMessage.getToyCtrlElem().setCallAction(stopDataBean.getCallAction());
                        // End types 3 and 4 get a chat notification only in the background, the
                        // same AppUtils.isAppForeground() test as for invites.
                        if ((stopDataBean.getEndType() == 3 || stopDataBean.getEndType() == 4)) {
                            if (!AppUtils.isAppForeground()) {
                                NotificationHelper.getInstance().sendImNotification(this.controlMessage);
                            }
                        }
                    } else {
                        this.controlMessage.getToyCtrlElem().setEndType(6);
                        this.controlMessage.getToyCtrlElem().setCallAction(4);
                    }
                    ChatControlUIBean chatControlHolder = android.support.v4.media.c_2.e();
                    // For a "call_stop" key, the peer is recorded as the ending user.
                    if (chatControlHolder != null) {
                        this.controlMessage.getToyCtrlElem().setEndUserId(chatControlHolder.getUserId());
                    }
                }
                case "heartbeat" -> {
                    // A heartbeat stop records 6/4 with the local user as the ending user.
                    this.controlMessage.getToyCtrlElem().setEndType(6);
                    this.controlMessage.getToyCtrlElem().setCallAction(4);
                    this.controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                }
            }

            LogUtils.i("onCallStop", this.callId, callId,  this.controlMessage.getToyCtrlElem().getEndType(), this.controlMessage.getToyCtrlElem().getCallAction());
            ActivityCallManager callManager = ActivityCallManager.Holder.instance;
            callManager.stopCall(this.callId, null, false);
            finishCall(true);
        }
    }

    @Override
    public void onCallError(CallInfoBean callInfoBean, String code) {
        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(false));
        LogUtils.i("onCallError");
        // With a current call id, the call is marked 7/3 with the local user, stopped and
        // finished. Without one, only the call id from callInfoBean is stopped: no message is sent
        // and local state is untouched.
        if (!TextUtils.isEmpty(this.callId)) {
            this.controlMessage.getToyCtrlElem().setEndType(7);
            this.controlMessage.getToyCtrlElem().setCallAction(3);
            this.controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            ActivityCallManager callManager = ActivityCallManager.Holder.instance;
            callManager.stopCall(this.callId, null, false);
            finishCall(true);
        } else {
            ActivityCallManager.Holder.instance
                    .stopCall(callInfoBean.getCallId(),null,false);
        }
    }

    @Override
    public void onCallStopAll() {
        LogUtils.i("onCallStopAll");
       // From value 1 records end type 6 with the peer as the ending user.
       stopCall(1);
    }

    @Override
    public void onCallChangeCallInfo(CallInfoBean callInfoBean, String closeType) {
        LogUtils.i("onCallChangeCallInfo");
    }

    @Override
    public void onCallChangeUserToys(List<ToyCommonBindResBean> toyCommonBindBeans, List<ToyCommonBindResBean> servToyList) {
        LogUtils.i("onCallChangeUserToys", GsonUtils.toJson(toyCommonBindBeans));
        // A null list keeps the previous bindToys. refreshToyState still runs in that case.
        if (toyCommonBindBeans != null) {
            this.bindToys = toyCommonBindBeans;
        }
        refreshToyState();
    }

    @Override
    public void onRecvNewMessage(List<BzzIMMessage> list, boolean isHistory) {
        // Only messages from the current control peer count; a ChatControlUIBean is fetched again
        // for each message. A changed avatar or nickname is copied into the panel's chatBean (when
        // it is for the same user), into the control bean (saved back to the session) and into
        // controlMessage.
        for (int i = 0; i < list.size(); i++) {
            BzzIMMessage sMsg = list.get(i);
            String senderId = BzzMessageHelper.getRealPeerId(sMsg);
            String nickname = BzzMessageHelper.getPeerNickname(sMsg);
            String avatar = BzzMessageHelper.getPeerFaceUrl(sMsg);
            ChatControlUIBean controlBean = android.support.v4.media.c_2.e();
            if (controlBean == null) continue;
            if (!TextUtils.equals(controlBean.getUserId(), senderId)) continue;
            if (!TextUtils.equals(controlBean.getAvatar(), avatar)) {
                // 更新头像
                ChatMessageUiBean chatMessage = this.callPanel.chatBean;
                if (chatMessage != null && TextUtils.equals(chatMessage.getUserId(),senderId)) {
                    this.callPanel.chatBean.setAvatar(avatar);
                }
                controlBean.setAvatar(avatar);
                WearData.getInstance().getIMSession().setChatControlBean(controlBean);
                // 更新控制消息
                if (controlMessage != null) {
                    // When controlMessage was built as self, the peer is its recipient, so the To
                    // fields change. Otherwise the peer is the sender, so the sender fields
                    // change.
                    if (controlMessage.isSelf()) {
                        controlMessage.setToFaceUrl(avatar);
                    } else {
                        controlMessage.setFaceUrl(avatar);
                    }
                }
            }
            // For example, if the peer renames from A to B, the check finds "A" not equal to "B",
            // so B is written to the bean and saved, and the matching name field on controlMessage
            // is updated.
            if (!TextUtils.equals(controlBean.getNickname(), nickname)) {
                // 更新昵称
                ChatMessageUiBean chatMessage = this.callPanel.chatBean;
                if (chatMessage != null && TextUtils.equals(chatMessage.getUserId(),senderId)) {
                    this.callPanel.chatBean.setNickname(nickname);
                }
                controlBean.setNickname(nickname);
                WearData.getInstance().getIMSession().setChatControlBean(controlBean);
                // 更新控制消息
                if (controlMessage != null) {
                    if (controlMessage.isSelf()) {
                        controlMessage.setToNickname(nickname);
                    } else {
                        controlMessage.setNickname(nickname);
                    }
                }
            }
        }
    }

    @Override
    public void onRecvMessageModified(List<BzzIMMessage> sentMessages) {
    }

    public CallControlManager() {
        // Registers for IM message callbacks and call callbacks as soon as the instance is
        // created.
        IMManager.getInstance().dispatcher.listeners.add(this);
        ActivityCallManager.Holder.instance.addListener(this);
    }

    /**
     * Requires the session control bean to hold the peer, because every step below reads it. The
     * message is built with isSelf true, so the local user is the sender.
     */
    public void startCall(String businessType) {
        ToyBindManager.Holder.instance.reportToys();
        this.callId = CallIdTracker.getInstance().getCallIdForSlot(0);
        buildControlMessage(true);
        // Only the peer is invited. userInfos lists two entries, the local user first and then the
        // peer.
        ArrayList<String> member = new ArrayList<>();
        member.add(WearData.getInstance().getIMSession().getChatControlBean().getUserId());
        ArrayList<IntActivityInviteReqBean.UserInfo> userInfos = new ArrayList<>();
        IntActivityInviteReqBean.UserInfo us = new IntActivityInviteReqBean.UserInfo();
        us.setUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        us.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        us.setAvatar(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        us.setChatStatus(WearData.getInstance().getIMSession().getChatControlBean().getChatStatus());
        userInfos.add(us);
        IntActivityInviteReqBean.UserInfo ir = new IntActivityInviteReqBean.UserInfo();
        ir.setUserId(WearData.getInstance().getIMSession().getChatControlBean().getUserId());
        ir.setNickname(WearData.getInstance().getIMSession().getChatControlBean().getNickname());
        ir.setAvatar(WearData.getInstance().getIMSession().getChatControlBean().getAvatar());
        ir.setChatStatus(WearData.getInstance().getIMSession().getChatControlBean().getChatStatus());
        userInfos.add(ir);
        BleManager.getInstance().toySession.setMultiUserToys(null);
        ActivityCallManager.Holder.instance.inviteParticipants(0, this.callId, businessType, member, userInfos, new ActionListener() {
            @Override
            public void onSuccess(Object data) {
                List<IntActivityInviteResBean.Data> data1 = (List<IntActivityInviteResBean.Data>) data;
                for (IntActivityInviteResBean.Data data2 : data1) {
                    if (TextUtils.equals(WearData.getInstance().getIMSession().getChatControlBean().getUserId(), data2.getUserId())) {
                        // Busy code 1 records end type 5 and shows a toast. Code 2 changes
                        // nothing. Code 3 marks the message unsupported and falls through to the
                        // handling for 4 and 5, which records 7/3. For example, code 3 with
                        // "default_accept" gives unsupported, 7/3 and a stopped call, with no
                        // finishCall, and then ControlResultEvent(3).
                        switch (data2.getBusyCode()) {
                            case 1:
                                controlMessage.getToyCtrlElem().setEndType(5);
                                controlMessage.getToyCtrlElem().setCallAction(3);
                                controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                                ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                                // finishCall(false) runs only for non-auto-accept invites.
                                // Auto-accept callers learn the outcome from the
                                // ControlResultEvent instead.
                                if (!TextUtils.equals(businessType, "default_accept")) {
                                    // 结束邀请UI
                                    finishCall(false);
                                    ToastUtils.showShort(f0_2.a(com.cylalia.buzzee.appmessage.R.string.overall_save_notice1));
                                }
                                break;
                            case 2:
                                break;
                            case 3:
                                // 对方不支持玩具控制
                                controlMessage.setUnsupport(true);
                            case 4:
                            case 5:
                                controlMessage.getToyCtrlElem().setEndType(7);
                                controlMessage.getToyCtrlElem().setCallAction(3);
                                controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                                ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                                if (!TextUtils.equals(businessType, "default_accept")) {
                                    // 结束邀请UI
                                    finishCall(false);
                                }
                                break;
                        }
                        if (TextUtils.equals(businessType, "default_accept")) {
                            AppManager.postStickyEvent(new ControlResultEvent(data2.getBusyCode()));
                        }
                    }
                }
            }

            // The call is stopped first and then marked 7/3 with the local user. Auto-accept posts
            // ControlResultEvent(-2) without finishing; other invites finish with destroy true.
            @Override
            public void onError(int code, String message) {
                ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                // 未知错误
                controlMessage.getToyCtrlElem().setEndType(7);
                controlMessage.getToyCtrlElem().setCallAction(3);
                controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                if (TextUtils.equals(businessType, "default_accept")) {
                    AppManager.postStickyEvent(new ControlResultEvent(-2));
                } else {
                    // 结束邀请UI
                    finishCall(true);
                }
            }
        });
    }

    /**
     * Reads both profiles from the session control bean and the user session, so both must be set.
     * isSelf true makes the local user the sender and the peer the recipient; false reverses them.
     * The new message replaces controlMessage.
     */
    public final void buildControlMessage(boolean isSelf) {
        BzzIMMessage message = IMManager.getInstance().dispatcher.createToyCtrlMsg(301, "", 0, 0);
        message.setChatStatus(WearData.getInstance().getIMSession().getChatControlBean().getChatStatus());
        message.setTimestamp(System.currentTimeMillis());
        if (isSelf) {
            message.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
            message.setFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
            message.setFromId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            message.setToNickname(WearData.getInstance().getIMSession().getChatControlBean().getNickname());
            message.setToFaceUrl(WearData.getInstance().getIMSession().getChatControlBean().getAvatar());
            message.setToId(WearData.getInstance().getIMSession().getChatControlBean().getUserId());
        } else {
            message.setNickname(WearData.getInstance().getIMSession().getChatControlBean().getNickname());
            message.setFaceUrl(WearData.getInstance().getIMSession().getChatControlBean().getAvatar());
            message.setFromId(WearData.getInstance().getIMSession().getChatControlBean().getUserId());
            message.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
            message.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
            message.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        }
        controlMessage = message;
    }

    /**
     * Returns when there is no message or no call id. From value 1 records end type 6 with the
     * peer when the bean exists; any other value records end type 1 with the local user. The
     * action is always 4. For example, stopCall(0) sends MultiToyStopDataBean(1, 4).
     */
    public void stopCall(int from) {
        if (this.controlMessage == null) return;
        if (TextUtils.isEmpty(this.callId)) return;
        if (from == 1) {
            controlMessage.getToyCtrlElem().setEndType(6);
            if (WearData.getInstance().getIMSession().getChatControlBean() != null) {
                controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getIMSession().getChatControlBean().getUserId());
            }
        } else {
            controlMessage.getToyCtrlElem().setEndType(1);
            controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        }
        controlMessage.getToyCtrlElem().setCallAction(4);
        sendStopCall(new MultiToyStopDataBean(controlMessage.getToyCtrlElem().getEndType(), controlMessage.getToyCtrlElem().getCallAction()));
        finishCall(true);
    }

    /**
     * The end type and action are serialized to JSON and sent as the stop payload with true as the
     * last argument. The other stop paths in this class pass null and false.
     */
    public final void sendStopCall(MultiToyStopDataBean dataBean) {
        String jsonObj = GsonUtils.toJson(dataBean);
        LogUtils.i("bzzStopCall", this.callId,  this.controlMessage.getToyCtrlElem().getEndType(), this.controlMessage.getToyCtrlElem().getCallAction(), dataBean.getEndType(), dataBean.getCallAction());
        ActivityCallManager callManager = ActivityCallManager.Holder.instance;
        callManager.stopCall(this.callId, jsonObj,true);
    }

    /**
     * Records and sends end type 3 with action 3 for the local user, one of the two end types that
     * onCallStop notifies about in the background.
     */
    public void stopCallLocally() {
        if (this.controlMessage == null) return;
        controlMessage.getToyCtrlElem().setEndType(3);
        controlMessage.getToyCtrlElem().setCallAction(3);
        controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        sendStopCall(new MultiToyStopDataBean(3, 3));
        finishCall(true);
    }

    /**
     * Records and sends end type 4 with action 3, again with the local user as the ending user.
     */
    public void stopCallByRemote() {
        if (this.controlMessage == null) return;
        controlMessage.getToyCtrlElem().setEndType(4);
        controlMessage.getToyCtrlElem().setCallAction(3);
        controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        sendStopCall(new MultiToyStopDataBean(4, 3));
        finishCall(true);
    }

    /**
     * Looks up the peer's bind record. It does nothing without a ChatControlUIBean, a record or a
     * non-empty toy list. The bean is connected when any listed toy is connected; the loop does
     * not stop early, but the result is the same.
     */
    public final void refreshToyState() {
        ChatControlUIBean chatControlBean = android.support.v4.media.c_2.e();
        if (chatControlBean != null) {
            ToyCommonBindResBean toyCommonBindResBean = ToyBindManager.Holder.instance.findBindByUserId(chatControlBean.getUserId());
            if (toyCommonBindResBean != null && toyCommonBindResBean.getToyList() != null && toyCommonBindResBean.getToyList().size() > 0) {
                boolean isConnected = false;
                for (ToyCommonBindReqBean.UploadToy uploadToy : toyCommonBindResBean.getToyList()) {
                    if (uploadToy.isConnected())
                    {
                        isConnected = true;
                    }
                }
                chatControlBean.setConnected(isConnected);
                // Toy functions are recomputed, and MultiToyFunUpdateEvent posted, only while the
                // controller singleton is controlling and a toy is connected.
                if (MultiToyController.getInstance().controlling) {
                    if (isConnected) {
                        chatControlBean.setToyAllFun(ChatToyUtils.getToyFunctions(toyCommonBindResBean.getToyList()));
                        AppManager.postStickyEvent(new MultiToyFunUpdateEvent());
                    }
                }
                WearData.getInstance().getIMSession().setChatControlBean(chatControlBean);
                // Posted with the default EventBus as a non-sticky event, carrying the whole
                // bindToys list, not only the peer's record.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ToyChangeEvent(bindToys));
            }
        }
    }

    public void finishCall(boolean destroy) {
        // Auto mode stops before the null check, so the panel stops even when there is no message
        // to finish.
        this.callPanel.stopAuto();
        if (this.controlMessage == null) return;
        if (android.support.v4.media.c_2.e() != null) {
            this.controlMessage.getToyCtrlElem().setDuration(WearData.getInstance().getIMSession().getChatControlBean().getControlTime());
        }
        this.controlMessage.setTimestamp(System.currentTimeMillis());
        // The destroy argument sets both the noSend and read flags. The message id is taken from
        // callId, so this step must come before callId is cleared at the end.
        this.controlMessage.setNoSend(destroy);
        this.controlMessage.setRead(destroy);
        this.controlMessage.setMsgId(callId);
        BzzIMMessage msg = this.controlMessage;
        ChatControlUIBean chatControlHolder = android.support.v4.media.c_2.e();
        List<ToyCommonBindResBean> bindBeans = this.bindToys;
        int inviteTime = 0;
        if (android.support.v4.media.c_2.e() != null) {
            // Wait time is 30 minus the session's invite time. For example, an invite time of 12
            // gives 18. It stays 0 without a control bean.
            inviteTime = 30 - WearData.getInstance().getIMSession().getChatControlBean().getInviteTime();
        }
        int logLevel = ActionLogger.index;
        if (msg != null && chatControlHolder != null && msg.getToyCtrlElem() != null) {
            BzzIMToyCtrlOnlineElem toyCtrlElem = msg.getToyCtrlElem();
            // 上报控制记录
            if (CallLogUtils.shouldReport(toyCtrlElem.getEndUserId())) {
                LogCallCtrlBean logBean = new LogCallCtrlBean();
                logBean.setOppo_user_id(chatControlHolder.getUserId());
                logBean.setControl_duration(chatControlHolder.getControlTime());
                int endType = toyCtrlElem.getEndType();
                toyCtrlElem.getCallAction();
                logBean.setControl_end_type(CallLogUtils.getControlEndType(endType));
                logBean.setWait_duration(CallLogUtils.getWaitDuration(toyCtrlElem.getEndType(), inviteTime));
                List<String> myToys = CallLogUtils.getToyAddresses(bindBeans, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                // With no bind record for the local user, the addresses of toys connected right
                // now are used. If none are connected, the list stays null.
                if (myToys == null) {
                    // 没有绑定记录时使用当前已连接的玩具
                    for (ToyProfile toy : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                        if (myToys == null) {
                            myToys = new ArrayList<>();
                        }
                        myToys.add(toy.getAddress());
                    }
                }
                logBean.setToys(myToys);
                logBean.setOppo_toy(CallLogUtils.getToyAddresses(bindBeans, chatControlHolder.getUserId()));
                List<String> toys = logBean.getToys();
                List<String> oppoToys = logBean.getOppo_toy();
                // Controller type is null when neither side has toys, 2 when both do and 1 when
                // only one does. For example, own toys [a] with no peer toys gives 1.
                logBean.setController_type(toys == null && oppoToys == null ? null
                        : Integer.valueOf(toys != null && oppoToys != null ? 2 : 1));
                CallLogUtils.fillCommonInfo(logBean);
                ActionLogger.LoggerHolder.instance.logEvent("Y0013", logBean);
            }
        }
        // The message is sent and the log written while the session control bean is still set,
        // since both read it before it is cleared below.
        IMManager.getInstance().dispatcher.sendMessage(this.controlMessage,null);
        MultiToyController panel = this.callPanel;
        BzzIMMessage finishedMessage = this.controlMessage;
        panel.controlTime = 0;
        panel.inviteTime = 0;
        // 清除控制通知
        NotificationManager notificationManager = (NotificationManager) AppManager.sApp.getSystemService("notification");
        // Cancels notification ids 9003 and 9004; 9004 is the id the invite notification uses.
        notificationManager.cancel(9003);
        notificationManager.cancel(9004);
        panel.showInviteView(false);
        panel.controlling = false;
        // Disposes the control, invite and auto disposables so their work does not go on after the
        // call.
        Disposable controlDisposable = panel.controlDisposable;
        if (controlDisposable != null) {
            controlDisposable.dispose();
        }
        Disposable inviteDisposable = panel.inviteDisposable;
        if (inviteDisposable != null) {
            inviteDisposable.dispose();
        }
        Disposable autoDisposable = panel.autoDisposable;
        if (autoDisposable != null) {
            autoDisposable.dispose();
        }
        AppManager.postStickyEvent(new ControlFloatViewEvent.RemoveControlFloatView());
        AppManager.postStickyEvent(new MultiControlPanelEvent(2));
        ToyControlManager.getInstance().release();
        // Every toy is stopped through the BLE service, not only the peer's toys.
        BleManager.getInstance().serviceManager.stopAllToys();
        // The finished message goes out as a sticky IMMessageHolder. The session control bean,
        // callId and control time are then reset, so the next call starts empty.
        AppManager.postStickyEvent(new IMMessageHolder(finishedMessage));
        WearData.getInstance().getIMSession().setChatControlBean(null);
        callId = "";
        WearData.getInstance().getIMSession().setControlTime(0);
    }
}
