/*
 * Final step of the avatar flow, run after the avatar URL is saved to the profile. Success does
 * nothing; failure goes to EditInfoPresenter.handleUploadError with the presenter reached through
 * the upload observer.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class AvatarUpdateObserver extends RequestCallback {

    public final AvatarUploadObserver uploadObserver;

    public AvatarUpdateObserver(AvatarUploadObserver observer) {
        this.uploadObserver = observer;
    }

    @Override
    public void onSuccess(Object response) {}

    @Override
    public void onFailure(NetException e) {
        EditInfoPresenter.handleUploadError(uploadObserver.presenter, e);
    }
}
