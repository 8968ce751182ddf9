/*
 * Posted to the main handler by AppUpdateCallback; passes the update notice work to the IO pool. A
 * MsgIdQueryTask looks up the per-version chat ID in the IM dispatcher and reports to an
 * UpdateMessageCallback bound to the notification handler and the update data.
 */
package app.config;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;

import notification.SystemNotificationHandler;
import notification.UpdateMessageCallback;
import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat.send.MsgIdQueryTask;

public class AppUpdateCheckTask implements Runnable {

    public AppUpdateCheckTask(AppUpdateCallback appUpdateCallback, AppUpdateBean appUpdateBean) {
        this.appUpdateBean = appUpdateBean;
    }

    public final AppUpdateBean appUpdateBean;

    @Override
    public void run() {
        SystemNotificationHandler handler = SystemNotificationHandler.SingletonHolder.instance;
        // Version name X gives chat ID "AppUpdateX", so each version has its own ID.
        String chatId = "AppUpdate" + appUpdateBean.getVersionName();
        ImMessageManager messageManager = IMManager.getInstance().dispatcher;
        UpdateMessageCallback callback = new UpdateMessageCallback(handler, appUpdateBean, chatId);
        if (chatId != null) {
            ThreadUtils.getIoPool().execute(new MsgIdQueryTask(messageManager, chatId, callback));
        }
    }
}
