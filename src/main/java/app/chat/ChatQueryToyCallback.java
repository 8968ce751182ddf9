/*
 * Request callback that sets the chat view's top-bar state from a successful response while the
 * view is attached; failures leave the bar unchanged.
 */
package app.chat;

import com.cylalia.buzzee.appmessage.bean.ChatQueryToyResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class ChatQueryToyCallback extends RequestCallback {
    public final ChatPresenter presenter;

    public ChatQueryToyCallback(ChatPresenter chatPresenter) {
        super();
        this.presenter = chatPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        // Assumes the response and its data are non-null and that the data is a
        // ChatQueryToyResBean; the cast fails otherwise.
        BaseResponse response = (BaseResponse) o;
        if (presenter.isViewAttached()) {
            // The isShowToy flag is passed to onTopBarStateChanged.
            presenter.getView().onTopBarStateChanged(((ChatQueryToyResBean) response.getData()).isShowToy());
        }
    }

    @Override
    public void onFailure(NetException netException) {
        
    }
}
