package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;

import callback.ResultCallback2;

public class UnreadCountTask extends ThreadUtils.SimpleTask {
    public final ResultCallback2 callback;

    public UnreadCountTask(ConversationManager owner, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        return DbMsgManager.getTotalUnreadMessageCount();
    }

    @Override
    public void onSuccess(Object result) {
        Long unreadCount = (Long) result;
        if (callback != null) {
            callback.onSuccess(unreadCount);
        }
    }
}
