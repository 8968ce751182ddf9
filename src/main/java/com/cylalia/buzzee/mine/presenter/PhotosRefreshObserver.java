/*
 * Callback for a photo list save. On success it hides loading and rebuilds the photo list through
 * refreshPhotos; on failure it hides loading and shows the message.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class PhotosRefreshObserver extends RequestCallback {
    public final EditInfoPresenter presenter;

    public PhotosRefreshObserver(EditInfoPresenter p) { this.presenter = p; }

    @Override
    public void onSuccess(Object response) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            // refreshPhotos checks attachment again and posts the list built from the session.
            presenter.refreshPhotos();
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showToast(e.getMessage());
        }
    }
}
