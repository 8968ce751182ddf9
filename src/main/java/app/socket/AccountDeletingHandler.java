/*
 * Handles the "dpg_allania_account_deleting_tc" socket event. It passes the event name and raw
 * args to the shared SocketConnection for recording and payload extraction, and drops the event
 * when shouldIgnore returns true. Otherwise it parses the JSON into a
 * DeleteAccountOtherPlatformResBean, logs it, and schedules the delete-setting popup on the UI
 * thread.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.bean.response.DeleteAccountOtherPlatformResBean;

import app.account.AccountNoticeHelper;
import app.account.ShowDeleteSettingPopupTask;
import app.emitter.SocketEmitter.SocketEventCallback;

public class AccountDeletingHandler implements SocketEventCallback {
    public final SocketConnection client;

    public AccountDeletingHandler(SocketConnection client, AccountNoticeHelper accountNoticeHelper) {
        this.client = client;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or scheduling is caught and printed here, so it
        // is not thrown back to whoever invoked call.
        try {
            client.markReceived("dpg_allania_account_deleting_tc", args);
            String rawData = client.extractPayload("dpg_allania_account_deleting_tc", args);
            if (client.shouldIgnore("dpg_allania_account_deleting_tc", rawData)) return;

            DeleteAccountOtherPlatformResBean deletingBean = JSON.parseObject(rawData, DeleteAccountOtherPlatformResBean.class);
            LogUtils.i("删号socket ==============" + GsonUtils.toJson(deletingBean));
            // The popup task is handed to ThreadUtils.runOnUiThread rather than run on the socket thread. It
            // is shown whatever the parsed bean holds.
            ThreadUtils.runOnUiThread(new ShowDeleteSettingPopupTask());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
