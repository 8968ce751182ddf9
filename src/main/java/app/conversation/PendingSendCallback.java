/*
 * Carries a send of type 3 through MessageMediaHelper.viewMedia back to ChatMessageSender. On
 * success it sends the stored message with doSend and ignores the message passed in. Errors go to
 * notifySendResult, and progress goes to the listener, which must be a SendListenerAdapter.
 */
package app.conversation;

import app.chat.send.SendListenerAdapter;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;
import app.listener.SendListener;

public class PendingSendCallback extends MessageCallback<BzzIMMessage> {

    public final ChatMessageSender sender;
    public final SendListener callback;
    /**
     * Holds the send type from dispatchSend, which doSend and updateRoomAfterSend read.
     */
    public final int elemType;
    public final BzzIMMessage message;

    public PendingSendCallback(ChatMessageSender sender, SendListener callback, int elemType, BzzIMMessage message) {
        this.sender = sender;
        this.callback = callback;
        this.elemType = elemType;
        this.message = message;
    }

    @Override
    public void onSuccess(BzzIMMessage msg) {
        sender.doSend(elemType, message, callback);
    }

    @Override
    public void onError(String errCode, String errMsg) {
        ChatMessageSender.notifySendResult(sender, errCode, errMsg, message, elemType, callback);
    }

    @Override
    public void onProgress(int p, BzzIMMessage msg) {
        ((SendListenerAdapter) callback).onProgress(p, msg);
    }
}
