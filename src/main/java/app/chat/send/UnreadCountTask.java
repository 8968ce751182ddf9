package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;

import app.callback.ResultCallback2;

public class UnreadCountTask extends ThreadUtils.c_2 {
    public final ResultCallback2 callback;

    public UnreadCountTask(ConversationManager owner, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public Object a() {
        return DbMsgManager.getTotalUnreadMessageCount();
    }

    @Override
    public void d(Object result) {
        Long unreadCount = (Long) result;
        if (callback != null) {
            callback.onSuccess(unreadCount);
        }
    }
}
