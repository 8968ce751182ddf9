package app.config;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.UserSession;
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import network.NetCallback;
import request.RequestCallback;

/**
 * Keeps the socket address of /dpg/cf/user/sUrl/get with the login (so that SocketConnector
 * connects to it) and hands on to the callback; errors are handed on too.
 */
public class ConfigRequestCallback extends NetCallback<BaseResponse<UpdateSocketIoUrlResBean>> {
    public final RequestCallback callback;

    public ConfigRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse<UpdateSocketIoUrlResBean> response) {
        UserSession session = WearData.getInstance().getUserSession();
        UserLoginBean loginBean = session.getUserLoginBean();
        // Stored before the callback runs, so the callback already finds the new address in the
        // session.
        loginBean.setSocketIoUrlResBean(response.getData());
        // The changed bean is set back on the session, so the session holds the updated login.
        session.setUserLoginBean(loginBean);
        if (callback != null) {
            callback.onSuccess(response.getData());
        }
    }

    @Override
    public void onError(NetException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
