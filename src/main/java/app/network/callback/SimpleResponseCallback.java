package app.network.callback;

import com.cylalia.buzzee.common_bean.exception.NetException;

import app.permission.AppManager;
import network.NetCallback;
import request.RequestCallback;

/** Shared response callback that forwards success and error results to a {@link RequestCallback}. */
public class SimpleResponseCallback extends NetCallback<Object>
{
    public final RequestCallback callback;

    /**
     * The AppManager argument is not stored or used.
     */
    public SimpleResponseCallback(AppManager appManager, RequestCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException errMsg)
    {
        if (callback != null)
        {
            callback.onError(errMsg);
        }
    }

    @Override
    public void onResponse(Object t)
    {
        // The raw response object is forwarded unchanged; nothing is unwrapped.
        if (callback != null)
        {
            callback.onSuccess(t);
        }
    }
}
