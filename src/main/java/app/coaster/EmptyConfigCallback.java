/*
 * Request callback whose success and failure handlers both do nothing; the presenter argument is
 * not kept.
 */
package app.coaster;

import request.RequestCallback;

import com.cylalia.buzzee.common_bean.exception.NetException;

public class EmptyConfigCallback extends RequestCallback {
    public EmptyConfigCallback(CoasterListPresenter listPresenter) {}

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(NetException e) {
    }
}
