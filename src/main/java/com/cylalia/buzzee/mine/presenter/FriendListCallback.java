/*
 * Delivers a successful list of LocationConfigBean to the ToyListPresenter's view through
 * onLocationConfigLoaded. A failure is ignored, so the view gets no call when the request fails.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;

import java.util.List;

/**
 * Callback that hands the location list to the location dialog.
 */
public class FriendListCallback extends RequestCallback<List<LocationConfigBean>> {
    public final ToyListPresenter presenter;

    public FriendListCallback(ToyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LocationConfigBean> result) {
        // The view may be gone by the time the response arrives, and this check stops the call
        // below from being made on a null view.
        if (presenter.getView() != null)
            presenter.getView().onLocationConfigLoaded(result);
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
