package app.chat.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import callback.ResultCallback2;
import app.conversation.SuccessNotifyRunnable;
import app.conversation.SuffixErrorRunnable;

import java.util.ArrayList;
import java.util.List;

public class UpgradeConversationRunnable implements Runnable {
    public final String conversationId;
    public final ResultCallback2 callback;

    public UpgradeConversationRunnable(ConversationManager owner, String conversationId, ResultCallback2 callback) {
        this.conversationId = conversationId;
        this.callback = callback;
    }

    @Override
    public void run() {
        app.conversation.ConversationManager connection = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        BzzIMConversation suffixConversation = connection.findByToId(conversationId);
        if (suffixConversation == null) {
            ThreadUtils.runOnUiThread(new SuffixErrorRunnable(connection, callback, conversationId));
            return;
        }
        LogUtils.i("upgradeConversation___toId: " + conversationId + ", suffixConversation: " + suffixConversation + ", getSuffix: " + suffixConversation.getSuffix(), GsonUtils.toJson(suffixConversation));

        if (!TextUtils.isEmpty(suffixConversation.getSuffix())) {
            DbMsgManager.deleteRealConversation(suffixConversation.getRealToId(), false);
            suffixConversation.removeSuffix();
            suffixConversation.setType(20);
            DbMsgManager.saveConversation(suffixConversation);

            List<BzzIMMessage> messageList = DbMsgManager.findMsgByToId(connection.currentUserId, conversationId);
            if (messageList == null) messageList = new ArrayList<>();
            for (BzzIMMessage message : messageList) {
                message.setToId(message.getRealToId());
                message.setFromId(message.getRealFromId());
                message.setSuffix(null);
                DbMsgManager.saveMsg(message);
            }
            if (messageList.size() > 0) {
                connection.updateLastMessage(suffixConversation, messageList.get(0));
                DbMsgManager.saveConversation(suffixConversation);
            }

            IMManager.getInstance().messageQueue.onConversationsAdded(CollectionUtils.newArrayList(suffixConversation));

            ThreadUtils.runOnUiThread(new SuccessNotifyRunnable(connection, callback, suffixConversation));
        } else {
            ThreadUtils.runOnUiThread(new SuffixErrorRunnable(connection, callback, conversationId));
        }
    }
}
