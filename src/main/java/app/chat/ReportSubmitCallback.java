/*
 * Routes a report submission's outcome to the view of the given ChatHistoryPresenter, exactly as
 * ReportResultCallback does: onReportFailed on a network failure, and onReportSubmitted with the
 * response data on success, each only while a view is attached.
 */
package app.chat;

import com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class ReportSubmitCallback extends RequestCallback {
    public final ChatHistoryPresenter presenter;

    public ReportSubmitCallback(ChatHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(NetException e) {
        if (presenter.isViewAttached()) {
            presenter.getView().onReportFailed();
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The cast expects a BaseResponse; getData() is passed on unchecked.
        BaseResponse<ReportSubmitResBean> response = (BaseResponse<ReportSubmitResBean>) t;
        if (presenter.isViewAttached() && presenter.getView()!= null) {
            presenter.getView().onReportSubmitted(response.getData());
        }
    }
}
