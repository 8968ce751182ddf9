package request;

import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

/**
 * What a presenter or API helper hands its result to. onResult hands on to onSuccess and onFail to
 * onError (and from there to onFailure), so a caller may use either name.
 */
public abstract class RequestCallback<T> extends NetCallback<T> {

    /**
     * onResult and onFail are only aliases, so overriding onSuccess or onError covers both names.
     */
    public void onResult(T t) {
        onSuccess(t);
    }

    public void onFail(NetException e) {
        onError(e);
    }

    public void onFailure() {
    }
}
