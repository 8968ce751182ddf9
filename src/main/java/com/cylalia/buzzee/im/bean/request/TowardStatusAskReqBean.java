/*
 * Socket request naming a target and a condition type, plus call and control type strings, under a
 * fixed action name.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class TowardStatusAskReqBean extends SocketIoReqBean {
    @Override
    public String getAction() {
        return "dpg_toward_status_ask_ts";
    }

    private String toId;
    /**
     * Only TYPE_CONDITION_START and TYPE_CONDITION_TIMER are defined for this field, but
     * setConditionType accepts any string.
     */
    private String conditionType;
    public static final String TYPE_CONDITION_START = "0";
    public static final String TYPE_CONDITION_TIMER = "1";

    public String getCallType() {

        return callType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getCtrlType() {
        return ctrlType;
    }

    public String getToId() {
        return toId;
    }

    public String getX() {
        return x;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setX(String x) {
        this.x = x;
    }

    /**
     * Initialised to empty strings, so getCallType and getCtrlType return "" rather than null
     * until set; the initialisers run on construction even though the fields are declared below
     * the methods.
     */
    private String callType = "";
    private String ctrlType = "";
    private String x;
}
