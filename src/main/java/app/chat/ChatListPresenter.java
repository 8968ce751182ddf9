package app.chat;

import android.os.Bundle;

import mvp.MvpPresenter;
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
}
