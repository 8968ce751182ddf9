/*
 * Presenter for a UnitSystemView with no lifecycle work of its own; NotificationConfigCallback2
 * takes it as its constructor argument.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;
import app.view.UnitSystemView;
import mvp.MvpPresenter;

public class MinePresenter extends MvpPresenter<UnitSystemView> {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }


}
