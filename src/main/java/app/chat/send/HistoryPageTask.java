/*
 * Loads one page of stored messages between the current user and toId, filtered by element types.
 * The current user id comes from IMManager's connection. doInBackground turns the one-based page
 * number into a query offset and always returns a non-null list. onSuccess casts that list back
 * and forwards it to the callback when one was given.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.conversation.ConversationManager;
import callback.ResultCallback2;

public class HistoryPageTask extends ThreadUtils.SimpleTask {
    public final String toId;
    public final List elemTypes;
    public final int page;
    public final int pageSize;
    public final ResultCallback2 callback;
    public HistoryPageTask(ImMessageManager manager, String toId,
                           List elemTypes, int page,
                           int pageSize, ResultCallback2 callback) {
        this.toId = toId;
        this.elemTypes = elemTypes;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        List<BzzIMMessage> list = new ArrayList<>();
        // Pages start at 1, and page 0 or a negative page returns the empty list without querying.
        // The offset is (page - 1) * pageSize, so page 3 with pageSize 20 skips 40 rows.
        if (page >= 1) {
            list = DbMsgManager.findByFromId2ToIdLimitByElemType(
                    ((ConversationManager) IMManager.getInstance().connection).currentUserId,
                    toId, elemTypes, pageSize, (page - 1) * pageSize);
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    @Override
    public void onSuccess(Object msgs) {
        List<BzzIMMessage> list = (List<BzzIMMessage>) msgs;
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
