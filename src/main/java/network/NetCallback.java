package network;

import com.cylalia.buzzee.common_bean.exception.NetException;

/**
 * The answer of one request made through NetworkUtil. T is what the answer is parsed into: the
 * whole envelope (BaseResponse&lt;X&gt;), a bean or a String. onSuccess hands on to onResponse and
 * onError to onFailure, so a subclass overrides whichever pair it names.
 */
public abstract class NetCallback<T> {

    /**
     * An override that skips super never reaches onResponse; onError and onFailure work the same
     * way.
     */
    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    public void onError(NetException e) {
        onFailure(e);
    }

    public void onFailure(NetException e) {
    }

    /**
     * Empty by default; writeBytes counts up to allBytes.
     */
    public void onProgress(long writeBytes, long allBytes) {
    }
}
