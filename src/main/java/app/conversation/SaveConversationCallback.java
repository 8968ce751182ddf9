/*
 * Passes a successful conversation list result to the IM manager's message queue through
 * onConversationsUpdated. Errors are ignored, and the manager argument is not kept.
 */
package app.conversation;

import callback.ResultCallback2;
import app.chat.send.IMManager;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

public class SaveConversationCallback implements ResultCallback2 {

    public SaveConversationCallback(ConversationManager manager) {
        super();
    }

    @Override
    public void onSuccess(Object result) {
        List<BzzIMConversation> conversations = (List<BzzIMConversation>) result;
        IMManager.getInstance().messageQueue.onConversationsUpdated(conversations);
    }

    @Override
    public void onError(int code, String msg) {

    }
}
