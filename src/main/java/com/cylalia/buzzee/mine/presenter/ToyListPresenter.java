/*
 * Presenter for ToyListView with empty lifecycle hooks. Several callbacks in this package deliver
 * their results to its view.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.ToyListView;
import mvp.MvpPresenter;

public class ToyListPresenter extends MvpPresenter<ToyListView> {

    public ToyListPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }
}
