package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.List;

import request.RequestCallback;
import network.NetCallback;

/**
 * Hands only the list payload of the response to the listener.
 */
public class ListCallback extends NetCallback<BaseResponse<List<Integer>>> {
    public final RequestCallback listener;

    public ListCallback(RequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(NetException netException) {
        if (listener != null) {
            listener.onError(netException);
        }
    }

    @Override
    public void onProgress(long maxSize,long value) {
        if (listener != null) {
            listener.onProgress(maxSize,value);
        }
    }

    @Override
    public void onSuccess(BaseResponse<List<Integer>> response) {
        if (listener != null) {
            // Passes getData(), which may be null. The response itself is dereferenced without a
            // check.
            listener.onSuccess(response.getData());
        }
    }
}
