/*
 * Turns offline call-merge events into local chat messages and hands them, sorted, to the shared
 * MessageSyncListener. For each event with a call id and a user list, the slot from CallIdTracker
 * picks the kind: slot 0 builds a toy-control message, slot 2 builds a video or voice call
 * message, and any other slot drops the event. fillCallMessage gives each message its common
 * fields, with the event's to-user as sender and the session user as receiver. The list then goes
 * into the listener's query callback bean, which is created on first use.
 */
package com.cylalia.buzzee.im.call;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.call.CallIdTracker;
import app.chat.send.IMManager;
import app.chat3.SecureWindowHelper;
import app.conversation.MessageSyncListener;
import app.net.IMMessageHelper;
import app.chat.send.ImMessageManager;
import chat.MessageTimeComparator;
import app.call.adapter.OfflineMergeCallback;

import com.blankj.utilcode.util.j_2;
import com.cylalia.buzzee.bzz_call.bean.CallOfflineMergeEventBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.BzzIMQureyMsgAndEventCallbackBean;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum.ToyCtrlType;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineCallMergeHandler extends OfflineMergeCallback {
    public OfflineCallMergeHandler(Object options) {
        super(2);
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE only when InstanceHolder is first touched,
     * so the handler is built lazily and only once.
     */
    public static class InstanceHolder {
        public static final OfflineCallMergeHandler INSTANCE = new OfflineCallMergeHandler(null);
    }

    /**
     * Events without a call id or with a null user list are skipped, and so is any event whose
     * to-user info is null. Empty input still ends with an empty list being passed to the callback
     * bean.
     */
    @Override
    public void resetEvents(List<CallOfflineMergeEventBean> data) {
        List<BzzIMMessage> events = new ArrayList<>();
        if (data.size() > 0) {
            for (CallOfflineMergeEventBean eventBean : data) {
                if (!TextUtils.isEmpty(eventBean.getCallId()) && eventBean.getUserInfoList() != null) {
                    // Only slots 0 and 2 have cases. The empty default means any other slot adds
                    // nothing for this event.
                    int slot = CallIdTracker.getInstance().findSlotOfCall(eventBean.getCallId());
                    switch (slot) {
                        default:
                            break;
                        case 0 :
                            ImMessageManager messageManager = IMManager.getInstance().dispatcher;
                            // A zero end type is replaced by 4 and a zero call action by 3. For
                            // example, endType 0 with callAction 5 passes 4 and 5, while endType 2
                            // with callAction 0 passes 2 and 3.
                            BzzIMMessage toyCallMessage = messageManager.createToyCtrlMsg(ToyCtrlType.CHAT_TOY_MUTUAL_CTRL, "", eventBean.getEndType() == 0 ? 4 : eventBean.getEndType(), eventBean.getCallAction() == 0 ? 3: eventBean.getCallAction());
                            IntActivityInviteReqBean.UserInfo toUserInfo = eventBean.getToUserInfo();
                            if (toUserInfo != null) {
                                fillCallMessage(eventBean, toyCallMessage, toUserInfo);
                                // The end user falls back to the to-user's id when the event has
                                // no end id.
                                toyCallMessage.getToyCtrlElem().setEndUserId(TextUtils.isEmpty(eventBean.getEndId()) ? toUserInfo.getUserId() : eventBean.getEndId());
                                events.add(toyCallMessage);
                            }
                            break;
                        case 2 :
                            List<String> businessTypeList = eventBean.getBusinessTypeList();
                            // An event with no business types is treated as a voice call.
                            if (businessTypeList.size() == 0) {
                                createVoiceCallMessage(eventBean, events);
                            } else {
                                // Only the first business type decides. "call_video" gives a video
                                // message, "call_voice" or an empty entry gives a voice message,
                                // and any other value adds nothing.
                                String businessType = businessTypeList.get(0);
                                switch (businessType) {
                                    case "call_video":
                                        // Unlike the toy-control case, the end user here is always
                                        // the to-user and the event's end id is ignored.
                                        BzzIMMessage videoCallMessage = IMManager.getInstance().dispatcher.createVideoCallMsg(0, 4, 3);
                                        IntActivityInviteReqBean.UserInfo videoUserInfo = eventBean.getToUserInfo();
                                        if (videoUserInfo != null) {
                                            fillCallMessage(eventBean, videoCallMessage, videoUserInfo);
                                            videoCallMessage.getVideoCallElem().setEndUserId(videoUserInfo.getUserId());
                                            events.add(videoCallMessage);
                                        }
                                        break;
                                    case "call_voice":
                                    case "":
                                        createVoiceCallMessage(eventBean, events);
                                        break;
                                }
                            }
                            break;
                    }
                }
            }

        }
        // With zero or one message there is nothing to reorder, so the sort is skipped.
        if (events.size() > 1) {
            Collections.sort(events, new MessageTimeComparator());
        }
        MessageSyncListener syncListener = MessageSyncListener.SingletonHolder.INSTANCE;
        // The callback bean is created on first use, so the events are stored even if nothing set
        // it up before.
        if (syncListener.queryCallbackBean == null) {
            syncListener.queryCallbackBean = new BzzIMQureyMsgAndEventCallbackBean();
        }
        syncListener.queryCallbackBean
                .setQureyEventCallback(events);
    }

    /**
     * Only refreshes the secure-window flag through SecureWindowHelper; no event state is touched.
     */
    @Override
    public void refresh() {
        SecureWindowHelper.refreshSecureFlag();
    }

    /**
     * Appends the built message to the caller's list and also returns it. When the bean has no
     * to-user info, nothing is appended and null is returned. resetEvents relies on the append and
     * ignores the return value.
     */
    public final BzzIMMessage createVoiceCallMessage(@NonNull CallOfflineMergeEventBean bean, List<BzzIMMessage> messages) {
        BzzIMMessage voiceCallMessage = IMManager.getInstance().dispatcher.createVoiceCallMsg(0, 4, 3);
        IntActivityInviteReqBean.UserInfo voiceUserInfo = bean.getToUserInfo();
        if (voiceUserInfo != null) {
            fillCallMessage(bean, voiceCallMessage, voiceUserInfo);
            voiceCallMessage.getVoiceCallElem().setEndUserId(voiceUserInfo.getUserId());
            messages.add(voiceCallMessage);
            return voiceCallMessage;
        }
        return null;
    }

    /**
     * The message id is set to the call id. Sender name, avatar and id come from userInfo, and the
     * receiver fields come from the logged-in user. The message is marked not-to-send and unread.
     */
    public final void fillCallMessage(@NonNull CallOfflineMergeEventBean bean, @NonNull BzzIMMessage callMessage, @NonNull IntActivityInviteReqBean.UserInfo userInfo) {
        callMessage.setMsgId(bean.getCallId());
        callMessage.setChatStatus(userInfo.getChatStatus());
        callMessage.setTimestamp(bean.getLastEventTimestamp());
        callMessage.setNickname(userInfo.getNickname());
        callMessage.setFaceUrl(userInfo.getAvatar());
        callMessage.setFromId(userInfo.getUserId());
        // Reads the current session three times, so it needs a session whose user info bean is
        // present.
        callMessage.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        callMessage.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        callMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        callMessage.setNoSend(true);
        callMessage.setRead(false);
        IMMessageHelper.prepareMessage(callMessage, j_2.a());
        // This runs after prepareMessage, so the message always ends with seq 0 whatever it held
        // before.
        callMessage.setSeq(0L);
    }
}
