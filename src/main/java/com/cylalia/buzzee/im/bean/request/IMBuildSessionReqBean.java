/*
 * Plain holder pairing a target id with a session type string; it extends nothing, so it carries
 * no socket action name.
 */
package com.cylalia.buzzee.im.bean.request;

public class IMBuildSessionReqBean {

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
