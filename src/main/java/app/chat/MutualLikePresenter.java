/*
 * Pages through the list of mutual likes, 20 per page, by posting to the like-each-other endpoint
 * and passing each result to the view while it is attached. A refresh restarts at page 1 and
 * stores that page as JSON through z_2.b().a under user_chat_mutual_like_data.
 * getCachedMutualLikes reads this back, and ChatFriendsPresenter uses its total as a fallback
 * count.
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

import app.chat.view.FriendsListView;
import app.common.CommonUtils;
import app.permission.AppManager;
import request.RequestCallback;
import mvp.MvpPresenter;
import request.MutualLikeRequest;

public class MutualLikePresenter extends MvpPresenter<FriendsListView> {
    public CommonUtils requester;
    public int pageIndex = 1;

    public MutualLikePresenter() {
        requester = new CommonUtils();
    }

    public void loadMutualLikes(boolean isRefresh) {
        // pageIndex is advanced before the request is sent, so it stays advanced if the request
        // fails. From page 2, for example, a load-more asks for page 3 and a refresh asks for page
        // 1.
        pageIndex++;
        if (isRefresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageIndex);
        map.put("pageSize", 20);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/like-each-other/list", map,
                new MutualLikeRequest(requester, new RequestCallback() {
            @Override
            public void onFailure(NetException e) {
                // On failure the view gets only onLoadFinished; the toast is shown even with no
                // view attached.
                if (isViewAttached()) {
                    getView().onLoadFinished();
                }
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                BaseResponse<ChatFriendsResBean> response = (BaseResponse<ChatFriendsResBean>) t;
                if (isViewAttached()) {
                    getView().showFriends(response.getData(), isRefresh);
                }
                // Only refreshed results are stored, so later pages never overwrite the cached
                // first page.
                if (isRefresh) {
                    z_2.b().a.encode("user_chat_mutual_like_data", JsonUtil.toJSONString(response.getData()));
                }
            }
        }));
    }

    /**
     * Parses the stored JSON on every call; returns what the last refresh wrote.
     */
    public ChatFriendsResBean getCachedMutualLikes() {
        return JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_mutual_like_data", ""), ChatFriendsResBean.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }


}
