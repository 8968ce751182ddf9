package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;
import network.NetCallback;

/**
 * 通用响应回调类，用于处理网络请求的回调
 * 继承自NetCallback，泛型为BaseResponse
 */
public class ResponseCallback extends NetCallback<BaseResponse> {
    /**
     * May be null, in which case results are dropped.
     */
    public final RequestCallback listener;

    // 构造函数，接收一个RequestCallback类型的监听器作为参数
    public ResponseCallback(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(NetException netException) {
        // 当请求失败时，调用监听器的onError方法将异常对象传递给监听器
        if (listener != null) {
            listener.onError(netException);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // 当请求成功时，调用监听器的onSuccess方法将响应数据传递给监听器
        if (listener != null) {
            // Passes the whole BaseResponse, not just its data.
            listener.onSuccess(response);
        }
    }
}
