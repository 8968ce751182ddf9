package app.network.callback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;
import request.RequestCallback;

public class ResponseForwardCallback extends NetCallback
{
    public final RequestCallback callback;

    public ResponseForwardCallback(RequestCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException e)
    {
        if (callback != null)
        {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(Object o)
    {
        // The whole BaseResponse is forwarded, not just its data.
        BaseResponse resp = (BaseResponse) o;
        if (callback != null)
        {
            callback.onSuccess(resp);
        }
    }
}
