/*
 * Presents the coaster list screen: on creation it subscribes to event-bus events, shows or hides
 * entry texts by matching state, loads the coaster list for gender codes 1, 2 and 4, and requests
 * the user config. Requests go through NetworkUtil raw POSTs whose wrapper callbacks are built
 * around the shared CoasterControl from ControlManager, and results reach the view only while it
 * is attached. loadUserInfo stores its callback and the player id on that shared control before
 * posting. EventBus handlers pass match, network, tab, info-change and list changes on to the
 * view.
 */
package app.coaster;

import android.os.Bundle;

import mvp.MvpPresenter;

import app.call2.ControlManager;
import app.network.NetworkStatusManager;
import app.notify.CoasterControl;
import app.notify.CoasterInfoCallback;
import app.notify.CoasterListCallback;
import app.notify.EnterIxveNorCallback;
import app.model.holder.IntValueHolder;
import app.permission.AppManager;

import request.RequestCallback;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import network.NetCallback;

import org.greenrobot.eventbus.ThreadMode;

import ixvenor.IxveNorView;

import org.greenrobot.eventbus.Subscribe;

import com.cylalia.buzzee.wear_data.WearData;

import v4.ControlEvent;

public class CoasterListPresenter extends MvpPresenter<IxveNorView> {
    /**
     * Gender codes sent as genderList; null until onCreate or the first getGenderTypes call.
     */
    public List<Integer> genderTypes;

    public List<Integer> getGenderTypes() {
        // Lazily creates an empty list, so a caller that runs before onCreate gets an empty list
        // rather than null.
        if (genderTypes == null) {
            genderTypes = new ArrayList<>();
        }
        return genderTypes;
    }

    public void loadCoasterList() {
        CoasterControl coasterControl = ControlManager.getInstance().controlHelper;
        List<Integer> genderList = getGenderTypes();
        RequestCallback listCallback =
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (isViewAttached()) {
                            // The data is handed on as a raw List; its element type is not checked
                            // here.
                            getView().setCoasters((List) data);
                        }
                    }

                    @Override
                    public void onFailure(NetException e) {
                        if (isViewAttached()) {
                            // Failure only ends the view's refresh state; the list already shown
                            // stays as it was.
                            getView().finishRefresh();
                        }
                    }
                };
        // Fails fast with NullPointerException if ControlManager has no control helper, before any
        // request is sent.
        Objects.requireNonNull(coasterControl);
        CoasterListCallback coasterListCallback = new CoasterListCallback(coasterControl, listCallback);
        HashMap<String, Object> params = new HashMap<>();
        params.put("genderList", genderList);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/list", params, coasterListCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
        if (ControlManager.getInstance().controlHelper.isMatching()) {
            if (isViewAttached()) {
                getView().showEntryTexts();
            }
        } else {
            if (isViewAttached()) {
                getView().hideEntryTexts();
            }
        }
        // Replaces any list built earlier with codes 1, 2 and 4; this must run before
        // loadCoasterList so the first request carries them.
        genderTypes = new ArrayList<>();
        genderTypes.add(1);
        genderTypes.add(2);
        genderTypes.add(4);
        loadCoasterList();
        CoasterControl coasterControl = ControlManager.getInstance().controlHelper;
        // The user-config result goes to EmptyConfigCallback, whose handlers do nothing, so this
        // screen ignores that answer.
        EmptyConfigCallback configCallback = new EmptyConfigCallback(this);
        Objects.requireNonNull(coasterControl);
        CoasterInfoCallback infoCallback = new CoasterInfoCallback(coasterControl, configCallback);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/user-config", new HashMap(), infoCallback);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }

    /**
     * 创建聊天成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecStartChatSuccessEvent(IxveNorEvent.StartIxveNorEvent event) {
        // Nothing is scheduled when the view is detached at delivery time; on success the pending
        // removal is applied, and in both cases it is reset 200 ms later.
        if (isViewAttached()) {
            if (event.isSuccess()) {
                getView().handlePendingRemoval();
            }
            ThreadUtils.getMainHandler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The view may have detached within the delay.
                            if (isViewAttached()) {
                                getView().resetPendingRemoval();
                            }
                        }
                    },
                    200L);
        }
    }

    public void loadUserInfo(String userId) {
        CoasterControl coasterControl = ControlManager.getInstance().controlHelper;
        // Replaces the callback held by the shared control, so a second call before the first
        // answer overwrites the first caller's callback.
        coasterControl.pendingCallback =
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (isViewAttached()) {
                            getView().onRefreshNoop();
                        }
                        // Tracking code 1 is logged on success and 2 on failure, each with the
                        // requested user id.
                        BirthdayValidator.trackUserInfo(1, userId);
                    }

                    @Override
                    public void onFailure(NetException e) {
                        if (isViewAttached()) {
                            ThreadUtils.getMainHandler().postDelayed(new androidx.core.widget.a_2(CoasterListPresenter.this, 6), 200L);
                            getView().onLoadMoreNoop();
                        }
                        BirthdayValidator.trackUserInfo(2, userId);
                    }
                };
        // playerId is set and the session reset before the request is posted; the invite timeout
        // is started only after posting.
        coasterControl.playerId = userId;
        WearData.getInstance().getIxveNorSession().reset();
        EnterIxveNorCallback userInfoRequestCallback = new EnterIxveNorCallback(coasterControl, userId);
        HashMap params = android.support.v4.media.session.b.j("otherUserId", userId);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/user-info", (Object) params, (NetCallback) userInfoRequestCallback);
        coasterControl.startInviteTimeout(null);
    }

    @Subscribe
    public void onRecNetWorkChangeEvent(ControlEvent event) {
        if (isViewAttached()) {
            // With no threadMode this runs on the posting thread; the current connection state is
            // passed as the visibility flag, so loading shows when connected.
            getView().setLoadingVisible(NetworkStatusManager.isNetworkConnected());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoasterEventEvent(IxveNorEvent.MatchChangeEvent matchChangeEvent) {
        // Only MATCHING shows the entry texts; every other status hides them, the same rule
        // onCreate applies.
        if (matchChangeEvent.getStatus() == CommonEnum.CoastStatus.MATCHING) {
            if (isViewAttached()) {
                getView().showEntryTexts();
            }
        } else {
            if (isViewAttached()) {
                getView().hideEntryTexts();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecCoasterInfoChangeEvent(IxveNorEvent.CoasterInfoChangeEvent event) {
        if (getView() != null) {
            getView().refreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabClickEvent(IntValueHolder intValue) {
        if (isViewAttached()) {
            // Only a tab value of 1 triggers an automatic refresh; other values are ignored.
            if (intValue.value == 1) {
                getView().autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecStatusListEvent(IxveNorEvent.CoasterListEvent event) {
        if (getView() != null) {
            getView().removeOfflineCoasters(event.getVibesList());
        }
    }
}
