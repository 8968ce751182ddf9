/*
 * Presenter that shows chat history messages on a report view when a SelectChatHistoryEvent
 * arrives. It registers with AppManager in onCreate and unregisters in onDetach, so its
 * registration lasts from creation until detach.
 */
package app.chat;

import android.os.Bundle;

import event.SelectChatHistoryEvent;
import org.greenrobot.eventbus.Subscribe;
import history.ChatHistory;
import mvp.MvpPresenter;
import app.permission.AppManager;
import app.chat.view.ReportView;

public class ChatHistoryPresenter extends MvpPresenter<ReportView> {
    
    public ChatHistory chatHistory;
    
    public ChatHistoryPresenter() {
        this.chatHistory = new ChatHistory();
    }

    @Subscribe
    public void onSelectChatHistoryEvent(SelectChatHistoryEvent selectChatHistoryEvent) {
        // Events with a null message list are dropped before the view check; an empty list still
        // reaches showReportMessages.
        if (selectChatHistoryEvent.messages == null) {
            return;
        }
        if (isViewAttached()) {
            getView().showReportMessages(selectChatHistoryEvent.messages);
        }
    }

    @Override
    public void onDestroy() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.register(this);
    }

    @Override
    public void onDetach() {
        AppManager.unregister(this);
    }
}
