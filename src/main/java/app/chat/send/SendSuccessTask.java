/*
 * Runnable that reports a finished send by passing the stored message to callback.onSuccess on the
 * thread it is posted to.
 */
package app.chat.send;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class SendSuccessTask implements Runnable {
    public final MessageCallback<BzzIMMessage> callback;
    public final BzzIMMessage message;
    public SendSuccessTask(MessageCallback<BzzIMMessage> callback, BzzIMMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onSuccess(message);
    }
}
