/*
 * Request callback for the user-config request sent by ToyCoasterPresenter: on success it tells an
 * attached view that coaster info changed, and failures are ignored.
 */
package app.coaster;

import request.RequestCallback;

import com.cylalia.buzzee.common_bean.exception.NetException;

public class CoasterConfigCallback extends RequestCallback {
    public final ToyCoasterPresenter presenter;

    public CoasterConfigCallback(ToyCoasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        if (presenter.isViewAttached()) {
            presenter.getView().onCoasterInfoChanged();
        }
    }

    @Override
    public void onFailure(NetException e) {
    }
}
