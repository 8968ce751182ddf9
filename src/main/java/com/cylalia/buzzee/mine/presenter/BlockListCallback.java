/*
 * Delivers a successful list of LanguageConfigBean to the ToyListPresenter's view through
 * onLanguageConfigLoaded. A failure is ignored, so the view gets no call when the request fails.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;

import java.util.List;

/**
 * Callback that hands the language list to the language dialog.
 */
public class BlockListCallback extends RequestCallback<List<LanguageConfigBean>> {
    public final ToyListPresenter presenter;

    public BlockListCallback(ToyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LanguageConfigBean> result) {
        // The view may be gone by the time the response arrives, and this check stops the call
        // below from being made on a null view.
        if (presenter.getView() != null)
            presenter.getView().onLanguageConfigLoaded(result);
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
