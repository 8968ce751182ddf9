package app.call2;

import app.config.AppConfigHelper;
import app.chat.send.IMManager;

import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;

/**
 * chatting 管理器
 */

public class ChatController {

    public static volatile ChatController sInstance;

    public ChatPresenter presenter;

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a half-built
     * instance, and the lock makes sure only one instance is ever created.
     */
    public static ChatController getInstance() {
        if (sInstance == null) {
            synchronized (ChatController.class) {
                if (sInstance == null) {
                    sInstance = new ChatController();
                }
            }
        }
        return sInstance;
    }

    public ChatController() {
        new ArrayList<>();
        AppConfigHelper.loadQuestionConfig(null);
    }


    /**
     * 为每个聊天列表创建 ChatPresenter
     */
    public void startChat(ChatMessageUiBean chatMessage) {
        // Each call replaces the presenter. The conversation callback below writes to the
        // presenter it was built with.
        presenter = new ChatPresenter();
        presenter.chatMessage = chatMessage;
        // The lookup uses the chat key, so chatMessage must be set before this call.
        IMManager.getInstance().messageQueue.getConversation(presenter.getChatKey(),
                new ConversationLoadCallback(presenter));

        presenter.onUserChanged(chatMessage.getUserId());
    }

}
