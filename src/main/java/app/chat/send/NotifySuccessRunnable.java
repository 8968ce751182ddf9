package app.chat.send;

import java.util.List;

public class NotifySuccessRunnable implements Runnable {
    public final FetchMessagesRunnable task;
    public final List messages;

    public NotifySuccessRunnable(FetchMessagesRunnable task, List messages) {
        this.task = task;
        this.messages = messages;
    }

    @Override
    public void run() {
        this.task.callback.onSuccess(messages);
    }
}
