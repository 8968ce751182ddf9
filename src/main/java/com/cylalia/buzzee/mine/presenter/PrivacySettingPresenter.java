/*
 * Presenter for IDLoginView. It creates an AccountRepository for each instance and opens the
 * info-completion screen.
 */
package com.cylalia.buzzee.mine.presenter;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.disposables.Disposable;

import contract.IDLoginView;
import app.network.callback.AccountRepository;
import mvp.MvpPresenter;
import app.startup2.AppNavigator;

public class PrivacySettingPresenter extends MvpPresenter<IDLoginView> {

    public AccountRepository repository;
    public Disposable disposable;

    public PrivacySettingPresenter() {
        this.repository = new AccountRepository();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    public void openSettings() {
        // The view must be an Activity, because any other view type throws ClassCastException at
        // this cast.
        AppNavigator.navigateToInfoComplete((Activity) getView());
    }

    @Override
    public void onDestroy() {

    }
}
