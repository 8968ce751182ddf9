/*
 * Carries a send of type 4 through viewMedia. On success it sends the stored message and send type
 * through doSend, not the message passed in. Errors go through notifySendResult, which gives the
 * message a failure status, and progress goes to the listener, which must be a
 * SendListenerAdapter.
 */
package app.conversation;

import app.chat.send.SendListenerAdapter;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;
import app.listener.SendListener;

public class UploadSendCallback extends MessageCallback<BzzIMMessage> {

    public final ChatMessageSender sender;
    public final SendListener callback;
    public final int elemType;
    public final BzzIMMessage message;

    public UploadSendCallback(ChatMessageSender sender, SendListener callback, int elemType, BzzIMMessage message) {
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
