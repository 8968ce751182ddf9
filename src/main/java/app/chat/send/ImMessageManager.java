/*
 * Builds outgoing chat messages, saves and sends them, takes in received messages, pages local
 * history and deletes messages, all against the local message database. An outgoing message gets a
 * sequence number and is saved and posted to the message queue. A background task then either
 * completes it locally or hands it to MsgSendTask, with SendFailListener as the fallback. Incoming
 * messages are prepared and deduplicated, then passed to sendMessageList, where the message
 * store's filter decides how they are handled. Most database work runs on the ThreadUtils cached
 * pool, and changes reach listeners through IMManager's messageQueue and the inherited dispatch
 * methods.
 */
package app.chat.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMCardElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMInteractiveLikeElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMSysTipsElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoCallElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum;

import java.util.ArrayList;
import java.util.List;

import app.chat3.MediaDeleteCallback;
import app.chat3.MessageMediaHelper;
import app.conversation.ConversationManager;
import app.im.dispatch.MessageListenerDispatcher;
import app.net.IMMessageHelper;
import app.permission.PermissionHelper;
import callback.ActionCallback;
import app.callback.ListCallback;
import app.callback.MessageCallback;
import callback.ResultCallback2;
import app.listener.SendListener;
import chat.BzzMessageHelper;
import sender.MsgSendTask;
import sender.SendFailListener;
import sender.SendFallback;

/**
 * 消息发送
 * */
public class ImMessageManager extends MessageListenerDispatcher {

    /**
     * Guard that lets resendUnsent run once. It starts true and the first call clears it, so every
     * later call returns at once.
     */
    public boolean sending = true;

    // 只执行一次：发送中的消息置为失败，未结束的玩具控制置为结束，改动的消息重新入库
    public static void resendUnsent(ImMessageManager manager) {
        if (!manager.sending) {
            return;
        }
        manager.sending = false;
        // The toy-control and unsupported results are taken out of the sending list and then
        // appended to it, which merges the three query results into the single list the loop
        // walks.
        List<BzzIMMessage> list = new ArrayList<>(DbMsgManager.findSendingMsg());
        List<BzzIMMessage> toyCtrlList = new ArrayList<>(DbMsgManager.findToyCtryMsg());
        List<BzzIMMessage> unsupportList = new ArrayList<>(DbMsgManager.findUnsupportMsg());
        DbMsgManager.listARemoveListB(list, toyCtrlList);
        DbMsgManager.listARemoveListB(list, unsupportList);
        list.addAll(toyCtrlList);
        list.addAll(unsupportList);
        List<BzzIMMessage> changedList = new ArrayList<>();
        for (BzzIMMessage message : list) {
            boolean needSave = false;
            // Any message still at status 1 moves to status 3 and is marked for saving, whatever
            // its element type.
            if (message.getStatus() == 1) {
                message.setStatus(3);
                needSave = true;
            }
            int elemType = message.getElemType();
            // For element type 107 the message is replaced by the result of restoreBackupMessage,
            // and needSave is overwritten. A non-null result is therefore always saved, and a null
            // one is skipped even if its status was changed just above.
            if (elemType == 107) {
                message = MessageTypeFilter.restoreBackupMessage(message);
                needSave = message != null;
            } else if (elemType == 300) {
                if (BzzMessageHelper.isToyControlMessage(message) && !BzzMessageHelper.isVoiceCallEnded(message)) {
                    BzzIMToyCtrlOnlineElem toyCtrlElem = message.getToyCtrlElem();
                    if (toyCtrlElem != null) {
                        int callAction = message.getToyCtrlElem().getCallAction();
                        if (callAction == 0) {
                            toyCtrlElem.setEndType(3);
                            toyCtrlElem.setCallAction(3);
                            toyCtrlElem.setEndUserId(((ConversationManager) IMManager.getInstance().connection).currentUserId);
                            needSave = true;
                        } else if (callAction == 1) {
                            toyCtrlElem.setEndType(6);
                            toyCtrlElem.setCallAction(4);
                            toyCtrlElem.setEndUserId(((ConversationManager) IMManager.getInstance().connection).currentUserId);
                            needSave = true;
                        }
                    }
                }
            }
            // Each changed message is saved and collected, and the queue then receives the whole
            // changed list in one call, even when that list is empty.
            if (needSave) {
                DbMsgManager.saveMsg(message);
                changedList.add(message);
            }
        }
        IMManager.getInstance().messageQueue.onMessagesReceived(changedList, false, -1);
    }


    /**
     * Builds a type 200 system-tip message. Unlike the other builders, it has no input guard.
     */
    public BzzIMMessage createSysTipsMsg(String tips, int type, byte[] actionData) {
        BzzIMMessage message = new BzzIMMessage();
        BzzIMSysTipsElem sysTipsElem = new BzzIMSysTipsElem();
        sysTipsElem.setType(type);
        sysTipsElem.setText(tips);
        sysTipsElem.setData(actionData);
        message.setElemType(200);
        message.setSysTipsElem(sysTipsElem);
        return message;
    }

    /**
     * Returns null for null or empty text. Otherwise it returns a type 101 message that holds only
     * the text element, with no peer, id or status set here.
     */
    public BzzIMMessage createTextMsg(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        BzzIMMessage message = new BzzIMMessage();
        BzzIMTextElem textElem = new BzzIMTextElem();
        textElem.setText(text);
        message.setElemType(101);
        message.setTextElem(textElem);

        return message;
    }

    /**
     * The call, toy-control, card and like builders share one pattern. A negative type returns
     * null; otherwise one element is filled from the arguments and attached under a fixed element
     * type, which is 108 for voice calls.
     */
    public BzzIMMessage createVoiceCallMsg(int type, int endType, int callAction) {
        if (type < 0) {
            return null;
        }

        BzzIMMessage message = new BzzIMMessage();
        BzzIMVoiceCallElem elem = new BzzIMVoiceCallElem();
        elem.setType(type);
        elem.setEndType(endType);
        elem.setCallAction(callAction);
        message.setElemType(108);
        message.setVoiceCallElem(elem);

        return message;
    }

    /**
     * Same as the voice builder, but uses a video-call element under type 109.
     */
    public BzzIMMessage createVideoCallMsg(int type, int endType, int callAction) {
        if (type < 0) {
            return null;
        }

        BzzIMMessage message = new BzzIMMessage();
        BzzIMVideoCallElem elem = new BzzIMVideoCallElem();
        elem.setType(type);
        elem.setEndType(endType);
        elem.setCallAction(callAction);
        message.setElemType(109);
        message.setVideoCallElem(elem);

        return message;
    }

    /**
     * Toy-control messages use type 300, the type resendUnsent checks for calls that were never
     * ended.
     */
    public BzzIMMessage createToyCtrlMsg(int type, String data, int endType, int callAction) {
        if (type < 0) {
            return null;
        }

        BzzIMMessage message = new BzzIMMessage();
        BzzIMToyCtrlOnlineElem elem = new BzzIMToyCtrlOnlineElem();
        elem.setType(type);
        elem.setData(data);
        elem.setEndType(endType);
        elem.setCallAction(callAction);
        message.setElemType(300);
        message.setToyCtrlElem(elem);

        return message;
    }

    /**
     * Only the type is validated; json and desc are stored as given under type 400.
     */
    public BzzIMMessage createCardMsg(String json, int type, String desc) {
        if (type < 0) {
            return null;
        }

        BzzIMMessage message = new BzzIMMessage();
        BzzIMCardElem elem = new BzzIMCardElem();
        elem.setType(type);
        elem.setJson(json);
        elem.setDesc(desc);
        message.setElemType(400);
        message.setCardElem(elem);

        return message;
    }

    /**
     * Interactive likes use type 110, which deleteMessage skips when it picks a new last message.
     */
    public BzzIMMessage createInteractiveLikeMsg(int type, int showType) {
        if (type < 0) {
            return null;
        }

        BzzIMMessage message = new BzzIMMessage();
        BzzIMInteractiveLikeElem elem = new BzzIMInteractiveLikeElem();
        elem.setType(type);
        elem.setShowType(showType);
        message.setElemType(110);
        message.setInteractiveLikeElem(elem);

        return message;
    }

    /**
     * The whole incoming path runs on the cached pool. prepareMessage runs first, then
     * msgDeduplication picks the instance to keep, and that instance enters sendMessageList as a
     * one-element list.
     */
    public void handleIncomingMessage(final BzzIMMessage message) {
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                IMMessageHelper.prepareMessage(message, j_2.a());

                BzzIMMessage msg = DbMsgManager.msgDeduplication(message);

                // 投递到队列
                sendMessageList(CollectionUtils.newArrayList(msg));
            }
        });
    }

    // 接收的消息入库
    public void sendMessageList(final List<BzzIMMessage> msgs) {
        // Null or empty input returns before the filter is consulted, so no callback fires.
        if (msgs == null || msgs.size() <= 0) {
            return;
        }
        // The filter decides the path: onMessagesUpdated only notifies, onMessagesPreview only stores and posts, and
        // onSuccess stores, posts and also sends to listeners.
        ((app.conversation.MessageSyncListener) IMManager.getInstance().messageStore).filterMessages(msgs, new ListCallback() {
            @Override
            public void onMessagesUpdated(Object obj) {
                List<BzzIMMessage> newList = (List<BzzIMMessage>) obj;
                onRecvMessageModified(newList);
            }

            @Override
            public void onMessagesPreview(Object obj) {
                List<BzzIMMessage> list = (List<BzzIMMessage>) obj;
                saveAndPost(list);
            }


            @Override
            public void onSuccess(Object obj) {
                List<BzzIMMessage> newList = (List<BzzIMMessage>) obj;
                saveAndPost(newList);
                //发送消息给监听者
                onRecvNewMessage(newList, false);
            }

            // Saves each message and refreshes its stored name and face URL. It then posts the
            // message alone to the queue, so the queue gets one call per message rather than one
            // call for the batch.
            public final void saveAndPost(List<BzzIMMessage> list) {
                if (list != null && list.size() > 0) {
                    for (BzzIMMessage bzzIMMessage : list) {
                        DbMsgManager.saveMsg(bzzIMMessage);
                        DbMsgManager.updateMsgNameAndFaceUrl(bzzIMMessage);
                        // 投递到队列
                        IMManager.getInstance().messageQueue.onMessagesReceived(CollectionUtils.newArrayList(bzzIMMessage), false, -1);
                    }
                }
            }

            // Because filter errors are dropped, the affected messages are neither stored nor
            // dispatched.
            @Override
            public void onError(int code, String msg) {
                //无操作
            }
        });
    }

    /**
     * Returns false and calls callback.onError for an invalid message or a repeated system tip.
     * Otherwise it returns true at once and finishes on the cached pool, so true only means the
     * send was queued.
     */
    public boolean sendMessage(final BzzIMMessage msg, final MessageCallback<BzzIMMessage> callback) {
        // 判断是否重复发送
        boolean isEquidistantMessage = false;
        if (BzzMessageHelper.isInvalidMessage(msg)) {
            if (callback != null) {
                callback.onError(null, "非法发送msg");
            }
            return false;
        } else if (msg != null && msg.getElemType() == 200) {
            String peerId = BzzMessageHelper.getPeerId(msg);
            BzzIMMessage lastMessage = BzzMessageHelper.findLastMessage(peerId, false);

            if (lastMessage != null &&
            msg.getElemType() == lastMessage.getElemType() &&
            BzzIMTypeMsgEum.getSecondType(msg, msg.getElemType()) == BzzIMTypeMsgEum.getSecondType(lastMessage, lastMessage.getElemType()) &&
                    TextUtils.equals(msg.getSysTipsElem().getText(), lastMessage.getSysTipsElem().getText()) &&
                    Math.abs(lastMessage.getTimestamp() - msg.getTimestamp()) < 1000 * 60) {
                isEquidistantMessage = true;
            }
        }

        if (isEquidistantMessage) {
            if (callback != null) {
                callback.onError(null, "取消发送");
            }
            return false;
        }
        msg.setSeq(IMManager.getInstance().nextSeq());
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                // Toy-control and voice-call messages start at status 2 and all others at status
                // 1. The message is saved and posted to the queue with true before any send work,
                // so it is already stored even if sending fails later.
                if (BzzMessageHelper.isToyControlMessage(msg) || BzzMessageHelper.isVoiceCallMessage(msg)) {
                    msg.setStatus(2);
                }else {
                    msg.setStatus(1);
                }

                DbMsgManager.saveMsg(msg);
                IMManager.getInstance().messageQueue.onMessagesReceived(CollectionUtils.newArrayList(msg), true, -1);

                SendListener sendListener = new SendListenerAdapter(msg, callback);

                String peerId = BzzMessageHelper.getPeerId(msg);
                // The conversation found by peer id may be null. It is only passed on to
                // MsgSendTask and SendFailListener.
                BzzIMConversation con = ((ConversationManager) IMManager.getInstance().connection).findByToId(peerId);
                // The local path sets status 2 and keeps any existing message id. It then calls
                // sendListener.onUpdate with -1, notifies modified-message listeners and reports
                // success, in that order.
                if (msg.isNoSend()) {
                    // 不经网络发送，直接当作发送成功
                    msg.setStatus(2);
                    if (TextUtils.isEmpty(msg.getMsgId())) {
                        msg.setMsgId(j_2.a());
                    }
                    sendListener.onUpdate(msg, -1);
                    List<BzzIMMessage> list = CollectionUtils.newArrayList(msg);
                    onRecvMessageModified(list);
                    sendListener.onSuccess(msg);

                } else {
                    MsgSendTask sendTask = new MsgSendTask(msg, con, sendListener);
                    sendTask.fallback = new SendFailListener(msg, con, sendListener);

                    // checkUpload picks the route. When it returns true the task sends
                    // sendTask.message itself; when false, that message goes to the fallback set
                    // just above.
                    if (sendTask.checkUpload(msg)) {
                        sendTask.start(sendTask.message);
                    } else {
                        SendFallback fallback = sendTask.fallback;
                        if (fallback != null) {
                            fallback.send(sendTask.message);
                        }
                    }
                }
            }
        });

        return true;
    }

    /**
     * Returns false and changes nothing for a message with no id or with no stored row. The stored
     * room id and delete flag are copied in before updateMsg, so the update keeps both. A message
     * marked deleted is still updated but not announced, and the method returns false.
     */
    public boolean refreshMessage(BzzIMMessage msg) {
        BzzIMMessage lastMg;
        if (msg != null && !TextUtils.isEmpty(msg.getMsgId())) {
            lastMg = DbMsgManager.findMessageByMsgId(msg.getMsgId());
            if (lastMg != null) {
                msg.setRoomId(lastMg.getRoomId());
                msg.setDelete(lastMg.isDelete());
                DbMsgManager.updateMsg(msg);
                if (!msg.isDelete()) {
                    // 更新UI
                    IMManager.getInstance().messageQueue.onMessagesReceived(CollectionUtils.newArrayList(msg), false, -1);
                    // The dispatcher reports the message as modified, not as new, after the queue
                    // has received it.
                    IMManager.getInstance().dispatcher.onRecvMessageModified(CollectionUtils.newArrayList(msg));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike HistoryPageTask, this query is keyed on lastMessage and limit instead of a page
     * offset, with no element-type filter. A null result becomes an empty list before
     * callback.onSuccess.
     */
    public void loadC2CHistory(final String toId, final int limit, final BzzIMMessage lastMessage, final ResultCallback2<List<BzzIMMessage>> callback) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                LogUtils.i("getC2CHistoryMessageList___toId: " + toId);
                List<BzzIMMessage> list = DbMsgManager.findByFromId2ToIdLimitByLastMsg(
                        ((ConversationManager) IMManager.getInstance().connection).currentUserId, toId, limit, lastMessage, false);
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }

            @Override
            public void onSuccess(Object o) {
                List<BzzIMMessage> list = (List<BzzIMMessage>) o;
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /**
     * A null message returns at once and no callback fires. Otherwise the task deletes the row,
     * replaces the conversation's last message when needed, refreshes the queue and requests
     * storage permissions with a MediaDeleteCallback for the message. The callback's onSuccess
     * then runs with no argument.
     */
    public void deleteMessage(final BzzIMMessage msg, ActionCallback callback) {
        if (msg == null) {
            return;
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                ConversationManager manager = (ConversationManager) IMManager.getInstance().connection;
                BzzIMMessage newLastMessage = null;
                BzzIMConversation toId = null;
                if (msg != null) {
                    BzzIMConversation found = manager.findByToId(BzzMessageHelper.getPeerId(msg));
                    // A new last message is needed only when the conversation's current last
                    // message has the same room id as the deleted one.
                    if (found != null && found.getLastMessage() != null
                            && TextUtils.equals(found.getLastMessage().getRoomId(), msg.getRoomId())) {
                        // 删除的是会话最后一条消息，找出新的最后一条（跳过系统提示和互动点赞）
                        List<BzzIMMessage> list = DbMsgManager.findByFromId2ToIdLimit(manager.currentUserId, found.getToId(), 10, 0);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Scans the first ten rows returned, skipping the deleted message and
                        // types 200 and 110, and takes the first remaining item. With one row or
                        // fewer, or when all rows are skipped, null is passed to
                        // updateLastMessage. For example, rows [deleted, tip 200, text 101] give
                        // the text message.
                        if (list.size() > 1) {
                            for (BzzIMMessage item : list) {
                                if (BzzMessageHelper.isSameMessage(item, msg)) {
                                    continue;
                                }
                                if (item != null && (item.getElemType() == 200 || item.getElemType() == 110)) {
                                    continue;
                                }
                                newLastMessage = item;
                                break;
                            }
                        }
                        // The row is deleted before the conversation is updated and saved. Only
                        // this branch passes a conversation to updateConversation; the other path
                        // passes null.
                        DbMsgManager.deleteMsgById(msg);
                        manager.updateLastMessage(found, newLastMessage);
                        DbMsgManager.saveConversation(found);
                        toId = found;
                    } else {
                        DbMsgManager.deleteMsgById(msg);
                    }
                }
                IMManager.getInstance().messageQueue.updateConversation(toId);

                MessageMediaHelper mediaHelper = MessageMediaHelper.InstanceHolder.instance;
                if (msg != null) {
                    PermissionHelper.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"}, new MediaDeleteCallback(mediaHelper, msg));
                }

                return toId;
            }

            @Override
            public void onSuccess(Object msgs) {
                // 删除完成后回调
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
