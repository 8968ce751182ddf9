package app.chat.send;

import app.conversation.MessageSyncListener;
import app.conversation.SocketConnector;
import app.im.dispatch.BaseIMManager;

public class IMManager extends BaseIMManager {
    public static volatile IMManager instance;

    public IMManager() {
        this.sessionStore = SocketConnector.InstanceHolder.instance;
        SocketConnector.InstanceHolder.instance.listener = this;
        this.messageStore = MessageSyncListener.SingletonHolder.INSTANCE;
        this.connection = new app.conversation.ConversationManager();
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }
}
