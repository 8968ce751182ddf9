/*
 * Request callback that posts a new ChatRefreshEvent on the default EventBus after each successful
 * request. It does not keep the presenter passed in, and failures post nothing.
 */
package app.chat;

import com.cylalia.buzzee.common_bean.exception.NetException;

import org.greenrobot.eventbus.EventBus;
import refresh.ChatRefreshEvent;
import request.RequestCallback;

public class ChatRefreshCallback extends RequestCallback {

    public ChatRefreshCallback(ChatVisitorsPresenter chatVisitorsPresenter) {

    }

    @Override
    public void onSuccess(Object o) {
        EventBus.getDefault().post(new ChatRefreshEvent());
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
