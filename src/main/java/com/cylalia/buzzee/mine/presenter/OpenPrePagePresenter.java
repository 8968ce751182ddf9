/*
 * Presenter for OpenPrePageView with empty lifecycle hooks. OpenPrePageCallback reports its
 * results to this presenter's view.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.OpenPrePageView;
import mvp.MvpPresenter;

public class OpenPrePagePresenter extends MvpPresenter<OpenPrePageView> {

    public OpenPrePagePresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }
}
