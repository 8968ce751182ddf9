/*
 * Message send callback that logs failures at debug level. On success it posts the sent
 * BzzIMMessage as a sticky IMMessageHolder event. The constructor ignores its helper argument.
 */
package app.notify;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.model.holder.IMMessageHolder;
import app.permission.AppManager;
import app.callback.MessageCallback;

public class AskAddLikeCallback extends MessageCallback {

    public AskAddLikeCallback(IxveNorMessageHelper ixveNorMessageHelper) {

    }

    @Override
    public void onError(String errCode, String errMsg) {
        LogUtils.d("IxveNorMessageHelper", " askAddLikeMessage code = " + errCode + "  desc = " + errMsg);
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMMessage message = (BzzIMMessage) result;
        AppManager.postStickyEvent(new IMMessageHolder(message));
    }
}
