/*
 * Carries one progress value and message for posting to another thread. When it runs, it delivers
 * them to the task's current listeners unless the task is deleted.
 */
package app.chat.task;

import app.callback.MessageCallback;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

/**
 * Same as ProgressNotifier: hands the progress to each listener of the task.
 */
public class ProgressDispatch implements Runnable {
    public final int progress;
    public final BzzIMMessage message;
    public final MessageTask task;

    public ProgressDispatch(MessageTask task, int progress, BzzIMMessage message) {
        this.task = task;
        this.progress = progress;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.task.deleted) {
            return;
        }
        // Listeners are read at run time, so ones added after construction also receive the value.
        if (this.task.listeners != null && this.task.listeners.size() > 0) {
            for (MessageCallback<BzzIMMessage> callback : this.task.listeners) {
                callback.onProgress(progress, message);
            }
        }
    }
}
