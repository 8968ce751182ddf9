package app.chat;

import android.os.Bundle;

import mvp.MvpPresenter;
import app.chat.send.IMManager;
import app.chat.view.MessageListView;

/**
 * Has no lifecycle behaviour of its own; history arrives through ChatListCallback.
 */
public class ChatListPresenter extends MvpPresenter<MessageListView> {
    public ChatListPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
    }

    /** Loads up to limit of the kept messages with the peer, newest first, for the view. */
    public void getChatHistoryMessages(String peerId, int limit) {
        IMManager.getInstance().dispatcher.loadC2CHistory(peerId, limit, null, new ChatListCallback(this));
    }
}
