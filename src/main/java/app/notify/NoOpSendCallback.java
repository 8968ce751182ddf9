/*
 * Send callback that ignores both outcomes; the helper passed to the constructor is not kept, so
 * nothing follows the send.
 */
package app.notify;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.MessageCallback;

public class NoOpSendCallback extends MessageCallback<BzzIMMessage> {
    public NoOpSendCallback(IxveNorMessageHelper ixveNorMessageHelper) {
    }

    @Override
    public void onError(String code, String msg) {
    }

    @Override
    public void onSuccess(BzzIMMessage message) {
    }
}
