/*
 * Presenter for a DiscoverUserView that runs the filtered discover search and caches its results.
 * loadScreenedList stores the filter in the discover session and also encodes it as JSON under
 * user_discover_screened_data. It then builds the paged request from the filter's non-zero values
 * and posts it through a ScreenedUserCallback. A refreshed response is also encoded under
 * user_discover_data, which getCachedDiscoverList later parses back. Bus handlers, active between
 * onCreate and onDestroy, relay screening, like/dislike and chat-status events to the attached
 * view.
 */
package app.discover;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.screen.ScreenedUIHolder;
import app.discover.view.DiscoverUserView;
import chat.ui.BirthdayValidator;
import mvp.MvpPresenter;
import request.RequestCallback;
import discover.ScreenedUserCallback;
import app.match.DislikeOrLikeBean;
import org.greenrobot.eventbus.Subscribe;

public class ScreenedDiscoverPresenter extends MvpPresenter<DiscoverUserView> {

    public BirthdayValidator requestHelper = new BirthdayValidator();

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
    }

    public int pageNum = 1;

    public void loadScreenedList(boolean refresh, ScreenedUIBean bean) {
        // The filter is persisted before any request is sent, so it is kept even when the request
        // later fails.
        WearData.getInstance().getDiscoverSession().setScreenedUIBean(bean);
        z_2.b().a.encode("user_discover_screened_data", GsonUtils.toJson(bean));
        // pageNum is bumped on every call and then reset to 1 for a refresh. So after a refresh,
        // the first load-more requests page 2 and the next requests page 3.
        pageNum++;
        if (refresh) {
            pageNum = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // Without a filter bean, only pageNum and pageSize (20) are sent.
        if (bean != null) {
            int[] age = bean.getAgeRange();
            ArrayList<Integer> ageRange = new ArrayList<>();
            ArrayList<Integer> resGender = new ArrayList<>();
            ArrayList<Integer> resConstellation = new ArrayList<>();
            ArrayList<Integer> resPurpose = new ArrayList<>();
            // Zero entries are dropped from each of the four filter arrays, so an unset slot adds
            // nothing; e.g. genders [0, 2] becomes [2].
            for (int item : age) {
                if (item != 0) {
                    ageRange.add(item);
                }
            }
            int[] genders = bean.getGenders();
            for (int gender : genders) {
                if (gender != 0) {
                    resGender.add(gender);
                }
            }
            int[] constellationRange = bean.getConstellationRange();
            for (int constellation : constellationRange) {
                if (constellation != 0) {
                    resConstellation.add(constellation);
                }
            }
            int[] purposes = bean.getDatingPurposeList();
            for (int purpose : purposes) {
                if (purpose != 0) {
                    resPurpose.add(purpose);
                }
            }
            // ages above 60 are sent as 999
            if (ageRange.size() > 0) {
                // A non-empty age list may hold one or two values; each present value is
                // checked. E.g. [18, 70] is sent as [18, 999].
                if (ageRange.get(0) > 60) {
                    ageRange.set(0, 999);
                }
                if (ageRange.size() > 1 && ageRange.get(1) > 60) {
                    ageRange.set(1, 999);
                }
                params.put("ageRange", ageRange);
            }

            // Each list is sent only when non-empty, so an all-zero filter array leaves the field
            // out of the request instead of sending an empty list.
            if (resGender.size() > 0) {
                params.put("genders", resGender);
            }
            if (resConstellation.size() > 0) {
                params.put("constellationRange", resConstellation);
            }
            if (resPurpose.size() > 0) {
                params.put("datingPurposeList", resPurpose);
            }

            // seeOtherPurpose is sent whenever a bean is given. The user's own datingPurpose is
            // added only when the cached user info exists and the value is positive.
            params.put("seeOtherPurpose", bean.isSeeOtherPurpose());
            UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
            if (userInfoBean != null && userInfoBean.getDatingPurpose() > 0) {
                params.put("datingPurpose", userInfoBean.getDatingPurpose());
            }
        }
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
                // refresh is captured from the enclosing call, so the view gets the same flag the
                // request was made with. Only a refreshed response overwrites the cached list.
                BaseResponse<DiscoverUserBean> response = (BaseResponse<DiscoverUserBean>) t;
                if (isViewAttached()) {
                    getView().onUserUpdated(response.getData(), refresh);
                }
                if (refresh) {
                    z_2.b().a.encode("user_discover_data", GsonUtils.toJson(response.getData()));
                }
            }
        };
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/v3/discover/filter", params,
                new ScreenedUserCallback(requestHelper, callback, currentTimeMillis, bean));
    }

    public DiscoverUserBean getCachedDiscoverList() {
        // An empty string is passed when nothing has been cached; what it parses to depends on
        // GsonUtils.fromJson.
        return GsonUtils.fromJson(z_2.b().a.decodeString("user_discover_data", ""), DiscoverUserBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenedEvent(ScreenedUIHolder heart) {
        if (!isViewAttached()) {
            return;
        }
        getView().onScreenedUi(heart.bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean event) {
        if (!isViewAttached()) {
            return;
        }
        getView().onDataLoaded(event);
    }

    /**
     * No thread mode is set, so this runs on the posting thread, unlike the main-thread handlers.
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
