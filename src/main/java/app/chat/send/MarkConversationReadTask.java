package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import callback.ActionCallback;
import app.net.IMMessageHelper;

import java.util.List;

public class MarkConversationReadTask extends ThreadUtils.SimpleTask {
    public final ConversationManager owner;
    public final String conversationId;
    public final boolean refresh;
    public final ActionCallback callback;

    public MarkConversationReadTask(ConversationManager owner, String conversationId, boolean refresh, ActionCallback callback) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        List<BzzIMConversation> conversationList;
        // Read and written back under the conversation manager's lock, as a push's love level and
        // the received messages are, so a level saved in between is not overwritten.
        synchronized (IMManager.getInstance().connection) {
            conversationList = DbMsgManager.setConversationAsRead(conversationId);
        }
        if (refresh) {
            owner.onConversationsUpdated(conversationList);
            owner.onUnreadCountChanged(0L);
        }
        boolean hasChanged = false;
        if (conversationList != null && conversationList.size() > 0) {
            BzzIMConversation conversation = conversationList.get(0);
            IMMessageHelper.operateSession(conversation.getToId(), "4", null);
        }
        if (conversationList != null && conversationList.size() > 0) {
            hasChanged = true;
        }
        return hasChanged;
    }

    @Override
    public void onSuccess(Object result) {
        Boolean hasChanged = (Boolean) result;
        if (callback != null) {
            if (hasChanged.booleanValue()) callback.onSuccess();
            else callback.onError(-1, null);
        }
    }
}
