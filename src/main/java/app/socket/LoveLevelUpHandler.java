/*
 * Handles "dpg_lovelevel_upupup_tc". After the shared connection records the event, extracts its
 * payload and does not ask to ignore it, the JSON is parsed into an IMLovelevelUpDataTCReqBean.
 * Its user id and level, together with IMManager's ConversationManager, go to an
 * UpdateIntimacyLevelRunnable executed on ThreadUtils' cached pool rather than on the socket
 * thread.
 */
package app.socket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.request.IMLovelevelUpDataTCReqBean;

import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.chat.send.UpdateIntimacyLevelRunnable;
import app.account.DefaultSocketCallback;
import app.emitter.SocketEmitter.SocketEventCallback;

public class LoveLevelUpHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final DefaultSocketCallback listener;

    public LoveLevelUpHandler(SocketConnection client, DefaultSocketCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        // A payload that parses to null fails at getUserId and lands in the catch below, like any
        // other Exception in this block.
        try {
            client.markReceived("dpg_lovelevel_upupup_tc", args);
            String rawData = client.extractPayload("dpg_lovelevel_upupup_tc", args);
            if (client.shouldIgnore("dpg_lovelevel_upupup_tc", rawData)) return;

            IMLovelevelUpDataTCReqBean updateNoticeBean = JSON.parseObject(rawData, IMLovelevelUpDataTCReqBean.class);
            ConversationManager conversationManager = IMManager.getInstance().messageQueue;
            String userId = updateNoticeBean.getUserId();
            int lovelevel = updateNoticeBean.getLovelevel();
            // An empty or null user id means nothing is scheduled.
            if (!TextUtils.isEmpty(userId)) {
                ThreadUtils.getCachedPool().execute(new UpdateIntimacyLevelRunnable(conversationManager, userId, lovelevel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
