/*
 * Looks up one stored message by msgId and passes the result, which may be null, straight to the
 * callback on whichever thread runs the task.
 */
package app.chat.send;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import callback.ResultCallback2;

public class MsgIdQueryTask implements Runnable {
    public final String msgId;
    public final ResultCallback2 callback;
    public MsgIdQueryTask(ImMessageManager manager, String msgId, ResultCallback2 callback) {
        this.msgId = msgId;
        this.callback = callback;
    }

    @Override
    public void run() {
        BzzIMMessage result = DbMsgManager.findMessageByMsgId(msgId);
        callback.onSuccess(result);
    }
}
