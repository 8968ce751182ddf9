/*
 * Runnable that delivers one progress report, the stored progress value together with its message,
 * to callback.onProgress on whichever thread it is posted to.
 */
package app.chat.send;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class SendStatusTask implements Runnable {
    public final MessageCallback<BzzIMMessage> callback;
    public final int progress;
    public final BzzIMMessage message;
    public SendStatusTask(MessageCallback<BzzIMMessage> callback, int progress, BzzIMMessage message) {
        this.callback = callback;
        this.progress = progress;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onProgress(progress, message);
    }
}
