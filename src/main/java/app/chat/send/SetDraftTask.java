/*
 * Background task that stores a draft for the conversation with a given peer id. It tells the
 * dispatcher's listeners which conversations changed and reports the outcome to the optional
 * callback.
 */
package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;
import java.util.Objects;

import callback.ActionCallback;

public class SetDraftTask extends ThreadUtils.SimpleTask {
    public SetDraftTask(ConversationManager manager,
                         String toId,
                         String draft,
                         ActionCallback callback) {
        this.manager = manager;
        this.toId = toId;
        this.draft = draft;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        app.conversation.ConversationManager outer = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        // A missing connection manager fails the task before the draft is written.
        Objects.requireNonNull(outer);

        // The database call returns the conversations it changed. A null or empty result means no
        // conversation took the draft: no listener is told, and the callback gets error -1 with no
        // message.
        List<BzzIMConversation> conversations = DbMsgManager.setConversationDraft(toId, draft);
        if (conversations != null && conversations.size() > 0) {
            manager.onConversationsUpdated(conversations);
        }
        return conversations != null && conversations.size() > 0;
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
    public final String toId;
    public final String draft;
    public final ActionCallback callback;
}
