/*
 * Handles a result callback for an app-update notice. When the result is null, it builds a card
 * message that carries the update bean as JSON under the given message id. It then sends the card
 * through the IM dispatcher as a local message from sender "000000". A non-null result and every
 * error are ignored.
 */
package notification;

import callback.ResultCallback2;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;

public class UpdateMessageCallback implements ResultCallback2 {
    public final AppUpdateBean updateBean;
    public final String msgId;

    public UpdateMessageCallback(SystemNotificationHandler systemNotificationHandler, AppUpdateBean bean, String msgId) {
        this.updateBean = bean;
        this.msgId = msgId;
    }

    @Override
    public void onSuccess(Object bzzIMMessage) {
        if (bzzIMMessage == null) {
            ImMessageManager messageManager = IMManager.getInstance().dispatcher;
            String json = GsonUtils.toJson(this.updateBean);
            // The description is the localized update text followed by a space and the bean's
            // version name.
            String desc = f0_2.a(R.string.overall_update_text1) + " " + this.updateBean.getVersionName();
            BzzIMMessage imMessage = messageManager.createCardMsg(json, 401, desc);
            // The card is marked not to be sent and given status 20 and the current time as its
            // timestamp. Its recipient fields come from the signed-in user's session.
            imMessage.setNoSend(true);
            imMessage.setMsgId(this.msgId);
            imMessage.setFromId("000000");
            imMessage.setChatStatus(20);
            imMessage.setTimestamp(System.currentTimeMillis());
            imMessage.setNickname(f0_2.a(R.string.message_notifications_text4));
            imMessage.setFaceUrl(String.valueOf(ActivityUtils.getTopActivity().getResources().getDrawable(R.drawable.icon_official)));
            imMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            imMessage.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
            imMessage.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
            // The dispatcher receives a null callback, so the send outcome is not reported here.
            IMManager.getInstance().dispatcher.sendMessage(imMessage, null);
        }
    }

    @Override
    public void onError(int error, String s) {
    }
}
