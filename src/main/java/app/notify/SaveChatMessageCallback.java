/*
 * Receives the result of the keep-session request posted by IxveNorMessageHelper.handleLike. A
 * failure is logged through IxveNorMessageHelper.logError and its message is shown as a short
 * toast; a success is only logged.
 */
package app.notify;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

public class SaveChatMessageCallback extends NetCallback<Object> {
    public final IxveNorMessageHelper helper;

    public SaveChatMessageCallback(IxveNorMessageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onError(NetException error) {
        IxveNorMessageHelper.logError(this.helper, "saveChatMessage", error);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onSuccess(Object baseData) {
        LogUtils.d("IxveNorMessageHelper", "  双方喜欢 - saveChatMessage. ");
    }
}
