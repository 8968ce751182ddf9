/*
 * Sends chat messages through the shared SocketDispatcher and reports each outcome to a
 * SendListenerAdapter. dispatchSend maps the element type to a send type. For send types 3, 4 and
 * 5 without media paths, it first calls MessageMediaHelper.viewMedia with a callback object, which
 * later calls doSend or notifySendResult. doSend sends an encrypted copy of the message, and its
 * socket callback either marks the original as sent or hands it to notifySendResult; both paths
 * then run updateRoomAfterSend and onSendFinished. roomChatStatus holds per-room chat status
 * overrides that resolveChatStatus prefers over the message's own value and that
 * updateRoomAfterSend removes after a send.
 */
package app.conversation;

import android.text.TextUtils;

import app.listener.SendListener;
import app.chat.send.CallbackRunnable;
import app.chat.send.IMManager;
import app.chat.send.MessageTypeFilter;
import app.chat.send.SendListenerAdapter;
import app.chat3.MessageMediaHelper;
import app.account.DefaultSocketCallback;
import app.net.IMMessageHelper;
import app.socket.EventListener;
import app.socket.SocketCallback;
import app.socket.SocketDispatcher;
import chat.BzzMessageHelper;
import chat.ChatMessageUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;
import com.cylalia.buzzee.im.bean.request.IMChatSendMsgReqBean;
import com.cylalia.buzzee.im.bean.request.IMLovelevelUpDataTCReqBean;
import com.cylalia.buzzee.im.bean.response.IMChatSendMsgResBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import androidx.appcompat.view.a_2;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The constructor is private, so the only instance is the one in InstanceHolder; the three
 * EventListener handlers are empty.
 */
public class ChatMessageSender implements EventListener {

    /**
     * Room id to chat status override; it stays null until the first putRoomStatus, so every
     * reader checks for null first.
     */
    public ConcurrentHashMap<String, Integer> roomChatStatus;

    private ChatMessageSender() {
    }

    /**
     * Failure path shared by doSend, the three media callbacks and SendMsgCallback. Toy-control
     * and voice-call messages get status 2, and unless the call already ended their element gets
     * end type 7, call action 3 and the conversation id as ending user. Other messages get 5 for
     * "50402", 4 for "50401" and 3 for any other code, including null or empty.
     */
    public static void notifySendResult(ChatMessageSender chatMessageSender, String errCode, String errMsg, BzzIMMessage message, int type, SendListener callback) {
        if (BzzMessageHelper.isToyControlMessage(message) || BzzMessageHelper.isVoiceCallMessage(message)) {
            message.setStatus(2);
            if (!BzzMessageHelper.isVoiceCallEnded(message)) {
                int elemType = message.getElemType();
                // Element type 108 uses the voice-call element and 300 the toy-control element;
                // any other type leaves both untouched.
                if (elemType != 108) {
                    if (elemType == 300) {
                        BzzIMToyCtrlOnlineElem elem = message.getToyCtrlElem();
                        if (elem != null) {
                            elem.setEndType(7);
                            elem.setCallAction(3);
                            elem.setEndUserId(BzzMessageHelper.getConversationId(message));
                        }
                    }
                } else {
                    BzzIMVoiceCallElem voiceCall = message.getVoiceCallElem();
                    if (voiceCall != null) {
                        voiceCall.setEndType(7);
                        voiceCall.setCallAction(3);
                        voiceCall.setEndUserId(BzzMessageHelper.getConversationId(message));
                    }
                }
            }
        } else if (errCode != null) {
            if (errCode.equals("50402")) {
                message.setStatus(5);
            } else if (errCode.equals("50401")) {
                message.setStatus(4);
            } else {
                message.setStatus(3);
            }
        } else {
            message.setStatus(3);
        }
        // With no callback, only the status changes: the room override stays, no listener hears of
        // it and onSendFinished posts no local notice.
        if (callback != null) {
            // Read before updateRoomAfterSend removes the override, so the update still sees the
            // room's status.
            int chatStatus = chatMessageSender.resolveChatStatus(message, message.getChatStatus());
            // Any SendListener that is not a SendListenerAdapter throws ClassCastException here.
            SendListenerAdapter adapter = (SendListenerAdapter) callback;
            adapter.onUpdate(message, chatStatus);
            chatMessageSender.updateRoomAfterSend(false, message, type, callback);
            if (adapter.callback != null) {
                ThreadUtils.runOnUiThread(new CallbackRunnable(adapter, errCode, errMsg));
            }
            LogUtils.i("发送失败");
            // The error code is passed on so onSendFinished can post the local notice for 50401 or
            // 50402.
            chatMessageSender.onSendFinished(false, message, type, errCode, callback);
        }
    }

    /**
     * Returns -1 for a missing map, an empty id or an unknown room, so a stored -1 looks the same
     * as no override.
     */
    public int getRoomStatus(String roomId) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = roomChatStatus;
        if (concurrentHashMap == null || TextUtils.isEmpty(roomId) || !roomChatStatus.containsKey(roomId)) {
            return -1;
        }
        return roomChatStatus.get(roomId).intValue();
    }

    /**
     * Example: with "r1" mapped to 20, a message in r1 resolves to 20 whatever the fallback; a
     * message in an unmapped room gets the fallback back.
     */
    public final int resolveChatStatus(BzzIMMessage message, int fallback) {
        return getRoomStatus(message.getRoomId()) != -1 ? getRoomStatus(message.getRoomId()) : fallback;
    }

    @Override // app.socket.EventListener
    public void onSocketConnected() {
    }

    @Override // app.socket.EventListener
    public void onSocketError(String s) {
    }

    @Override // app.socket.EventListener
    public void onSocketMessage(String s) {
    }

    /**
     * Send types by element type: 102 gives 4, 105 gives 3, 106 gives 5, 107 gives 7, 108 and 300
     * give 2, 110 gives 6, and any other type 0. The send type also decides the follow-up work in
     * updateRoomAfterSend.
     */
    public void dispatchSend(BzzIMMessage message, SendListener<BzzIMMessage> callback) {
        int sendType = 0;
        int elemType = message.getElemType();
        if (elemType == 102) {
            sendType = 4;
        } else if (elemType != 110) {
            if (elemType != 300) {
                switch (elemType) {
                    case 105:
                        sendType = 3;
                        break;
                    case 106:
                        sendType = 5;
                        break;
                    case 107:
                        sendType = 7;
                        break;
                    case 108:
                        sendType = 2;
                        break;
                }
            } else {
                sendType = 2;
            }
        } else {
            sendType = 6;
        }
        switch (sendType) {
            case 3:
                MessageMediaHelper helper = MessageMediaHelper.InstanceHolder.instance;
                if (helper.hasMediaPaths(message)) {
                    doSend(sendType, message, callback);
                    return;
                } else {
                    helper.viewMedia(message, new PendingSendCallback(this, callback, sendType, message));
                    return;
                }
            case 4:
                MessageMediaHelper helper2 = MessageMediaHelper.InstanceHolder.instance;
                if (helper2.hasMediaPaths(message)) {
                    doSend(sendType, message, callback);
                    return;
                } else {
                    helper2.viewMedia(message, new UploadSendCallback(this, callback, sendType, message));
                    return;
                }
            case 5:
                MessageMediaHelper helper3 = MessageMediaHelper.InstanceHolder.instance;
                if (helper3.hasMediaPaths(message)) {
                    doSend(sendType, message, callback);
                    return;
                } else {
                    // This is the only one of the three callbacks that also forwards onStatus to
                    // the UI.
                    helper3.viewMedia(message, new ThreadedSendCallback(this, callback, sendType, message));
                    return;
                }
            case 6:
                doSend(sendType, message, callback);
                return;
            case 7:
                doSend(sendType, message, callback);
                return;
            default:
                doSend(sendType, message, callback);
                return;
        }
    }

    /**
     * Works on a copy made by a Gson round trip. Clearing paths, resetting the suffix and swapping
     * the element type therefore change only what is sent, while the original goes to the
     * listeners.
     */
    public final void doSend(final int type, final BzzIMMessage original, final SendListener<BzzIMMessage> callback) {
        BzzIMMessage wire = (BzzIMMessage) GsonUtils.fromJson(GsonUtils.toJson(original), BzzIMMessage.class);
        // The copy carries the room override, if there is one, looked up by the original's room.
        wire.setChatStatus(resolveChatStatus(original, wire.getChatStatus()));
        IMChatSendMsgReqBean req = new IMChatSendMsgReqBean();
        req.setToId(AESUtil.encryptToService(BzzMessageHelper.getRealPeerId(wire)));
        req.setMsgType(wire.getElemType());
        String clientMsgId = wire.getRealId();
        IMMessageHelper.clearLocalPaths(wire);
        wire.resetSuffix(true);
        // An unsupported message goes out as element type 107, with its real type in the backup
        // field. req.msgType was set earlier, so it still holds the real type.
        if (wire.isUnsupport()) {
            wire.setBackupElemType(wire.getElemType());
            wire.setElemType(107);
        }
        String json = GsonUtils.toJson(wire);
        req.setMsgContent(AESUtil.encryptChat(json));
        LogUtils.i(a_2.g("发送msgStr: ", json));
        req.setMsgSeq(wire.getSeq());
        // Toy-control and voice-call messages take their uuid from j_2.a() instead of the
        // message's real id.
        boolean sysMsg = BzzMessageHelper.isToyControlMessage(wire) || BzzMessageHelper.isVoiceCallMessage(wire);
        if (sysMsg) {
            clientMsgId = j_2.a();
        }
        req.setMsgUuid(clientMsgId);
        req.setAckId(j_2.a());
        req.setX(WearData.getInstance().getUserSession().getUserLoginBean().getX());
        final IMChatSendMsgReqBean finalReq = req;
        // The anonymous callback captures original, type and callback, so results update the
        // caller's message and not the copy.
        SocketDispatcher.InstanceHolder.instance.send(req, Schedulers.io(), 10, new SocketCallback() {

            @Override // app.socket.SocketCallback
            public void onFailure(Throwable error) {
                // A transport error passes an empty code: a normal message becomes status 3 and no
                // local notice is posted.
                ChatMessageSender.notifySendResult(ChatMessageSender.this, "", error.getMessage(), original, type, callback);
            }

            @Override // app.socket.SocketCallback
            public void onResponse(String response) {
                // An empty response changes nothing, and no listener is told.
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.i(a_2.g("sendMsg__response: ", response));
                    IMChatSendMsgResBean resp = (IMChatSendMsgResBean) GsonUtils.fromJson(response, IMChatSendMsgResBean.class);
                    // Success needs code 0 and non-null data; every other reply falls to the
                    // failure branch below.
                    if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                        IMChatSendMsgResBean.Data data = resp.getData();
                        BzzIMMessage bzzIMMessage = original;
                        bzzIMMessage.setChatStatus(ChatMessageSender.this.resolveChatStatus(bzzIMMessage, ((BzzIMMessage) bzzIMMessage).getChatStatus()));
                        // A server id is taken only when the message has none, but the server
                        // timestamp always replaces the local one.
                        if (TextUtils.isEmpty(original.getMsgId())) {
                            original.setMsgId(data.getMsgId());
                        }
                        original.setTimestamp(data.getMsgTimeStamp());
                        original.setStatus(2);
                        if (callback != null) {
                            ((SendListenerAdapter) callback).onUpdate(original, -1);
                            // Order on success: the UI is updated with -1, then the room override
                            // is cleared and type 6 or 7 work runs, then onSuccess, then
                            // onSendFinished with an empty code.
                            ChatMessageSender.this.updateRoomAfterSend(true, original, type, callback);
                            ((SendListenerAdapter) callback).onSuccess(original);
                            ChatMessageSender.this.onSendFinished(true, original, type, "", callback);
                        }
                    }
                    // finalReq is never null here. A null or unsuccessful resp takes the failure
                    // path.
                    if (finalReq != null && (resp == null || resp.getCode() != 0 || resp.getData() == null)) {
                        String valueOf = resp == null ? "" : String.valueOf(resp.getCode());
                        // A failure (50401 and 50402 among them) is sent with its own code, or empty
                        // when the reply is unreadable.
                        ChatMessageSender.notifySendResult(ChatMessageSender.this, valueOf, "", original, type, callback);
                    }
                }
            }
        });
    }

    /**
     * The map is created even for an empty roomId. An entry lasts until a send in that room
     * reaches updateRoomAfterSend.
     */
    public void putRoomStatus(String roomId, int status) {
        if (roomChatStatus == null) {
            roomChatStatus = new ConcurrentHashMap<>();
        }
        if (!TextUtils.isEmpty(roomId)) {
            roomChatStatus.put(roomId, Integer.valueOf(status));
        }
    }

    public static class InstanceHolder {
        public static final ChatMessageSender instance = new ChatMessageSender();
    }

    /**
     * Runs after each send that had a callback. 50402 posts a local message with
     * chat_failure_text1 and type 206, and 50401 posts one with chat_failure_text2 and type 205.
     */
    public final void onSendFinished(boolean success, BzzIMMessage message, int type, String errCode, SendListener<BzzIMMessage> callback) {
        if (!TextUtils.isEmpty(errCode)) {
            if (errCode.equals("50402")) {
                ChatMessageUtils.sendLocalMessage(message, f0_2.a(R.string.chat_failure_text1), 206);
            } else if (errCode.equals("50401")) {
                ChatMessageUtils.sendLocalMessage(message, f0_2.a(R.string.chat_failure_text2), 205);
            }
        }
        if (message != null && message.isUnsupport()) {
            ChatMessageUtils.sendNoticeIfNeeded(message);
        }
        // On success, the chat status was set from resolveChatStatus before the override was
        // removed, so a room override of 20 counts here.
        if (success && !message.isNoSend() && message.getChatStatus() == 20) {
            DefaultSocketCallback loveLevelManager = DefaultSocketCallback.getInstance();
            Objects.requireNonNull(loveLevelManager);
            IMLovelevelUpDataTCReqBean req = new IMLovelevelUpDataTCReqBean();
            req.setUserId(BzzMessageHelper.getPeerId(message));
            req.setType(10);
            SocketDispatcher.InstanceHolder.instance.send(req);
        }
    }

    /**
     * Removing the room's entry makes each override apply to one finished send only.
     */
    public final void updateRoomAfterSend(boolean success, BzzIMMessage message, int type, SendListener callback) {
        if (!(message == null || roomChatStatus == null)) {
            String roomId = message.getRoomId();
            if (!TextUtils.isEmpty(roomId) && roomChatStatus.containsKey(roomId)) {
                roomChatStatus.remove(roomId);
            }
        }
        // For type 6 on success, the messages from syncLikeMsgStatus are pushed as modified. The
        // sent message is added only when no listed message shares its room id, so the list must
        // be mutable.
        if (type == 6) {
            if (success) {
                IMManager iMManager = IMManager.getInstance();
                Objects.requireNonNull((MessageSyncListener) iMManager.messageStore);
                List<BzzIMMessage> msgList = DbMsgManager.syncLikeMsgStatus(message);
                boolean exists = false;
                Iterator<BzzIMMessage> it = msgList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (TextUtils.equals(it.next().getRoomId(), message.getRoomId())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    msgList.add(message);
                }
                // Shown again with their merged likes (sending them again would send them without end).
                if (callback != null && msgList.size() > 0) {
                    IMManager.getInstance().dispatcher.onRecvMessageModified(msgList);
                }
            }
        } else if (type == 7 && MessageTypeFilter.SingletonHolder.instance.matchesType(message)) {
            MessageTypeFilter.restoreBackupMessage(message);
            if (callback != null) {
                ((SendListenerAdapter) callback).onUpdate(message, -1);
            }
            ChatMessageUtils.sendNoticeIfNeeded(message);
        }
    }
}
