package app.network.callback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import router.AccountDataSource;
import network.NetCallback;
import request.RequestCallback;

public class ResponseCallback extends NetCallback
{
    public final RequestCallback callback;

    /**
     * The data source argument is not stored or used.
     */
    public ResponseCallback(AccountDataSource dataSource, RequestCallback cb)
    {
        callback = cb;
    }

    @Override
    public void onFailure(NetException e)
    {
        // No null check here, unlike the sibling callbacks: a null callback throws on failure and
        // on response.
        callback.onError(e);
    }

    @Override
    public void onResponse(Object o)
    {
        // Throws ClassCastException if the response is not a BaseResponse.
        BaseResponse resp = (BaseResponse) o;
        callback.onSuccess(resp);
    }
}
