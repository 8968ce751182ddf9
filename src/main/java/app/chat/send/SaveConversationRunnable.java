package app.chat.send;

import android.text.TextUtils;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import chat.BzzMessageHelper;

public class SaveConversationRunnable implements Runnable {
    public final ConversationManager owner;
    public final String conversationId;
    public final String showName;
    public final String faceUrl;
    public final int accountStatus;

    public SaveConversationRunnable(ConversationManager owner, String conversationId, String showName, String faceUrl, int accountStatus) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.accountStatus = accountStatus;
    }

    @Override
    public void run() {
        String toId = conversationId;
        BzzIMConversation conversation = ((app.conversation.ConversationManager) IMManager.getInstance().connection).findByToId(toId);

        if (conversation == null) {
            app.conversation.ConversationManager connection = (app.conversation.ConversationManager) IMManager.getInstance().connection;
            if (!TextUtils.isEmpty(toId) && !TextUtils.isEmpty(connection.currentUserId)) {
                conversation = new BzzIMConversation();
                conversation.setConversationId(BzzMessageHelper.buildC2cKey(toId, connection.currentUserId));
                conversation.setType(0);
                conversation.setToId(toId);
                conversation.setShowName(showName);
                conversation.setFaceUrl(faceUrl);
                conversation.setHideWithService(true);
                DbMsgManager.saveConversation(conversation);
            }
            owner.scheduleRefresh();
            if (conversation == null) {
                return;
            }
        }

        if (!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(faceUrl)) {
            conversation.setShowName(showName);
            conversation.setFaceUrl(faceUrl);
        }

        conversation.setAccountStatus(accountStatus);

        DbMsgManager.saveConversation(conversation);

        if (!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(faceUrl)) {
            DbMsgManager.updateMsgNameAndFaceUrl(toId, showName, faceUrl);
        }

        owner.updateConversation(conversation);
    }
}
