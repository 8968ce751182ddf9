package app.config;

import app.call.HeartbeatManager;
import network.NetCallback;

import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;

/**
 * Stores the app config and applies its heartbeat intervals.
 */
public class AppConfigCallback extends NetCallback {

    /**
     * 请求成功后走这里
     *
     * @param response 请求结果
     */
    @Override
    public void onSuccess(Object response) {
        BaseResponse<AppConfigBean> res = (BaseResponse<AppConfigBean>) response;
        AppConfigBean appConfigBean = res.getData();
        // An answer without data keeps the config already stored and the heartbeat as it is.
        if (appConfigBean == null) {
            return;
        }
        // This also saves the config data for the session.
        AppConfigHelper.saveAppConfig(appConfigBean);
        HeartbeatManager heartbeatManager = HeartbeatManager.Holder.instance;
        heartbeatManager.fastIntervalSec = appConfigBean.getHeartbeatIntervalSpeedUp();
        heartbeatManager.normalIntervalSec = appConfigBean.getHeartbeatIntervalNormal();
    }

    /**
     * 请求失败走这个回调
     *
     * @param e 错误回调
     */
    @Override
    public void onError(NetException e) {
    }
}
