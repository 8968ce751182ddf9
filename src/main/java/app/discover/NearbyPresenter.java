/*
 * Presenter for a NearbyView that loads the nearby user list and relays bus events to the view.
 * loadNearbyList posts an empty parameter map to the nearby list endpoint. It wraps an inner
 * RequestCallback in a NearbyUserCallback together with the shared requestHelper and the time the
 * request was sent. The inner callback then reports the list, or on error a refresh request plus a
 * toast. The presenter registers with AppManager in onCreate and unregisters in onDestroy, so the
 * subscribed handlers fire only between the two.
 */
package app.discover;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.HashMap;
import java.util.List;

import app.model.holder.IntHolderN;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.model.holder.IntValueHolder;
import app.screen.NearbyEvent;
import app.discover.view.NearbyView;
import chat.ui.BirthdayValidator;
import mvp.MvpPresenter;
import discover.NearbyUserCallback;
import app.match.DislikeOrLikeBean;
import request.RequestCallback;
import org.greenrobot.eventbus.Subscribe;

public class NearbyPresenter extends MvpPresenter<NearbyView> {

    public BirthdayValidator requestHelper = new BirthdayValidator ();

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
    }

    /**
     * No page or filter fields are sent, and results reach the view only if it is still attached
     * when the response arrives.
     */
    public void loadNearbyList() {
        HashMap<String, Object> params = new HashMap<>();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onError(NetException e) {
                if (isViewAttached()) {
                    getView().onRefresh();
                }
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                BaseResponse response = (BaseResponse) t;
                if (isViewAttached()) {
                    getView().onNearbyLoaded((List) response.getData());
                }
            }
        };
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/nearby/list", params,
                new NearbyUserCallback(requestHelper, callback, currentTimeMillis));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUnitStateEvent(IntHolderN micro) {
        // Any IntHolderN event triggers a full reload of the list, whatever its contents.
        loadNearbyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabClickEvent(IntValueHolder intValueHolder) {
        // Only a holder value of 0 reaches onEmpty; other values are ignored.
        if (isViewAttached() && intValueHolder.value == 0) {
            getView().onEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyEvent(NearbyEvent nearbyEvent) {
        if (!isViewAttached()) {
            return;
        }
        getView().onEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean event) {
        if (!isViewAttached()) {
            return;
        }
        getView().onDataLoaded(event);
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread by default, unlike
     * the main-thread handlers above.
     */
    @Subscribe
    public void onRecNetWorkChangeEvent(ChatMessageUiBean msg) {
        if (isViewAttached()) {
            getView().onError(msg.getUserId(), msg.getChatStatus());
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
