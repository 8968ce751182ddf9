/*
 * Handles an IMBuildSessionResBean reply before a send. When the reply names this message's peer
 * and has a positive gender, that gender is copied onto the message, and the message is dispatched
 * in every case. A network failure goes to notifySendResult with send type 0 instead, so no type 6
 * or 7 follow-up runs.
 */
package app.conversation;

import android.text.TextUtils;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.response.IMBuildSessionResBean;

import app.listener.SendListener;
import request.RequestCallback;
import chat.BzzMessageHelper;

public class SendMsgCallback extends RequestCallback {

    public final ChatMessageSender sender;
    public final BzzIMMessage message;
    public final SendListener callback;

    public SendMsgCallback(ChatMessageSender sender, BzzIMMessage message, SendListener callback) {
        this.sender = sender;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object obj) {
        IMBuildSessionResBean bean = (IMBuildSessionResBean) obj;
        if (bean != null && TextUtils.equals(BzzMessageHelper.getPeerId(message), bean.getUserId())) {
            if (bean.getGender() > 0) {
                message.setGender(bean.getGender());
            }
        }
        sender.dispatchSend(message, callback);
    }

    @Override
    public void onFailure(NetException e) {
        ChatMessageSender.notifySendResult(sender, e.getCode(), e.getMessage(), message, 0, callback);
    }
}
