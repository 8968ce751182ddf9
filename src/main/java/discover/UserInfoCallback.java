/*
 * Relays user-info network results to an optional RequestCallback, unwrapping the BaseResponse so
 * the listener receives the UserInfoBean itself rather than the wrapper.
 */
package discover;

import request.RequestCallback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import network.NetCallback;

public class UserInfoCallback extends NetCallback {
    public final RequestCallback listener;
    
    public UserInfoCallback(RequestCallback listener) {
        this.listener = listener;
    }
    
    
    @Override
    public void onError(final NetException e) {
        // A null listener is allowed; both results are then dropped.
        if (listener != null) {
            listener.onError(e);
        }
    }
    
    @Override
    public void onSuccess(final Object value) {
        final BaseResponse response = (BaseResponse) value;
        if (listener != null) {
            listener.onSuccess((UserInfoBean) response.getData());
        }
    }
}
