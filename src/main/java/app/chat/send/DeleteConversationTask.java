/*
 * Background task that removes one conversation record. When deleteAllHistory is set, it first
 * deletes every stored message between the current user and the conversation's peer and zeroes the
 * unread count. After the database work it notifies the dispatcher. It then reports to the
 * optional callback: success, or error -1 when the id matches no conversation.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import callback.ActionCallback;

public class DeleteConversationTask extends ThreadUtils.SimpleTask {
    public DeleteConversationTask(ConversationManager manager,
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
        app.conversation.ConversationManager outer = (app.conversation.ConversationManager) IMManager.getInstance().connection;

        BzzIMConversation conversation = outer.findByConversationId(conversationId);
        if (conversation != null) {
            // Without deleteAllHistory only the conversation row goes. Its messages stay in the
            // database, and its unread count stays on the object passed to listeners.
            if (deleteAllHistory) {
                String toId = conversation.getToId();
                DbMsgManager.deleteConversationMsg(outer.currentUserId, toId);
                conversation.setUnreadCount(0);
            }
            DbMsgManager.deleteConversation(conversation);
        }
        if (conversation != null) {
            // The removed conversation object is still handed to updateConversation after the
            // delete.
            manager.updateConversation(conversation);
            manager.onUnreadCountChanged(0L);
        }
        return conversation != null;
    }

    @Override
    public void onSuccess(Object o) {
        if (callback != null) {
            // A false result, meaning an unknown id, becomes error -1 with no message.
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
