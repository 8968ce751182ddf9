package app.chat.send;

import callback.ResultCallback2;

public class NotifyErrorRunnable implements Runnable {
    public final ResultCallback2 callback;
    public final int code;
    public final String message;

    public NotifyErrorRunnable(FetchMessagesRunnable task, ResultCallback2 callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onError(code, message);
    }

}
