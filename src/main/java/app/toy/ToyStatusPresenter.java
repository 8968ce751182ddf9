/*
 * Keeps a ToyStateListener view's selected toy current. Each connect or disconnect event,
 * delivered on the main thread, passes its toy to onProfileSelected. Registration with the event
 * bus lasts from onCreate to onDestroy, and events that arrive while no view is attached are
 * dropped.
 */
package app.toy;

import android.os.Bundle;

import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import bus.EventBusHelper;
import mvp.MvpPresenter;

import toy.ToyStateListener;

public class ToyStatusPresenter extends MvpPresenter<ToyStateListener> {
    @Override
    public void onCreate(Bundle bundle) {
        // Hears the connect and disconnect events below (unregistered in onDestroy).
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
    }

    @Override
    public void onInit() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
        if (isViewAttached()) {
            getView().onProfileSelected(event.getToy());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDisConnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
        if (isViewAttached()) {
            getView().onProfileSelected(event.getToy());
        }
    }


}
