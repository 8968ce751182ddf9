/*
 * Carries a send of type 5 through viewMedia. On success it sends the stored message with doSend,
 * errors go to notifySendResult, and progress goes to the SendListenerAdapter. Unlike the other
 * two media callbacks, it also forwards status changes by posting a SendStatusTask to the UI
 * thread when the adapter has an inner callback.
 */
package app.conversation;

import app.chat.send.SendListenerAdapter;
import app.chat.send.SendStatusTask;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.Objects;

import app.callback.MessageCallback;
import app.listener.SendListener;

public class ThreadedSendCallback extends MessageCallback<BzzIMMessage> {

    public final ChatMessageSender sender;
    public final SendListener callback;
    public final int elemType;
    public final BzzIMMessage message;

    public ThreadedSendCallback(ChatMessageSender sender, SendListener callback, int elemType, BzzIMMessage message) {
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

    /**
     * The message parameter hides the field, so the status is reported for the message viewMedia
     * passes, not the stored one.
     */
    @Override
    public void onStatus(int status, BzzIMMessage message) {
        SendListenerAdapter adapter = (SendListenerAdapter) callback;
        Objects.requireNonNull(adapter);
        if (adapter.callback != null) {
            ThreadUtils.runOnUiThread(new SendStatusTask(adapter.callback, status, message));
        }
    }
}
