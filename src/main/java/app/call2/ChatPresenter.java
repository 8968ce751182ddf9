/*
 * Relays IM events to the chat screens registered in listeners, for the single chat described by
 * chatMessage. The constructor adds this object to the IMManager dispatcher and message-queue
 * listener lists and registers it with AppManager, and the two @Subscribe methods take EventBus
 * events on the main thread. chatMessage must be set before IM callbacks arrive, since most
 * handlers read it without a null check. Incoming messages are first filtered by the peer key
 * built from chatMessage, then handed to the listener whose getChatUserId matches the message's
 * sender or receiver. loadHistory marks the conversation read and then requests unread counts,
 * each step on an IO thread.
 */
package app.call2;

import android.text.TextUtils;

import callback.ActionCallback;
import callback.ChatListener;
import app.im.listener.ConversationListener;
import app.im.listener.MessageListener;
import callback.ResultCallback2;
import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.chat.send.MarkConversationReadTask;
import app.chat.send.UnreadCountTask;
import app.match.DislikeOrLikeBean;
import app.model.holder.IMMessageHolder;
import app.permission.AppManager;
import chat.BzzMessageHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenter implements MessageListener, ConversationListener, ChatListener {

    public ArrayList<ChatListener> listeners = new ArrayList<>();

    public String currentFromId;

    public ChatMessageUiBean chatMessage;

    public BzzIMConversation conversation;

    public ChatPresenter() {
        IMManager.getInstance().dispatcher.listeners.add(this);
        IMManager.getInstance().messageQueue.listeners.add(this);
        AppManager.register(this);
    }

    /**
     * For chat type 1 the key is the user id followed by a fixed suffix, so user "42" gives "42"
     * plus that suffix; any other type gives plain "42". isMatchingMessage builds the same key
     * inline.
     */
    public String getChatKey() {
        return chatMessage.getChatType() == 1 ? chatMessage.getUserId() + "IxveNor" : chatMessage.getUserId();
    }

    /** The open chat takes its conversation again (its intimacy level changed: UpdateIntimacyLevelRunnable). */
    @Override
    public void onConversationsRemoved(List<BzzIMConversation> conversations) {
        for (BzzIMConversation conversation : conversations) {
            if (TextUtils.equals(conversation.getToId(), chatMessage.getUserId())) {
                this.conversation = conversation;
                onConversationFound(this.conversation);
                break;
            }
        }
    }

    /**
     * Only the first conversation in the list is used, and an empty list does nothing;
     * onConversationChanged then forwards it only to listeners whose chat user id equals its toId.
     */
    @Override
    public void onConversationsAdded(List<BzzIMConversation> conversationList) {
        for (BzzIMConversation conversation : conversationList) {
            if (conversationList.size() > 0) {
                onConversationChanged(conversation);
                break;
            }
        }
    }

    /**
     * Takes the first conversation addressed to the open chat's user. The status only moves
     * upward: status 1 with type 2 becomes 2 and chatMessage is posted as a sticky event, while
     * type 1 or lower leaves it unchanged and posts nothing.
     */
    @Override
    public void onConversationsUpdated(List<BzzIMConversation> conversations) {
        for (BzzIMConversation conversation : conversations) {
            if (!TextUtils.equals(conversation.getToId(), chatMessage.getUserId())) {
                continue;
            }
            this.conversation = conversation;
            if (chatMessage.getChatStatus() < conversation.getType()) {
                chatMessage.setChatStatus(conversation.getType());
                AppManager.postStickyEvent(chatMessage);
            }
            break;
        }
    }

    /**
     * Only the first listener in the list receives the result.
     */
    @Override
    public void onLikeResult(DislikeOrLikeBean evt) {
        if (hasListeners()) {
            for (ChatListener listener : listeners) {
                listener.onLikeResult(evt);
                break;
            }
        }
    }

    @Override
    public void onRecvMessageModified(List<BzzIMMessage> messages) {
        for (BzzIMMessage msg : messages) {
            if (msg != null && isMatchingMessage(msg)) {
                onMessageChanged(msg);
            }
        }
    }

    /**
     * loadHistory runs for every batch, before filtering, even when no message belongs to this
     * chat. currentFromId ends up holding the sender of the last message in the batch.
     */
    @Override
    public void onRecvNewMessage(List<BzzIMMessage> messages, boolean fromArriveQueue) {
        loadHistory(false);
        if (messages != null && messages.size() > 0) {
            for (BzzIMMessage msg : messages) {
                currentFromId = msg.getFromId();
                if (isMatchingMessage(msg)) {
                    onNewMessage(msg);
                }
            }
        }
    }

    /**
     * Toy-end messages never match, whatever their peer, so they reach listeners only through
     * onMultiBzzIMMessageEvent.
     */
    public boolean isMatchingMessage(BzzIMMessage message) {
        if (isToyEndMessage(message)) {
            return false;
        }
        // 拼接 chatKey
        String peerId = chatMessage.getUserId();
        if (chatMessage.getChatType() == 1) {
            peerId = peerId + "IxveNor";
        }
        // 获取消息的 peerId
        String messagePeerId = BzzMessageHelper.getPeerId(message);

        // 判断消息是否匹配
        if (TextUtils.equals(messagePeerId, peerId)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * True only when the message carries a toy control element whose end type is 0.
     */
    public boolean isToyEndMessage(BzzIMMessage message) {
        return message != null && message.getToyCtrlElem() != null && message.getToyCtrlElem().getEndType() == 0;
    }
    /**
     * Only the first listener receives the conversation, with no id check.
     */
    @Override
    public void onConversationFound(BzzIMConversation conversation) {
        if (hasListeners()) {
            for (ChatListener listener : listeners) {
                listener.onConversationFound(conversation);
                break;
            }
        }
    }

    /**
     * Unlike the other forwarders, every listener receives the draft text.
     */
    @Override
    public void onDraftText(String draftText) {
        if (hasListeners()) {
            for (ChatListener listener : listeners) {
                listener.onDraftText(draftText);
            }
        }

    }

    /**
     * Prefers the conversation's toId, falls back to the chat user id, and returns an empty string
     * when neither is set.
     */
    @Override
    public String getChatUserId() {
        BzzIMConversation conversation = this.conversation;
        if (conversation != null) {
            return conversation.getToId();
        }
        ChatMessageUiBean chatMessage = this.chatMessage;
        if (chatMessage != null) {
            return chatMessage.getUserId();
        }
        return "";
    }

    /**
     * Does nothing until both conversation and chatMessage are set. The unread-count step is
     * started only from the mark-read success callback, so it always follows a completed
     * mark-read, and an error at either step ends the chain with no further work.
     */
    public void loadHistory(boolean refreshList) {
        if (conversation != null && chatMessage != null) {
            ConversationManager manager = IMManager.getInstance().messageQueue;
            String conversationId = conversation.getConversationId();
            ActionCallback readCallback = new ActionCallback() {
                @Override
                public void onSuccess() {
                    ConversationManager conversationManager = IMManager.getInstance().messageQueue;
                    ResultCallback2 totalCallback = new ResultCallback2() {
                        @Override
                        public void onSuccess(Object result) {
                            // The unread-count task's result is treated as a Long total and
                            // passed, together with the kind value 3, to the per-kind unread
                            // query.
                            Long total = (Long) result;
                            IMManager.getInstance().messageQueue.getUnreadCount(3, new UnreadCountCallback(ChatPresenter.this, total));
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {

                        }
                    };
                    ThreadUtils.executeByIo(new UnreadCountTask(conversationManager, totalCallback));
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            };
            ThreadUtils.executeByIo(new MarkConversationReadTask(manager, conversationId, refreshList, readCallback));
        }
    }

    @Override
    public void onUnreadCountChanged(long newUnreadNum) {
    }

    /**
     * A listener matches when its chat user id equals the message's toId or fromId; only the first
     * matching listener receives the message.
     */
    @Override
    public void onNewMessage(BzzIMMessage message) {
        if (hasListeners()) {
            for (ChatListener listener : listeners) {

                if (TextUtils.equals(message.getToId(), listener.getChatUserId()) || TextUtils.equals(message.getFromId(), listener.getChatUserId())) {
                    listener.onNewMessage(message);
                    break;
                }
            }
        }
    }


    /**
     * userId must be non-null, as equals is called on it. The pending count is cleared only when
     * it equals the ControlManager controlHelper's playerId.
     */
    public void onUserChanged(String userId) {
        //如果是当前连接的玩家，则重置计数
        if (userId.equals(ControlManager.getInstance().controlHelper.playerId)) {
            ControlManager.getInstance().controlHelper.messageHelper.pendingCount = 0;
        }
    }


    /**
     * Guards the forwarders against a null or empty listener list.
     */
    public final boolean hasListeners() {
        return listeners != null && listeners.size() > 0;
    }

    /**
     * Every listener whose chat user id equals the conversation's toId is notified, not just the
     * first; a null conversation is ignored.
     */
    @Override
    public void onConversationChanged(BzzIMConversation conversation) {
        if (hasListeners() && conversation != null) {
            for (ChatListener listener : listeners) {
                if (TextUtils.equals(conversation.getToId(), listener.getChatUserId())) {
                    listener.onConversationChanged(conversation);
                }
            }
        }
    }

    /**
     * Uses the same toId or fromId match as onNewMessage and stops at the first matching listener.
     */
    @Override
    public void onMessageChanged(BzzIMMessage message) {
        if (!hasListeners())
            return;
        for (ChatListener listener : listeners) {
            if (TextUtils.equals(message.getToId(), listener.getChatUserId()) || TextUtils.equals(message.getFromId(), listener.getChatUserId())) {
                listener.onMessageChanged(message);
                break;
            }
        }
    }

    /**
     * Accepts messages for this chat, plus toy-end messages only when sent by this side, which
     * isMatchingMessage alone would reject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiBzzIMMessageEvent(IMMessageHolder messageHolder) {
        if (messageHolder == null || messageHolder.message == null) {
            return;
        }
        if (isMatchingMessage(messageHolder.message) || (isToyEndMessage(messageHolder.message) && messageHolder.message.isSelf())) {
            onNewMessage(messageHolder.message);
        }
    }



    /**
     * Routes the EventBus result through onLikeResult, which delivers it to the first listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean evt) {
        onLikeResult(evt);
    }

}
