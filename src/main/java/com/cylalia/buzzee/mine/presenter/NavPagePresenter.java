/*
 * Drives a multi-step info-completion screen. While the presenter lives, it listens for next/back
 * events and turns each one into goNextPage or goPrevPage on the view. It also keeps the event's
 * uuid, which SaveProfileCallback adds to its register log.
 */
package com.cylalia.buzzee.mine.presenter;

import android.os.Bundle;

import app.config.GenderConfigLoader;
import org.greenrobot.eventbus.Subscribe;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;
import contract.InfoCompleteView;
import mvp.MvpPresenter;
import app.permission.AppManager;

import org.greenrobot.eventbus.ThreadMode;

public class NavPagePresenter extends MvpPresenter<InfoCompleteView> {

    public NavPagePresenter() {
    }

    public String uuid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hears the steps' next/back events while the screen lives.
        AppManager.register(this);
        // Starts a gender config fetch with no callback.
        GenderConfigLoader.fetchGenderConfig(null);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so a destroyed presenter stops receiving events.
        AppManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecNavPageEvent(LoginEvent.InfoCompleteNextOrBackEvent event) {
        if (getView() == null) return;
        // Taken from both next and back events. It is set only after the view check, so an event
        // that arrives with no view leaves the old uuid.
        uuid = event.getUuid();
        if (event.isNextPage()) {
            getView().goNextPage();
        } else {
            getView().goPrevPage();
        }
    }
}
