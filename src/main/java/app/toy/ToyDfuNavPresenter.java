/*
 * Presenter with no view type. Its lifecycle hooks and its handler for
 * ShowToyUpdateDfuFragmentEvent all have empty bodies.
 */
package app.toy;

import android.os.Bundle;

import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import mvp.MvpPresenter;

public class ToyDfuNavPresenter extends MvpPresenter<Object> {
    @Override
    public void onCreate(Bundle bundle) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecNavToyUpdateDfuFragmentEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent event) {
    }

    @Override
    public void onInit() {
    }
}
