/*
 * Delivers the outcome of an Rx String stream to a SocketCallback. Each emitted string goes to
 * onResponse, and a terminal error goes to onFailure; subscription and completion are ignored.
 */
package app.socket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Bridges an Rx string stream to a SocketCallback. A null callback silently drops both results
 * and errors.
 */
public class StringResponseObserver implements Observer<String> {
    public final SocketCallback callback;

    public StringResponseObserver(SocketDispatcher client, SocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(String rawData) {
        // Exceptions thrown by the callback itself are caught and printed, so they do not reach
        // the Rx chain.
        try {
            if (null != callback) {
                callback.onResponse(rawData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // 处理超时/错误回调
        try {
            // An exception thrown from onFailure is likewise caught and printed instead of
            // escaping onError.
            if (null != callback) {
                callback.onFailure(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {}
}
