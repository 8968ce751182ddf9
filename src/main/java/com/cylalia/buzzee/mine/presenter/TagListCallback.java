/*
 * Hands the raw list from a tag response to ToyListPresenter's showInterestTags when a view is
 * present. Failures give no call.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.List;

public class TagListCallback extends RequestCallback<BaseResponse<List>> {

    public final ToyListPresenter presenter;

    public TagListCallback(ToyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List> result) {
        // The data is passed on unchecked, so a null list reaches the view.
        if (presenter.getView() != null)
            presenter.getView().showInterestTags(result.getData());
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
