/*
 * Runnable that loads messages around a given message for one chat and hands them to the callback
 * on the UI thread. Two database queries run in order, and their results are joined into one list.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback2;

public class LoadMessagesTask implements Runnable {
    public LoadMessagesTask(ImMessageManager manager,
                            BzzIMMessage message,
                            ResultCallback2 callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<BzzIMMessage> finds = new ArrayList<>();
        Objects.requireNonNull(IMManager.getInstance().messageStore);
        Objects.requireNonNull(IMManager.getInstance().connection);

        // The first query finds messages for the message's from and to ids relative to the given
        // message itself, so message must be non-null.
        List<BzzIMMessage> messages = DbMsgManager.findByToIdByMsg(message.getFromId(), message.getToId(), message);
        finds.addAll(messages);
        // The second query finds up to 10 messages between the same ids, bounded by the given
        // message as the last one, with the false flag. These follow the first query's results in
        // the combined list.
        messages = DbMsgManager.findByFromId2ToIdLimitByLastMsg(message.getFromId(), message.getToId(), 10, message, false);
        finds.addAll(messages);
        // The combined list is handed back through ThreadUtils.runOnUiThread once both queries have finished.
        ThreadUtils.runOnUiThread((new Runnable() {
            @Override
            public void run() {
                // callback is called without a null check, so it must be non-null.
                callback.onSuccess(finds);
            }
        }));
    }

    public final BzzIMMessage message;
    public final ResultCallback2 callback;
}
