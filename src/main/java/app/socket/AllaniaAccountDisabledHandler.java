/*
 * Turns the server's account-disabled push into the disabled-account popup. The payload is noted,
 * extracted and checked through the SocketConnection this handler was built with, then parsed with
 * fastjson. The parsed bean goes to a popup task posted to the main thread. Any failure along the
 * way is printed and the event dropped.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.bean.response.DisabledAccountOtherPlatformResBean;

import app.account.AccountNoticeHelper;
import app.account.ShowDisabledAccountPopupTask;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Handles notice that the account was disabled by showing the disabled-account popup.
 */
public class AllaniaAccountDisabledHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final AccountNoticeHelper listener;

    public AllaniaAccountDisabledHandler(SocketConnection client, AccountNoticeHelper listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_allania_account_disabled_tc", args);
            String rawData = client.extractPayload("dpg_allania_account_disabled_tc", args);
            // An empty payload stops here, so no popup shows without data. extractPayload gives ""
            // when args is empty or its first element is null.
            if (client.shouldIgnore("dpg_allania_account_disabled_tc", rawData)) return;

            DisabledAccountOtherPlatformResBean disabledBean = JSON.parseObject(rawData, DisabledAccountOtherPlatformResBean.class);
            // The popup touches views, so it is posted to the main thread rather than shown from
            // the thread that delivered the socket event.
            ThreadUtils.runOnUiThread(new ShowDisabledAccountPopupTask(disabledBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
