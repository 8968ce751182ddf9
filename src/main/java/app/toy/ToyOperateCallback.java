/*
 * Ends a toy operation request for ToyStatusPresenter's view. Success hides loading and refreshes
 * the view, while an error only hides loading; both do nothing when no view is attached.
 */
package app.toy;

import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class ToyOperateCallback extends RequestCallback {

    /**
     * Must not be null, since both callbacks use it without a check.
     */
    public final ToyStatusPresenter presenter;

    public ToyOperateCallback(ToyStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().onRefresh();
        }
    }

    @Override
    public void onError(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }
}
