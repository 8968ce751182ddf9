/*
 * Presenter for a ToyUpdateListener view. It passes the toy from each connect and disconnect event
 * to the view's onProfileChanged on the main thread, and asks BleManager to disconnect a given
 * toy. Events arrive only while it is registered, from onCreate to onDestroy, and are dropped when
 * no view is attached.
 */
package app.toy;

import android.os.Bundle;

import com.allania.btservice.BleManager;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import bus.EventBusHelper;
import mvp.MvpPresenter;

import toy.ToyUpdateListener;

public class ToyConnectionPresenter extends MvpPresenter<ToyUpdateListener> {


    @Override
    public void onCreate(Bundle bundle) {
        // Hears the connect and disconnect events below (unregistered in onDestroy).
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
    }

    /**
     * Leaves the profile's connectType as it is, unlike VellaTroPresenter.connectToy, which sets
     * it to 0 before disconnecting.
     */
    public void disconnectToy(ToyProfile profile) {
        BleManager.getInstance().disconnectToy(profile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
        if (isViewAttached()) {
            getView().onProfileChanged(event.getToy());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDisConnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
        if (isViewAttached()) {
            getView().onProfileChanged(event.getToy());
        }
    }

    @Override
    public void onInit() {
    }
}
