/*
 * Presenter for a UserProfileView that shows another user's profile. loadOtherUserInfo and
 * loadUserMoments fetch the profile and its first page of moments, and pass each result to the
 * view only if it is still attached; a block event reruns both. Helper methods pick toy display
 * names from the toy config session, map gender codes, read a cached say-hi record and log profile
 * clicks with the recommendation score. Bus handlers are active between the AppManager
 * registration in onCreate and the unregistration in onDestroy.
 */
package app.discover;

import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.event.BlockEvent;
import com.cylalia.buzzee.wear_data.moment.CommentWhenMomentDeleteEvent;
import com.cylalia.buzzee.wear_data.moment.UserMomentReq;
import com.cylalia.buzzee.wear_data.moment.UserMomentRes;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.chat3.ActionLogger;
import app.config.MomentApi;
import app.discover.view.UserProfileView;
import discover.UserInfoCallback;
import app.match.DislikeOrLikeBean;
import mvp.MvpPresenter;
import request.RequestCallback;
import org.greenrobot.eventbus.Subscribe;

public class UserProfilePresenter extends MvpPresenter<UserProfileView> {

    public boolean isLoading = false;
    public boolean hasLoggedProfile = false;

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to the events below (unregistered in onDestroy).
        AppManager.register(this);
    }

    /**
     * Parses the JSON stored under say_hi_number into a RecordSayHiNumBean.
     */
    public RecordSayHiNumBean getCachedSayHiRecord() {
        return JsonUtil.parseObject(z_2.b().a.decodeString("say_hi_number", ""), RecordSayHiNumBean.class);
    }

    /**
     * The id is sent as otherUserId, and UserInfoCallback wraps the inner callback. On success the
     * inner callback receives a UserInfoBean; on failure it only asks the view to refresh, with no
     * toast.
     */
    public void loadOtherUserInfo(String userId) {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onError(NetException e) {
                if (isViewAttached()) {
                    getView().onRefresh();
                }
            }

            @Override
            public void onSuccess(Object t) {
                UserInfoBean response = (UserInfoBean) t;
                if (isViewAttached()) {
                    getView().onUserInfo(response);
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("otherUserId", userId);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/discover/otherpeople", params, new UserInfoCallback(requestCallback));
    }

    /**
     * form 0 returns the capped list and any other form returns the full list, but each list is
     * filled for only one size of toy list. More than two toys fills the list capped at five
     * names; two or fewer fills the uncapped one. So three toys with form 1 give an empty result,
     * and two toys with form 0 also give an empty result. Toys with no config entry are skipped.
     */
    public List<String> getToyNames(int form, UserInfoBean userInfoBean) {
        List<String> names = new ArrayList<>();
        List<String> toy5Names = new ArrayList<>();
        if (userInfoBean.getToyList() != null && userInfoBean.getToyList().size() > 0) {
            if (userInfoBean.getToyList().size() > 2) {
                for (UserInfoBean.ToyListBean toy : userInfoBean.getToyList()) {
                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(toy.getSymbol());
                    if (toyConfigInfoBean != null && toy5Names.size() < 5) {
                        toy5Names.add(toyConfigInfoBean.getShowName());
                    }
                }
            } else {
                for (UserInfoBean.ToyListBean toy : userInfoBean.getToyList()) {
                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(toy.getSymbol());
                    if (toyConfigInfoBean != null) {
                        names.add(toyConfigInfoBean.getShowName());
                    }
                }
            }
        }
        return form == 0 ? toy5Names : names;
    }

    public void loadUserMoments(String userId) {
        // Always requests page 1 with 20 items. Failures are ignored, so the view keeps whatever
        // it already shows.
        UserMomentReq req = new UserMomentReq(userId, 1, 20, null);
        MomentApi.getUserMoments(req, new RequestCallback() {
            @Override
            public void onError(NetException e) {
            }

            @Override
            public void onSuccess(Object t) {
                UserMomentRes res = (UserMomentRes) t;
                if (isViewAttached()) {
                    getView().onMomentLoaded(res);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentWhenMomentDeleteEvent(CommentWhenMomentDeleteEvent event) {
        if (!isViewAttached()) {
            return;
        }
        getView().onLoadMore();
    }

    /**
     * Swaps codes 0 and 1, keeps 2, and maps anything else to 0; e.g. 0 gives 1, 1 gives 0, 5
     * gives 0.
     */
    public int mapGenderType(int gender) {
        switch (gender) {
            case 0:
                gender = 1;
                break;
            case 1:
                gender = 0;
                break;
            case 2:
                gender = 2;
                break;
            default:
                gender = 0;
        }
        return gender;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBlockEven(BlockEvent event) {
        // Unlike the other handlers, this one reloads without first checking for an attached view;
        // the request callbacks check when their results arrive.
        loadOtherUserInfo(event.getUserId());
        loadUserMoments(event.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean event) {
        if (!isViewAttached()) {
            return;
        }
        getView().onDataLoaded(event);
    }

    /**
     * Runs on the posting thread, since no thread mode is set.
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

    /**
     * The label is whatever is cached under key_log_from_page. Only when it equals Discover is the
     * cached recommendation score read and logged. Otherwise the stored score is reset to 0 and 0
     * is logged.
     */
    public void logRecommendClick(String userId, String eventAction) {
        String eventLabel;
        Object o = AppCacheData.getInstance().get("key_log_from_page");
        float recommendScore = 0f;
        if (ObjectUtils.equals(o, "Discover")) {
            recommendScore = (float) AppCacheData.getInstance().get("key_log_recommend_score");
            eventLabel = (String) o;
        } else {
            AppCacheData.getInstance().set("key_log_recommend_score", 0);
            eventLabel = (String) o;
        }
        ActionLogger.logUserAction(eventAction, "Profile", eventLabel, userId, recommendScore);
    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }
}
