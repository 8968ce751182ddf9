/*
 * Reports an email verification request to the account view. Success calls onEmailVerified with
 * true and an empty message; failure calls it with false and the error's message.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class VerifyResultObserver extends RequestCallback {
    public final AccountPresenter presenter;

    public VerifyResultObserver(AccountPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onSuccess(Object response) {
        // Like onFailure, this only reports the result while the view is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().onEmailVerified(true, "");
        }
    }

    @Override
    public void onFailure(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().onEmailVerified(false, e.getMessage());
        }
    }
}
