/*
 * Base for queued message media tasks: holds the message, its listeners and the priority used for
 * ordering, and delivers progress, error and success to listeners on the UI thread. notifyError
 * and notifySuccess also signal a lock so a thread blocked in awaitNotify can continue. They then
 * save the message and skip listeners once it is marked deleted. Each save refreshes the deleted
 * flag, and the UI thread checks it again before callbacks run.
 */
package app.chat.task;

import app.callback.MessageCallback;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import app.task.PriorityTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageTask implements PriorityTask {
    /**
     * Volatile because saveMessage writes it on worker threads and the UI thread reads it.
     */
    public volatile boolean deleted = false;

    public BzzIMMessage message;
    public List<MessageCallback<BzzIMMessage>> listeners;
    public TaskPriorityEum priority = TaskPriorityEum.DEFAULT;
    public int sequence;
    public Object lock = new Object();
    /** Guarded by lock; set by notifyError or notifySuccess and consumed by awaitNotify. */
    private boolean notified = false;


    /**
     * Null callbacks are ignored, the list is created lazily, and a callback added twice is called
     * twice.
     */
    public void addListener(MessageCallback<BzzIMMessage> callback) {
        if (callback == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(callback);
    }


    public void notifyProgress(int progress, BzzIMMessage message) {

        if (this.deleted) {
            return;
        }
        // Skipped entirely once deleted; the runnable checks again when it runs.
        ThreadUtils.runOnUiThread(new ProgressNotifier(this, progress, message));
    }


    @Override
    public int getSequence() {
        return this.sequence;
    }

    @Override
    public TaskPriorityEum getPriority() {
        return this.priority;
    }


    // Higher priority first; equal priorities are ordered by sequence
    @Override
    public int compareTo(Object o) {
        PriorityTask other = (PriorityTask) o;
        TaskPriorityEum p1 = this.priority;
        TaskPriorityEum p2 = other.getPriority();
        if (p1 == p2) {
            // Equal priorities put the lower sequence first, e.g. 3 - 5 = -2 places this task
            // ahead.
            return this.sequence - other.getSequence();
        }
        // The larger ordinal sorts first: this at ordinal 2 and other at 1 give -1.
        return p2.ordinal() - p1.ordinal();
    }

    public boolean saveMessage(BzzIMMessage message) {
        DbMsgManager.saveMsg(message);
        // The flag follows whichever message was saved last, which may not be this.message.
        this.deleted = message.isDelete();
        return this.deleted;
    }

    public void notifyError(String code, String message) {
        // Wake up a thread blocked in awaitNotify()
        synchronized (this.lock) {
            // notify wakes one waiter; if no thread is waiting yet, the flag lets a later
            // awaitNotify return at once.
            this.notified = true;
            // Signalling comes before the save, so a waiter is released even when listeners are
            // skipped.
            this.lock.notify();
        }
        // The field is saved, not the parameter; inside the runnable, message means the String
        // parameter, which shadows the field.
        saveMessage(this.message);
        if (deleted) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Deletion may happen between posting and running, so it is checked again.
                if (deleted) {
                    return;
                }
                if (listeners != null && listeners.size() > 0) {
                    for (MessageCallback<BzzIMMessage> callback : listeners) {
                        callback.onError(code, message);
                    }
                }
            }
        });
    }

    public void notifySuccess(BzzIMMessage message) {
        // Wake up a thread blocked in awaitNotify()
        synchronized (this.lock) {
            this.notified = true;
            this.lock.notify();
        }
        // this.message is saved, while listeners receive the message passed in.
        saveMessage(this.message);
        if (deleted) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (deleted) {
                    return;
                }
                if (listeners != null && listeners.size() > 0) {
                    for (MessageCallback<BzzIMMessage> callback : listeners) {
                        callback.onSuccess(message);
                    }
                }
            }
        });
    }

    public void awaitNotify() {
        synchronized (this.lock) {
            try {
                // The loop absorbs spurious wakeups, and clearing the flag afterwards makes each
                // notification release one wait.
                while (!this.notified) {
                    this.lock.wait();
                }
                this.notified = false;
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void setResult(Object callback) {
        // Anything other than a MessageCallback throws ClassCastException; null is ignored.
        addListener((MessageCallback) callback);
    }
}
