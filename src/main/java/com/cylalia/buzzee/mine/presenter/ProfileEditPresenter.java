/*
 * Presenter for ProfileEditView with empty lifecycle hooks. UpdateInfoCallback reports profile
 * update results to its view.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import contract.ProfileEditView;
import mvp.MvpPresenter;

public class ProfileEditPresenter extends MvpPresenter<ProfileEditView> {

    public ProfileEditPresenter() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }
}
