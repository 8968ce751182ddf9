/*
 * Has the same shape as IMBuildSessionReqBean, a target id and a string type, with no base class
 * and so no action name.
 */
package com.cylalia.buzzee.im.bean.request;

public class IMOperateSessionReqBean {

    private String toId;
    private String type;

    public String getToId() {
        return toId;
    }

    public String getType() {
        return type;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
