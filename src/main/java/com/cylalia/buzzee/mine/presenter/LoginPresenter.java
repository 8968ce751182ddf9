/*
 * Presenter for LoginView that only owns an AccountRepository, created once per presenter
 * instance. Its lifecycle hooks do nothing.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.LoginView;
import app.network.callback.AccountRepository;
import mvp.MvpPresenter;

public class LoginPresenter extends MvpPresenter<LoginView> {

    public AccountRepository model;


    public LoginPresenter() {
        this.model = new AccountRepository();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

}
