package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;
import network.NetCallback;

/**
 * 一个通用的结果回调类，用于处理网络请求的结果
 * 继承自NetCallback，泛型为BaseResponse<String>
 */
public class ResultCallback extends NetCallback<BaseResponse<String>> {
    /**
     * May be null, in which case results are dropped.
     */
    public final RequestCallback listener;

    // 构造函数，接收一个RequestCallback类型的监听器作为参数
    public ResultCallback(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(NetException netException) {
        // 当网络请求失败时，调用监听器的通知方法
        if (listener != null) {
            listener.onError(netException);
        }
    }

    @Override
    public void onSuccess(BaseResponse<String> response) {
        // 当网络请求成功时，调用监听器的成功方法
        if (listener != null) {
            // Passes the whole BaseResponse, not just its string data.
            listener.onSuccess(response);
        }
    }
}
