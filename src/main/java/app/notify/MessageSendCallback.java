/*
 * Wraps another MessageCallback for a message sent through IxveNorMessageHelper. On success it
 * stores the message given at construction in pendingMessages under chatId, passes the returned
 * message to handleLike with true, then forwards it to next. Errors are only forwarded, and a null
 * next is skipped in both paths.
 */
package app.notify;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class MessageSendCallback extends MessageCallback {
    public final IxveNorMessageHelper owner;
    public final String chatId;
    public final BzzIMMessage message;
    public final MessageCallback next;

    public MessageSendCallback(IxveNorMessageHelper owner, String chatId, BzzIMMessage message, MessageCallback next) {
        this.owner = owner;
        this.chatId = chatId;
        this.message = message;
        this.next = next;
    }

    @Override
    public void onError(String errCode, String errMsg) {
        if (next != null) {
            next.onError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMMessage message = (BzzIMMessage) result;
        owner.pendingMessages.put(chatId, this.message);
        owner.handleLike(message, chatId, true);

        if (next != null) {
            next.onSuccess(message);
        }
    }
}
