/*
 * Handles the reply to the coaster info query. On success the response data is stored in the
 * owner's session and the whole response is passed on. On failure the error is forwarded, logged
 * under queryCoasterInfo and shown as a short toast. The RequestCallback may be null and is then
 * skipped.
 */
package app.notify;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;

import network.NetCallback;
import request.RequestCallback;

public class CoasterInfoCallback extends NetCallback {

    public final CoasterControl owner;
    public final RequestCallback callback;

    public CoasterInfoCallback(CoasterControl owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException error) {
        if (callback != null) {
            callback.onFailure(error);
        }
        owner.logNetError("queryCoasterInfo", error);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse<VibesConfigResBean> response = (BaseResponse<VibesConfigResBean>) result;
        // The session is updated first, so the caller's callback already sees the new info.
        owner.ixveNorSession.setCoasterInfo(response.getData());
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
