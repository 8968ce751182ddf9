/*
 * On a debounced click of the top multifunction bar, asks the chat presenter to reload the
 * conversation, passing true. It reaches the presenter through the bar's listener, which must be a
 * ChatActivity.TopBarListener, and that listener's activity; with no listener or no presenter yet
 * the click does nothing.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import app.callback3.DebouncedClickListener;

import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;

import mvp.MvpPresenter;
import app.chat.ChatPresenter;

public class TopMultiFunctionClickListener extends DebouncedClickListener {

    public final ChatTopMultiFunctionView topFunctionView;

    public TopMultiFunctionClickListener(ChatTopMultiFunctionView topFunctionView) {
        this.topFunctionView = topFunctionView;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (topFunctionView.chatTopicBarViewClickListener != null) {
            MVPBaseActivity activity = ((ChatActivity.TopBarListener) topFunctionView.chatTopicBarViewClickListener).activity;
            MvpPresenter presenter = activity.presenter;
            if (presenter != null) {
                ((ChatPresenter) presenter).loadConversation(true);
            }
        }
    }
}
