/*
 * Carries a version name, a URL and a list of message lines as mutable properties on top of
 * SocketIoReqBean. It reports a fixed action string through getAction.
 */
package com.cylalia.buzzee.im.notification.bean;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.io.Serializable;
import java.util.List;

public class SystemNotificationVersionUpdateBean extends SocketIoReqBean implements Serializable {
    private List<String> message;

    private String url;

    private String versionName;

    public List<String> getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String getAction() {
        // The same for every instance, whatever the fields hold.
        return "dpg_app_update_tc";
    }
}
