package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.Map;

import network.NetCallback;
import request.RequestCallback;

/**
 * The answer of a like or unlike post (params: otherUserId, likeStatus) about target: handed on to
 * the caller's callback.
 */
public class LikeStatusCallback extends NetCallback<BaseResponse> {
    public final RequestCallback callback;
    public final Map<String, Object> params;
    public final UserInfoBean target;

    public LikeStatusCallback(RequestCallback callback, Map<String, Object> params, UserInfoBean target) {
        this.callback = callback;
        this.params = params;
        this.target = target;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // callback must not be null: unlike LogoutCallback, neither outcome checks it.
        callback.onSuccess(response);
    }

    @Override
    public void onError(NetException e) {
        callback.onError(e);
    }
}
