/*
 * Request callback for the like-me visitors list. A successful response is shown on the visitors
 * view. When cache is true, the response data is also encoded as JSON under the key that
 * ChatVisitorsPresenter.getLikeMeVisitors reads. A failure calls onVisitorsLoaded while the view
 * is attached.
 */
package app.chat;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

public class LikeMeVisitorsCallback extends RequestCallback {
    public final boolean cache;
    public final ChatVisitorsPresenter presenter;

    public LikeMeVisitorsCallback(ChatVisitorsPresenter chatVisitorsPresenter, boolean cache) {
        super();
        this.presenter = chatVisitorsPresenter;
        this.cache = cache;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse response = (BaseResponse) o;
        // With no view, the data is neither shown nor stored.
        if (response != null && presenter.getView() != null) {
            this.presenter.getView().showVisitors((ChatVisitorsBean) response.getData(), this.cache);
            // When cache is false, the data is only shown and the stored copy keeps its earlier
            // value.
            if (this.cache) {
                z_2.b().a.encode("user_chat_notification_detail_like_me", JsonUtil.toJSONString(response.getData()));
            }
        }
    }

    @Override
    public void onFailure(NetException exception) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onVisitorsLoaded();
        }
    }
}
