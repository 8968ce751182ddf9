package app.call2;

import android.text.TextUtils;

import callback.ResultCallback2;
import app.permission.AppManager;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

/**
 * Handles the result of the conversation lookup started in ChatController.startChat.
 */
public class ConversationLoadCallback implements ResultCallback2 {
    public final ChatPresenter presenter;

    public ConversationLoadCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMConversation conversation = (BzzIMConversation) result;
        // Stored even when null, which replaces any conversation set earlier by listener events.
        presenter.conversation = conversation;
        if (conversation != null && conversation.getType() > presenter.chatMessage.getChatStatus()) {
            presenter.chatMessage.setChatStatus(conversation.getType());
            AppManager.postStickyEvent(presenter.chatMessage);
        }

        if (presenter.conversation != null) {
            // Runs on ChatController's current presenter. If startChat ran again since, that is
            // not this one.
            ChatController.getInstance().presenter.loadHistory(true);
            presenter.onDraftText(presenter.conversation.getDraftText());
        }

        // For chat type 0, a non-empty text value is sent whether or not a conversation was found.
        if (presenter.chatMessage.getChatType() == 0 && !TextUtils.isEmpty(presenter.chatMessage.getTextValue())) {
            ChatSessionManager.getInstance().sendTextMessage(presenter.chatMessage.getTextValue());
        }

    }

    @Override
    public void onError(int errCode, String msg) {

    }

}
