/*
 * Request callback that only logs the success result's text under the EditInfoDialogPresenter tag.
 * The presenter argument is not kept, and failures are ignored.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;

public class EditInfoCallback extends RequestCallback{

    public EditInfoCallback(ToyListPresenter presenter) {
    }

    @Override
    public void onSuccess(Object result) {
        com.blankj.utilcode.util.LogUtils.d("EditInfoDialogPresenter", "  updateInfo success  . result = " + result.toString());
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
