package app.call2;

import android.text.TextUtils;

import app.callback.MessageCallback;
import app.chat.send.IMManager;
import callback.ChatEventListener;

import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;

/**
 * The open chat: the peer (chatBean) that the chat screen talks to, and the messages it sends to
 * that peer through the message manager; the screen's presenters hear the sending as it goes.
 */
public class ChatSessionManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    public static volatile ChatSessionManager instance;

    /**
     * null when no chat is open; messages are then not addressed, and text is not sent.
     */
    public ChatMessageUiBean chatBean;

    /**
     * Each notification iterates a copy, so a listener may remove itself while it is told.
     */
    public ArrayList<ChatEventListener> chatEventListeners = new ArrayList<>();

    public static ChatSessionManager getInstance() {
        if (instance == null) {
            synchronized (ChatSessionManager.class) {
                if (instance == null) {
                    instance = new ChatSessionManager();
                }
            }
        }
        return instance;
    }

    /** Addresses a message from me to the open chat's peer (resend keeps its first time). */
    public void fillMessageInfo(BzzIMMessage message, boolean resend) {
        // With no open chat the message is left unaddressed, yet sendMessage still hands it on.
        if (message == null || chatBean == null) {
            return;
        }
        // The sender is the signed-in user; this needs a session.
        message.setFromId(android.support.v4.media.b.b());
        message.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        message.setFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        message.setToId(chatBean.getUserId());
        message.setToNickname(chatBean.getNickname());
        message.setToFaceUrl(chatBean.getAvatar());
        message.setChatStatus(chatBean.getChatStatus());
        // Every message addressed here updates the conversation's last message.
        message.setUpdateLastMessage(true);
        // A resent message keeps its first time, unless it never had one (0).
        if (!resend || message.getTimestamp() == 0) {
            message.setTimestamp(System.currentTimeMillis());
        }
    }

    public void sendMessage(BzzIMMessage message) {
        sendMessage(message, false);
    }

    public void sendMessage(final BzzIMMessage message, boolean resend) {
        if (message == null) {
            return;
        }
        // Addressed just before sending, so the dispatcher gets the current peer.
        fillMessageInfo(message, resend);
        IMManager.getInstance().dispatcher.sendMessage(message, new MessageCallback<BzzIMMessage>() {
            @Override
            public void onProgress(int progress, BzzIMMessage data) {
                for (ChatEventListener listener : listenersOf(data)) {
                    listener.onMessageInserted(data, progress);
                }
            }

            @Override
            public void onSuccess(BzzIMMessage data) {
                for (ChatEventListener listener : listenersOf(data)) {
                    listener.onMessageStatusChanged(data, data.getMsgId(), String.valueOf(data.getStatus()));
                }
            }

            @Override
            public void onError(String code, String error) {
                // On failure the listeners are told about the message that was sent, and it is
                // removed from their list; the code and error text are not passed on.
                for (ChatEventListener listener : listenersOf(message)) {
                    listener.onMessageDeleted(message);
                }
            }
        });
    }

    /**
     * The presenters of the open chat, if the message is of that chat: a send that ends (sent, or
     * failed after its 10 s wait) once the user has gone on to another chat is not shown there.
     */
    private ArrayList<ChatEventListener> listenersOf(BzzIMMessage message) {
        // The peer is compared when the callback runs, not at the send; with no open chat nobody
        // hears.
        return chatBean != null && TextUtils.equals(message.getToId(), chatBean.getUserId())
                ? new ArrayList<>(chatEventListeners) : new ArrayList<>();
    }

    /** Shows a message in the open chat's list. */
    public void appendMessage(BzzIMMessage message) {
        if (message == null) {
            return;
        }
        // Unlike send results, appended messages reach the listeners without a peer check.
        for (ChatEventListener listener : new ArrayList<>(chatEventListeners)) {
            listener.onNewMessage(message, true);
        }
    }

    /**
     * Addressed before it is shown, so the list shows the sender and time.
     */
    public void insertMessage(BzzIMMessage message, boolean resend) {
        fillMessageInfo(message, resend);
        appendMessage(message);
    }

    public void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text) || chatBean == null) {
            return;
        }
        // Inserted before it is sent, so the message shows at once; the send's progress then
        // reaches the list.
        BzzIMMessage message = IMManager.getInstance().dispatcher.createTextMsg(text);
        insertMessage(message, false);
        sendMessage(message);
    }

    /** The greeting line (a system tip of the given type) that opens a chat. */
    public void sendGreeting(String text, int type) {
        // Not inserted first: the greeting reaches the list only through the send callbacks.
        sendMessage(IMManager.getInstance().dispatcher.createSysTipsMsg(text, type, null));
    }

    /** A like for the Vibes Park peer's like card: the park sends it (ControlManager's coaster control). */
    public void sendWithLimitCheck(BzzIMMessage message) {
        // Only a peer's message leads to a like; the message itself is not sent.
        if (message == null || message.isSelf()) {
            return;
        }
        // Needs an open chat: chatBean is not checked for null here.
        ControlManager.getInstance().controlHelper.sendLike(chatBean.getUserId(), null);
    }

    /** A message built elsewhere for the open chat (a question card): sent as it is addressed. */
    public void handleChatStatus(BzzIMMessage message) {
        // Same as sendMessage without resend: addressed to the open peer and stamped with the
        // current time.
        sendMessage(message);
    }
}
