package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

/**
 * This user's status report, answering a peer's question under the question's ackId.
 */
public class TowardStausReportReqBean extends SocketIoReqBean {
    private String data;

    @Override
    public String getAction() {
        // The event name sent with this request. The server must know this exact string.
        return "dpg_toward_status_report_ts";
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
