/*
 * Holds the message being sent and the caller's callback. The sender calls onProgress, onUpdate
 * and onSuccess. Only onUpdate touches the database and IMManager's queue, and the other two just
 * forward to the callback, which may be null.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;
import app.listener.SendListener;

/**
 * The send listener of ImMessageManager.sendMessage: stores and posts the message as its send goes
 * on, and hands progress and success to the caller's callback on the main thread.
 */
public class SendListenerAdapter implements SendListener<BzzIMMessage> {
    /**
     * onUpdate stores and posts this object, not the result argument it is given.
     */
    public final BzzIMMessage msg;
    public final MessageCallback<BzzIMMessage> callback;

    public SendListenerAdapter(BzzIMMessage msg, MessageCallback<BzzIMMessage> callback) {
        this.msg = msg;
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress, BzzIMMessage obj) {
        // With a null callback the progress is dropped; the task runs on the UI thread even when
        // the send reports from another thread.
        if (callback != null) {
            ThreadUtils.runOnUiThread(new SendStatusTask(callback, progress, obj));
        }
    }

    @Override
    public void onSuccess(BzzIMMessage result) {
        if (callback != null) {
            ThreadUtils.runOnUiThread(new SendSuccessTask(callback, result));
        }
        // Success is logged even when there is no callback.
        LogUtils.i("发送成功");
    }

    //成功为true;失败为false
    @Override
    public boolean onUpdate(BzzIMMessage result, int progress) {
        // A message is posted only when the database update changed it; the return
        // value gives that result.
        boolean updated = DbMsgManager.updateMsg(msg);
        if (updated) {
            // The message goes to the queue as a one-item list, with true and the progress the
            // sender passed in.
            IMManager.getInstance().messageQueue.onMessagesReceived(CollectionUtils.newArrayList(msg), true, progress);
        }
        return updated;
    }
}
