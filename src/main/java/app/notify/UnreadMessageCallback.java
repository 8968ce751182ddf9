/*
 * Send callback that marks a chat as unread. Each success increments the helper's pendingCount,
 * then posts a sticky ChatUnReadEvent for chatId followed by a sticky IMMessageHolder with the
 * returned message. Errors are only logged at debug level, with nothing counted or posted.
 */
package app.notify;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;

import app.model.holder.IMMessageHolder;
import app.permission.AppManager;
import app.callback.MessageCallback;

public class UnreadMessageCallback extends MessageCallback {

    public final IxveNorMessageHelper owner;
    public final String chatId;

    public UnreadMessageCallback(IxveNorMessageHelper owner, String chatId) {
        this.owner = owner;
        this.chatId = chatId;
    }

    @Override
    public void onError(String errCode, String errMsg) {
        LogUtils.d("IxveNorMessageHelper", " askAddLikeMessage code = " + errCode + "  desc = " + errMsg);
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMMessage message = (BzzIMMessage) result;
        owner.pendingCount++;
        AppManager.postStickyEvent(new IxveNorEvent.ChatUnReadEvent(chatId));
        AppManager.postStickyEvent(new IMMessageHolder(message));
    }
}
