/*
 * Reports a save request to MeDialogPresenter's DeleteAccountView. Success hides loading and calls
 * onDeleteAccountSuccess. Failure hides loading, calls onSaveFailed and shows a toast.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;

public class SaveInfoCallback extends RequestCallback<BaseResponse<Object>> {
    public final MeDialogPresenter presenter;

    public SaveInfoCallback(MeDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Object> result) {
        // Once the view is detached, neither path does anything, including the toast.
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().onDeleteAccountSuccess();
    }

    @Override
    public void onFailure(NetException exception) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().onSaveFailed();
        // The text comes from resource overall_save_toast4 through f0_2.a.
        ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.overall_save_toast4));
    }
}
