/*
 * Carries a send failure as a Runnable so it can be posted to another thread. run passes the
 * numeric code as a string and a null text to callback.onError.
 */
package app.chat.send;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class SendErrorTask implements Runnable {
    public final MessageCallback<BzzIMMessage> callback;
    public final int code;
    public final BzzIMMessage message;
    public SendErrorTask(MessageCallback<BzzIMMessage> callback, int code, BzzIMMessage message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onError(String.valueOf(code), null);
    }
}
