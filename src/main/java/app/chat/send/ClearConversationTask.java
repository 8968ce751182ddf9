/*
 * Background task that empties one conversation. It looks the conversation up through the
 * connection's conversation manager, deletes every stored message between the current user and its
 * peer, clears its last message and saves it. It then tells the dispatcher the conversation
 * changed and reports the outcome to the optional callback through onSuccess.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import callback.ActionCallback;

public class ClearConversationTask extends ThreadUtils.SimpleTask {
    public ClearConversationTask(ConversationManager manager,
                                 String conversationId,
                                 ActionCallback callback) {
        this.manager = manager;
        this.conversationId = conversationId;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        app.conversation.ConversationManager outer = (app.conversation.ConversationManager) IMManager.getInstance().connection;

        // A null result means the id is unknown; all work is skipped and the task reports failure.
        BzzIMConversation conversation = outer.findByConversationId(conversationId);
        if (conversation != null) {
            String toId = conversation.getToId();
            // Messages are removed by the pair of current user id and peer id, not by conversation
            // id.
            DbMsgManager.deleteConversationMsg(outer.currentUserId, toId);
            conversation.setLastMessage(null);
            DbMsgManager.saveConversation(conversation);
        }
        if (conversation != null) {
            // Listeners are notified only after the database writes above, so they see the cleared
            // state.
            manager.updateConversation(conversation);
            manager.onUnreadCountChanged(0L);
        }
        return conversation != null;
    }

    @Override
    public void onSuccess(Object o) {
        if (callback != null) {
            // A false result reaches the callback as error -1 with no message; a null callback
            // hears neither outcome.
            if ((Boolean) o) {
                callback.onSuccess();
            } else {
                callback.onError(-1, null);
            }
        }
    }

    public final ConversationManager manager;
    public final String conversationId;
    public final ActionCallback callback;
}
