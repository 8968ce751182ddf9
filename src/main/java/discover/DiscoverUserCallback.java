/*
 * Relays a network result to a RequestCallback, first caching the response data as the shared
 * discover-user bean; errors pass through unchanged.
 */
package discover;

import request.RequestCallback;

import chat.ui.BirthdayValidator;

import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

public class DiscoverUserCallback extends NetCallback {
    
    public final RequestCallback listener;
    
    public DiscoverUserCallback(BirthdayValidator dataSource,
    RequestCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public void onError(NetException e) {
        listener.onError(e);
    }
    
    @Override
    public void onSuccess(final Object value) {
        final BaseResponse response = (BaseResponse) value;
        // Assigned before the listener call, so the listener already sees the new value in
        // BirthdayValidator.discoverUser.
        BirthdayValidator.discoverUser = (DiscoverUserBean) response.getData();
        listener.onSuccess(response);
    }
}
