/*
 * Network callback for an email change: on success it writes the new email into the session's
 * login bean, posts a sticky UpdateEmailEvent carrying it, then forwards the raw response;
 * failures go straight to the RequestCallback.
 */
package app.network.callback;

import app.permission.AppManager;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import network.NetCallback;
import request.RequestCallback;

public class EmailUpdateCallback extends NetCallback<Object>
{
    public final RequestCallback callback;
    public final String email;

    public EmailUpdateCallback(AppManager appManager, RequestCallback callback, String temp)
    {
        this.callback = callback;
        // The email to store comes from the third constructor argument; the AppManager argument is
        // not kept.
        email = temp;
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
        // The session is updated before the event is posted, so subscribers that read the session
        // see the new email.
        WearData.getInstance().getUserSession().getUserLoginBean().setUserEmail(email);
        AppManager.postStickyEvent(new LoginEvent.UpdateEmailEvent(email));
        if (callback != null)
        {
            callback.onSuccess(o);
        }
    }
}
