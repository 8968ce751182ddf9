/*
 * Presenter for the account view. It keeps an AccountRepository, an AccountDataSource and three
 * Disposable slots as public fields, and its lifecycle hooks do nothing. The observers in this
 * package report results to its view.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.AccountView;
import router.AccountDataSource;
import mvp.MvpPresenter;
import app.network.callback.AccountRepository;
import io.reactivex.disposables.Disposable;

public class AccountPresenter extends MvpPresenter<AccountView> {

    public AccountRepository repository = new AccountRepository();
    public AccountDataSource dataSource = new AccountDataSource();
    public Disposable disposable;
    public Disposable task;
    public Disposable loginCall;

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

}
