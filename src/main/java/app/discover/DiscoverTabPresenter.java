/*
 * Presenter for a RecordView that reacts only to bus events. Once onCreate registers it with
 * AppManager, it receives these on the main thread: control events finish the view, constellation
 * events pass their values to the view as the selection, and main-tab clicks refresh the screened
 * list. Every handler first checks that a view is attached, and onDestroy unregisters the
 * presenter.
 */
package app.discover;

import android.os.Bundle;

import com.cylalia.buzzee.wear_data.user.event.DiscoverEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.model.holder.IntValueHolder;
import app.discover.view.RecordView;
import mvp.MvpPresenter;
import org.greenrobot.eventbus.Subscribe;
import v4.ControlEvent;

public class DiscoverTabPresenter extends MvpPresenter<RecordView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecNetWorkChangeEvent(ControlEvent event) {
        if (isViewAttached()) {
            getView().onFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConstellationEvent(DiscoverEvent.ConstellationEvent event) {
        if (isViewAttached()) {
            getView().onSelected(event.getValues());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabClickEvent(IntValueHolder intValueHolder) {
        // Only a holder value of 0 triggers the refresh; any other tab index is ignored.
        if (isViewAttached() && intValueHolder.value == 0) {
            getView().refreshScreenedList();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }
}
