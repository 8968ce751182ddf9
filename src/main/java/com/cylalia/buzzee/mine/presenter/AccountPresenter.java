package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.AccountView;
import datasource.AccountDataSource;
import mvp.MvpPresenter;
import app.network.callback.AccountRepository;

public class AccountPresenter extends MvpPresenter<AccountView> {

    /**
     * Both fields are created per presenter instance; the lifecycle hooks do nothing, so nothing
     * is released on destroy.
     */
    public AccountRepository repository = new AccountRepository();
    public AccountDataSource dataSource = new AccountDataSource();

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

}
