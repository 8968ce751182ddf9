/*
 * Network callback that casts each response to a CheckAccountDeleteResBean and hands it to a
 * RequestCallback, and forwards a failure as the NetException itself; a null RequestCallback
 * silently drops both results.
 */
package app.network.callback;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.CheckAccountDeleteResBean;

import network.NetCallback;
import request.RequestCallback;

public class AccountDeleteCheckCallback extends NetCallback
{
    public final RequestCallback callback;

    public AccountDeleteCheckCallback(RequestCallback callback)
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
    public void onResponse(Object resp)
    {
        // The cast runs before the null check, so it happens even when no callback is set.
        CheckAccountDeleteResBean checkAccountDeleteResBean = (CheckAccountDeleteResBean) resp;
        if (callback != null)
        {
            callback.onSuccess(checkAccountDeleteResBean);
        }
    }
}
