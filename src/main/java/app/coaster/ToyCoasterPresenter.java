/*
 * Presents the toy coaster screen: on creation it subscribes to event-bus events and requests the
 * user config through a CoasterInfoCallback wrapping a CoasterConfigCallback, whose success tells
 * the view coaster info changed. A match status change either records a joined flag and reports
 * save success or reports an error, and toy connect and disconnect events are passed to the view.
 * Every view call is made only while the view is attached.
 */
package app.coaster;

import android.os.Bundle;

import mvp.MvpPresenter;

import app.call2.ControlManager;
import app.notify.CoasterControl;
import app.notify.CoasterInfoCallback;
import app.permission.AppManager;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.cylalia.buzzee.wear_data.utils.WearDataUtils;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import contract.CoasterView;

import org.greenrobot.eventbus.Subscribe;

public class ToyCoasterPresenter extends MvpPresenter<CoasterView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoasterEventEvent(IxveNorEvent.MatchChangeEvent matchChangeEvent) {
        if (matchChangeEvent.getStatus() == CommonEnum.CoastStatus.MATCHING) {
            // The flag is stored even when the view is already detached; only MATCHING sets it,
            // and no branch here clears it.
            WearDataUtils.setSPAccountIdKey("vibes_join_coaster", true);
            if(isViewAttached()) {
                getView().onSaveSuccess();
            }
        } else {
            // Any status other than MATCHING is reported to the view as a request error.
            if(isViewAttached()) {
                getView().onRequestError();
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
        CoasterControl coasterControl = ControlManager.getInstance().controlHelper;
        CoasterConfigCallback configCallback = new CoasterConfigCallback(this);
        // Throws NullPointerException before sending if ControlManager holds no control helper.
        Objects.requireNonNull(coasterControl);
        CoasterInfoCallback infoCallback = new CoasterInfoCallback(coasterControl, configCallback);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/user-config", new HashMap(), infoCallback);
    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyConnectEvent(ToyEvent.UpdateToyConnectedEvent updateToyConnectedEvent) {
        if (isViewAttached()) {
            getView().onConnectionReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent disconnectEvent) {
        if (isViewAttached()) {
            getView().onConnectionLost();
        }
    }

}
