package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.MeDialogView;
import data.AccountDataSource;
import mvp.MvpPresenter;

/**
 * Presenter for the "me" dialog; it owns an AccountDataSource for its requests.
 */
public class MeDialogPresenter extends MvpPresenter<MeDialogView> {

    public AccountDataSource helper = new AccountDataSource();

    public MeDialogPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

}
