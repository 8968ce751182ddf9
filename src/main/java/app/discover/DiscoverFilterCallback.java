/*
 * Request callback that hands a filtered discover result back to a RecommendPresenter's view. On
 * failure it asks the view to refresh, if one exists, and toasts the error message. On success it
 * casts the payload to a BaseResponse of DiscoverUserBean and passes its data on with the
 * isRefresh flag fixed at construction.
 */
package app.discover;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class DiscoverFilterCallback extends RequestCallback {
    public final RecommendPresenter presenter;
    public final boolean isRefresh;

    public DiscoverFilterCallback(RecommendPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(NetException e) {
        if (presenter.getView() != null) {
            presenter.getView().onRefresh();
        }
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSuccess(Object t) {
        BaseResponse<DiscoverUserBean> response = (BaseResponse<DiscoverUserBean>) t;
        if (presenter.isViewAttached()) {
            presenter.getView().onUserUpdated(response.getData(), isRefresh);
        }
    }
}
