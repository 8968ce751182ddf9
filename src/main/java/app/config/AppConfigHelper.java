/*
 * Keeps the app config and the interactive question list in the WearData app session.
 * saveAppConfig puts or removes the config JSON under a fixed path key and then sets the session
 * copy. loadQuestionConfig builds its URL from that session config, so a non-null config must have
 * been saved first. Results and errors of the question fetch go to an optional RequestCallback.
 */
package app.config;

import request.RequestCallback;
import network.NetCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;

import java.util.List;

public class AppConfigHelper {

    /**
     * 保存应用配置
     * @param config config
     */
    public static void saveAppConfig(AppConfigBean config){
        if (config == null) {
            z_2.b().a.remove("/dpg/common/app-config.json");
        } else {
            String json = GsonUtils.toJson(config);
            z_2.b().a.putString("/dpg/common/app-config.json", json);
        }

        // Runs in both branches, so the session holds exactly what was just written, null
        // included.
        WearData.getInstance().getAppSession().setAppConfigBean(config);
    }

    /**
     * question
     */
    public static void loadQuestionConfig(RequestCallback callback){
        // Fetches only when the session list is null or empty; a loaded list returns at once
        // without calling the callback.
        if (WearData.getInstance().getAppSession().getInteractionQuestionConfig() ==null || WearData.getInstance().getAppSession().getInteractionQuestionConfig().isEmpty()){
        }else {
            return;
        }
        // Path is "/oss3" plus the question URL; a null session config throws NullPointerException
        // here.
        String resUrl = "/oss3" + WearData.getInstance().getAppSession().getAppConfigBean().getInteractiveQuestionUrl();
        LogUtils.i("QuestionConfig", " host = " + WearData.getInstance().getAppSession().getAppConfigBean().getResourceDomain() + "Request url : " + resUrl);
        NetworkUtil.getInstance().executeGetNoRule(resUrl, new NetCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to a raw List and stored before the callback sees it.
                List res = (List) result;
                //数据存储s
                WearData.getInstance().getAppSession().setInteractionQuestionConfig(res);
                LogUtils.i("QuestionConfig", "ResponseBody onSuccess" + res);
                // Passes the result to the callback passed in, if any.
                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
            @Override
            public void onError(NetException e) {
                LogUtils.i("QuestionConfig", "ResponseBody onError : " + e.getMessage());
                LogUtils.e("URL_Question_CONFIG__NetException: " + e.message);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
