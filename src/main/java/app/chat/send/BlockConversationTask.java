package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import callback.ActionCallback;

import java.util.List;

public class BlockConversationTask extends ThreadUtils.SimpleTask {
    public final ConversationManager owner;
    public final String conversationId;
    public final boolean blocked;
    public final ActionCallback callback;

    public BlockConversationTask(ConversationManager owner, String conversationId, boolean blocked, ActionCallback callback) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.blocked = blocked;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        List<BzzIMConversation> conversationList = DbMsgManager.blockConversation(conversationId, blocked);
        boolean hasChanged = conversationList != null && conversationList.size() > 0;
        if (hasChanged) {
            owner.onConversationsUpdated(conversationList);
            owner.onUnreadCountChanged(0L);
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
