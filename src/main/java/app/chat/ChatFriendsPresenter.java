/*
 * Loads the friends tab: a paged list of people the user likes and the count of mutual likes, both
 * fetched from POST endpoints through NetworkUtil with a page size of 20. Responses reach the view
 * only while it is attached. A refreshed like list is also written as JSON through z_2.b().a under
 * user_chat_friends_data, which getCachedFriends reads back. When the mutual-like count fails, it
 * falls back to the total in the data MutualLikePresenter stores under user_chat_mutual_like_data.
 * Both requests send the same pageIndex.
 */
package app.chat;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;

import app.chat.view.FriendsView;
import app.common.CommonUtils;
import app.permission.AppManager;
import request.RequestCallback;
import mvp.MvpPresenter;
import request.ILikeListRequest;
import request.MutualLikeRequest;

public class ChatFriendsPresenter extends MvpPresenter<FriendsView> {
    public CommonUtils requester;

    /**
     * Page number sent with each request; loadILikeList moves it forward or resets it to 1.
     */
    public int pageIndex = 1;

    public ChatFriendsPresenter() {
        requester = new CommonUtils();
    }

    @Override
    public void loadInitialData() {
        loadMutualLikeCount();//加载互相喜欢人数
        // The flag defaults to false when absent, which means the like list loads. When it is
        // stored as true, the list is skipped; otherwise user_details_like is set to true first.
        if (z_2.b().a.decodeBool("user_chat_floating", false)) {
            return;
        } else {
            z_2.b().a.encode("user_details_like", true);
            loadILikeList(true);
        }
    }

    public void loadILikeList(boolean isRefresh) {
        loadMutualLikeCount();//加载互相喜欢人数
        // The increment happens before the refresh check. A refresh always ends at page 1, and a
        // non-refresh call made from page 3 requests page 4.
        pageIndex++;
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/i-like-peoples/list", map,
                new ILikeListRequest(requester, new RequestCallback() {
            @Override
            public void onFailure(NetException e) {
                // On failure the view is told the list is empty, and the toast is shown whether or
                // not a view is attached.
                if (isViewAttached()) {
                    getView().onEmpty();
                }
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                BaseResponse<ChatFriendsResBean> response = (BaseResponse<ChatFriendsResBean>) t;
                if (isViewAttached()) {
                    getView().showFriends(response.getData(), isRefresh);
                }
                // Only refreshed results are written here, so the cached JSON holds the first
                // page.
                if (isRefresh) {
                    z_2.b().a.encode("user_chat_friends_data", JsonUtil.toJSONString(response.getData()));
                }
            }
        }));
    }

    public void loadMutualLikeCount() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the page number loadILikeList last set, since both share pageIndex; only the total
        // in the response is used.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/like-each-other/list", map,
                new MutualLikeRequest(requester, new RequestCallback() {
            @Override
            public void onFailure(NetException e) {
                if (isViewAttached()) {
                    // The fallback count is the cached total, or 0 when parsing returns null. It
                    // reaches the view through onPageLoaded rather than setFriendsCount.
                    ChatFriendsResBean cache = JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_mutual_like_data", ""), ChatFriendsResBean.class);
                    int count = cache != null ? cache.getTotal() : 0;
                    getView().onPageLoaded(count);
                }
            }

            @Override
            public void onSuccess(Object t) {
                BaseResponse<ChatFriendsResBean> response = (BaseResponse<ChatFriendsResBean>) t;
                if (isViewAttached()) {
                    getView().setFriendsCount(response.getData().getTotal());
                }
            }
        }));
    }

    /**
     * Parses the stored JSON again on each call, so it reflects the last refresh.
     */
    public ChatFriendsResBean getCachedFriends() {
        return JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_friends_data", ""), ChatFriendsResBean.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only the count is loaded on create; the list waits for loadInitialData or loadILikeList.
        loadMutualLikeCount();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }


}
