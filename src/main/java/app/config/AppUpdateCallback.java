/*
 * Handles the update check response: stores the update data in the session, schedules an update
 * notice when an update exists, and decides whether to post the update dialog event. Dialog
 * display is counted per version name using two keys, the last shown version and its show count. A
 * failed request sets the no-network forced-update key, which a response with data removes.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;
import app.permission.AppManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;

public class AppUpdateCallback extends NetCallback {

    public final RequestCallback callback;

    public AppUpdateCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求成功后走这里
     *
     * @param response 请求结果
     */
    @Override
    public void onSuccess(Object response) {
        BaseResponse<AppUpdateBean> res = (BaseResponse<AppUpdateBean>) response;
        LogUtils.i("appUpdate", "ResponseBody onSuccess res = " + res);
        AppUpdateBean data = res.getData();
        //数据存储
        if (data == null) {
            // No data leaves the session and the no-network key untouched and does not call the
            // callback.
            return;
        }

        boolean doShow = false;
        WearData.getInstance().getAppSession().setUpdateData(data);
        z_2.b().a.remove("app_update_no_network_is_force");


        if (data.isHasUpdate()){
            // Posted to the main handler with a 500 ms delay, whether or not the dialog is shown.
            Runnable updateTask = new AppUpdateCheckTask(this, data);
            ThreadUtils.getMainHandler().postDelayed(updateTask, 500L);
        }

        if (data.isHasUpdate()) {
            if (data.isForce()) {
                doShow = true;
            } else if (data.isDialog()) {
                String lastShowDialogVersion = z_2.b().a.getString("app_update_dialog_version", "");
                int showDialogCount = z_2.b().a.getInt("app_update_dialog_count", 0);
                // Example with dialogCount 3: the first response for version V stores V with count
                // 1 and shows. The next two raise the count to 2 and 3 and show, and at 4 the
                // check fails. A dialogCount of -1 shows every time without counting.
                if (lastShowDialogVersion.equals(data.getVersionName())) {
                    if (data.dialogCount() != -1) {
                        z_2.b().a.putInt("app_update_dialog_count", ++showDialogCount);
                        //展示窗次数小于配置次数
                        if (showDialogCount <= data.dialogCount()) {
                            doShow = true;
                        }
                    } else {
                        doShow = true;
                    }
                } else {
                    z_2.b().a.putString("app_update_dialog_version", data.getVersionName());
                    z_2.b().a.putInt("app_update_dialog_count", 1);
                    doShow = true;
                }

            }
        }
        if (doShow) {
            AppManager.postStickyEvent(new UserEvent.OpenAppUpdateDialogEvent());
        }
        // The caller gets the data whether or not the dialog was shown.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * 请求失败走这个回调
     *
     * @param e 错误回调
     */
    @Override
    public void onError(NetException e) {
        LogUtils.i("appUpdate", "ResponseBody onError : " + e.getMessage());
        LogUtils.e("URL_LANGUAGE_CONFIG__NetException: " + e.message);
        //兜底逻辑 断网的时候尝试强制升级
        z_2.b().a.putBoolean("app_update_no_network_is_force", true);

        if (callback != null) {
            callback.onError(e);
        }
    }
}
