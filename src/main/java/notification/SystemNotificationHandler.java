/*
 * Fetches system notices newer than the last one stored and turns each text notice into a local
 * incoming chat message. loadSystemNotices posts the time of the last notice to the server.
 * LoadNotificationsCallback then calls createNotificationMessage for each entry, and that method
 * builds the text and calls buildMessage. The resulting list is posted through ChatMessageUtils.
 * Messages use sender id "000001", the same id used to look up the last stored notice, so each
 * fetch continues from the previous one. The socket listener methods do nothing.
 */
package notification;

import callback.ResultCallback2;

import android.text.TextUtils;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.notification.bean.BzzSystemNotificationResBean;
import com.cylalia.buzzee.im.notification.data.BzzNotificationEum;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.HashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;

import app.net.RawResponseCallback;
import app.socket.EventListener;
import chat.BzzMessageHelper;
import chat.ChatMessageUtils;

public class SystemNotificationHandler implements EventListener {
    private SystemNotificationHandler() {
    }

    public final BzzIMMessage createNotificationMessage(BzzSystemNotificationResBean systemNotificationBean) {
        // Only the text type yields a message. Every other type returns null, which the caller
        // skips.
        if (TextUtils.equals(systemNotificationBean.getType(), BzzNotificationEum.SystemEum.text.name())) {
            // The text returned for the content key serves as a format template. When that text is
            // empty, or formatting fails, the notice's own content is used instead.
            String content = f0_2.f(systemNotificationBean.getContentKey());
            if (!TextUtils.isEmpty(content)) {
                if (!TextUtils.isEmpty(systemNotificationBean.getReplaceParams())) {
                    try {
                        // The parameters are split on commas and passed as separate format
                        // arguments. For example, "Ann,3" gives two arguments for a template with
                        // two placeholders. Surplus arguments are ignored by String.format, while
                        // too few throw and fall back. Only MissingFormatArgumentException is
                        // caught here.
                        content = String.format(content, systemNotificationBean.getReplaceParams().split(","));
                    } catch (MissingFormatArgumentException e) {
                        e.printStackTrace();
                        content = null;
                    }
                }
            }
            return this.buildMessage(TextUtils.isEmpty(content) ? systemNotificationBean.getContent() : content, systemNotificationBean.getCreated());
        } else {
            return null;
        }
    }

    /**
     * Builds a text message from the notice sender to the signed-in user, taking the recipient id,
     * nickname and avatar from the current session. It is marked not to be sent, so it stays
     * local. Its timestamp comes from the notice, which is what the next fetch resumes from.
     */
    public final BzzIMMessage buildMessage(String content, long timestamp) {
        BzzIMMessage notificationBean = IMManager.getInstance().dispatcher.createTextMsg(content);
        notificationBean.setFromId("000001");
        notificationBean.setNickname(f0_2.a(R.string.message_notifications_text4));
        notificationBean.setTimestamp(timestamp);
        notificationBean.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        notificationBean.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        notificationBean.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        notificationBean.setChatStatus(20);
        notificationBean.setNoSend(true);
        return notificationBean;
    }

    public void loadSystemNotices() {
        ResultCallback2 notificationsCallback = new ResultCallback2() {
            @Override
            public void onSuccess(Object imMessages) {
                // Errors from the load are dropped without a retry.
                ChatMessageUtils.postMessagesStaggered((List) imMessages);
            }

            @Override
            public void onError(int error, String errMsg) {
            }
        };
        LoadNotificationsCallback systemNoticesCallback = new LoadNotificationsCallback(this, notificationsCallback);
        BzzIMMessage lastMessage = BzzMessageHelper.findLastMessage("000001", true);
        // A stored notice with timestamp 0 is treated the same as no stored notice.
        long lastNotificationTime = 0L;
        if (lastMessage != null) {
            lastNotificationTime = lastMessage.getTimestamp();
        }
        HashMap<String, Object> params = new HashMap();
        // without a stored notice, start ten seconds back
        params.put("createdTime", lastNotificationTime == 0L ? System.currentTimeMillis() - 10000L : lastNotificationTime);
        // Example: a last notice at 1,700 ms sends createdTime 1,700, and with no stored notice at
        // clock 50,000 it sends 40,000. The raw response passes through RawResponseCallback to
        // LoadNotificationsCallback.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/load-system-notices", params, new RawResponseCallback(systemNoticesCallback));
    }

    @Override
    public void onSocketMessage(String s) {
    }

    @Override
    public void onSocketConnected() {
    }

    @Override
    public void onSocketError(String s) {
    }

    /**
     * Lazy holder: the instance is built on first access to this nested class, and class
     * initialization guarantees it is constructed once.
     */
    public static class SingletonHolder {
        public static final SystemNotificationHandler instance = new SystemNotificationHandler();
    }
}
