/*
 * Holds a card element as a description plus a raw JSON string; getJsonBean turns that string into
 * an AppUpdateBean with GsonUtils.
 */
package com.cylalia.buzzee.im.bean.elem;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;

public class BzzIMCardElem extends BzzIMElem {
    private String desc;
    private String json;

    public String getDesc() {
        return desc;
    }

    public String getJson() {
        return json;
    }

    /**
     * Parses only when the inherited type is 401 and returns null for every other type. The string
     * is parsed again on each call, not cached.
     */
    public Object getJsonBean() {
        if (getType() == 401) {
            return GsonUtils.fromJson(json, AppUpdateBean.class);
        }

        return null;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
