/*
 * Answers the server's status-report request. The payload is checked and extracted through the
 * SocketConnection, parsed into a report bean with fastjson and handed to the SocketConnector's
 * reportTowardStatus. An empty payload or any exception ends handling without a report.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.im.bean.response.TowardStausReportResBean;

import app.conversation.SocketConnector;
import app.emitter.SocketEmitter.SocketEventCallback;

/**
 * Answers the server's question about this user's status (asked by a peer) with a status report.
 */
public class AttitudeReportHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final SocketConnector listener;

    public AttitudeReportHandler(SocketConnection client, SocketConnector listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            // markReceived runs first so debug routing logs the event. This name does not start
            // with ack_, so with SocketDispatcher as the connection no waiting request is matched.
            client.markReceived("dpg_toward_status_report_tc", args);
            String rawData = client.extractPayload("dpg_toward_status_report_tc", args);
            if (client.shouldIgnore("dpg_toward_status_report_tc", rawData)) return;

            TowardStausReportResBean reportBean = JSON.parseObject(rawData, TowardStausReportResBean.class);
            listener.reportTowardStatus(reportBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
