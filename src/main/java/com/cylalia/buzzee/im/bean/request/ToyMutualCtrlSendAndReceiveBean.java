/*
 * Pairs a call id with an instruction payload string and labels them with a fixed action name.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class ToyMutualCtrlSendAndReceiveBean extends SocketIoReqBean {
    private String callId;
    /**
     * Kept as an opaque string; this class neither parses nor checks it.
     */
    private String insData;

    public String getCallId() {
        return callId;
    }

    public String getInsData() {
        return insData;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setInsData(String insData) {
        this.insData = insData;
    }

    @Override
    public String getAction() {
        return "dpg_toy_mutual_ctrl_send_ins_ts";
    }
}
