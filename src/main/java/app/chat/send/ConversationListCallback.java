package app.chat.send;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import callback.ResultCallback2;

public class ConversationListCallback implements ResultCallback2 {
    public final ConversationManager owner;

    public ConversationListCallback(ConversationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        List<BzzIMConversation> conversationList = (List<BzzIMConversation>) result;
        owner.onConversationsUpdated(conversationList);
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }
}
