/*
 * Background task that hands the id and history flag to DbMsgManager.deleteRealConversation. It
 * then signals an unread-count change and reports to the optional callback.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;

import java.util.Objects;

import callback.ActionCallback;

public class DeleteRealConversationTask extends ThreadUtils.SimpleTask {
    public DeleteRealConversationTask(ConversationManager manager,
                                      String conversationId,
                                      boolean deleteAllHistory,
                                      ActionCallback callback) {
        this.manager = manager;
        this.conversationId = conversationId;
        this.deleteAllHistory = deleteAllHistory;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        app.conversation.ConversationManager dao = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        // The connection manager is used only for this check; if it is missing, the task fails
        // before anything is deleted.
        Objects.requireNonNull(dao);

        DbMsgManager.deleteRealConversation(conversationId, deleteAllHistory);
        this.manager.onUnreadCountChanged(0L);
        // The result is always true, so once the delete returns the callback only ever sees
        // onSuccess, and the onError branch below is not reached from this task.
        return true;
    }

    @Override
    public void onSuccess(Object o) {
        if (callback != null) {
            if ((Boolean) o) {
                callback.onSuccess();
            } else {
                callback.onError(-1, null);
            }
        }
    }

    public final ConversationManager manager;
    public final String conversationId;
    public final boolean deleteAllHistory;
    public final ActionCallback callback;
}
