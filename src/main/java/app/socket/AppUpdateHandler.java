/*
 * Logs the server's app-update notice and does nothing else with it. The payload passes the
 * connection's markReceived, extractPayload and shouldIgnore steps. It is then parsed into a
 * version-update bean with fastjson and written back out as JSON with Gson under the tag
 * socketIoAppUpdateTc.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.notification.bean.SystemNotificationVersionUpdateBean;

import app.account.AccountNoticeHelper;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Logs the app-update notice pushed by the server.
 */
public class AppUpdateHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final AccountNoticeHelper listener;

    public AppUpdateHandler(SocketConnection client, AccountNoticeHelper listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_app_update_tc", args);
            String rawData = client.extractPayload("dpg_app_update_tc", args);
            if (client.shouldIgnore("dpg_app_update_tc", rawData)) return;

            // A payload fastjson cannot parse throws here and ends in the catch, so nothing is
            // logged for it.
            SystemNotificationVersionUpdateBean updateBean = JSON.parseObject(rawData, SystemNotificationVersionUpdateBean.class);
            LogUtils.i("socketIoAppUpdateTc", GsonUtils.toJson(updateBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
