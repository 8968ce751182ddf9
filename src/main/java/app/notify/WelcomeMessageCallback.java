/*
 * Send callback for the welcome message. Failures are logged at debug level, and a success only
 * casts the result to BzzIMMessage. The constructor ignores its helper argument.
 */
package app.notify;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class WelcomeMessageCallback extends MessageCallback {

    public WelcomeMessageCallback(IxveNorMessageHelper ixveNorMessageHelper) {

    }

    @Override
    public void onError(String errCode, String errMsg) {
        LogUtils.d("IxveNorMessageHelper", " addWelcomeMessage code = " + errCode + "  desc = " + errMsg);
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMMessage message = (BzzIMMessage) result;
    }
}
