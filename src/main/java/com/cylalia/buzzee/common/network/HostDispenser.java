/*
 * Picks a per-request value for a URL by substring checks in a fixed order. The multi-language
 * path yields AppManager.sUserId, toy paths yield AppManager.sAppVersion and log paths yield
 * AppManager.sDeviceId. A URL containing the configured interactive-question URL yields the
 * configured resource domain, and anything else yields an empty string.
 */
package com.cylalia.buzzee.common.network;

import app.permission.AppManager;

import com.cylalia.buzzee.wear_data.WearData;

public class HostDispenser {

    public HostDispenser() {

    }

    private boolean isLogHost(String url) {
        if (url.contains(NetConfig.LOG_NEW_V2)
                || url.contains(NetConfig.CRASH_FILE)
                || url.contains(NetConfig.EXCEPTION_LOG)
                || url.contains(NetConfig.LOG_FEATURES_CONFIG)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the app config on every call. If the configured question URL is empty, String.contains
     * returns true for any URL that reaches this check.
     */
    private boolean isResourceDyHost(String url) {
        //互动问题
        if (url.contains(WearData.getInstance().getAppSession().getAppConfigBean().getInteractiveQuestionUrl())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isToyHost(String url) {
        if (url.contains(NetConfig.UPDATE_DFU)
                || url.contains(NetConfig.FEATURES_CONFIG)
                || url.contains(NetConfig.FIND_USER_CONFIG)
                || url.contains(NetConfig.TOY_CONFIG_UPDATE)
                || url.contains(NetConfig.CHECK_AND_BIND_TOY)
                || url.contains(NetConfig.TOY_UNBIND)
                || url.contains(NetConfig.REMOTE_SET_INFO)
        ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The first matching check wins, so a URL matching both a toy and a log path would get the app
     * version.
     */
    public String getHost(String url) {
        if (url.contains(NetConfig.URL_MULTI_LANGUAGE)) {
            return AppManager.sUserId;
        } else if (isToyHost(url)) {
            return AppManager.sAppVersion;
        } else if (isLogHost(url)) {
            return AppManager.sDeviceId;
        } else if (isResourceDyHost(url)) {
            return WearData.getInstance().getAppSession().getAppConfigBean().getResourceDomain();
        } else {
            return "";
        }
    }

}
