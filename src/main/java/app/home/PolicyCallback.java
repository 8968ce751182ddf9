/*
 * Handles the reply to a new-policy check for HomePresenter. On success it unwraps the
 * BaseResponse and has the view show a policy dialog with its data. On failure it has the view
 * show the error message. Both paths do nothing when the view is detached.
 */
package app.home;

import com.cylalia.buzzee.common.bean.CheckNewPolicyResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class PolicyCallback extends RequestCallback {

    public final HomePresenter presenter;

    public PolicyCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {

        BaseResponse response = (BaseResponse) data;

        if (presenter.isViewAttached()) {
            // Requires the response data to be a CheckNewPolicyResBean, because it is cast without
            // a check.
            presenter.getView().showPolicyDialog((CheckNewPolicyResBean) response.getData());
        }
    }

    @Override
    public void onError(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e.getMessage());
        }
    }
}
