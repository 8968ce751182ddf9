package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.List;

/**
 * Callback that sends the block list to the toy list view.
 */
public class BlockListCallback extends RequestCallback<List<UserInfoBean>> {
    public final ToyListPresenter presenter;

    public BlockListCallback(ToyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<UserInfoBean> result) {
        // Shown only when a view exists; failures are dropped silently.
        if (presenter.getView() != null)
            presenter.getView().showBlockList(result);
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
