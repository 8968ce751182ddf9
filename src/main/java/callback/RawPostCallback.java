package callback;

import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.Map;

import network.NetCallback;
import request.RequestCallback;

/** Hands a raw post's answer on to its listener, with the posted params and their subject kept. */
public class RawPostCallback extends NetCallback {
    public final RequestCallback listener;
    public final Map<String, Object> params;
    public final Object target;

    /**
     * params and target are only kept for later readers; neither callback below uses them.
     */
    public RawPostCallback(RequestCallback listener, Map<String, Object> params, Object target) {
        this.listener = listener;
        this.params = params;
        this.target = target;
    }

    @Override
    public void onSuccess(Object value) {
        // listener must not be null, since both outcomes call it directly.
        listener.onSuccess(value);
    }

    @Override
    public void onError(NetException e) {
        listener.onError(e);
    }
}
