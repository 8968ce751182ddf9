/*
 * Network callback that unwraps a BaseResponse and passes only its data payload to a
 * RequestCallback, forwarding failures as the NetException; the AccountDataSource constructor
 * argument is not kept.
 */
package app.network.callback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import router.AccountDataSource;
import network.NetCallback;
import request.RequestCallback;

public class DataForwardCallback extends NetCallback
{
    public final RequestCallback callback;

    public DataForwardCallback(AccountDataSource dataSource, RequestCallback callback)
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
        BaseResponse resp = (BaseResponse) o;
        if (callback != null)
        {
            // Whatever getData() returns, null included, is passed on unchanged.
            callback.onSuccess(resp.getData());
        }
    }
}
