package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import app.config.UserApi;
import contract.DeleteAccountView;
import router.AccountDataSource;
import mvp.MvpPresenter;

/**
 * Presenter for the "me" dialog; it owns an AccountDataSource for its requests.
 */
public class MeDialogPresenter extends MvpPresenter<DeleteAccountView> {

    public AccountDataSource helper = new AccountDataSource();

    public MeDialogPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    /** The account is being deleted: the session ends and the app goes back to sign-in. */
    public void logout() {
        UserApi.logout();
    }

}
