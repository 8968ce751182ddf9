/*
 * Handles "dpg_new_im_msg_tc", a newly arrived IM message. Once the shared connection has recorded
 * the event, extracted its payload and not asked to ignore it, the JSON is parsed into an
 * IMReceiveNewMsgResBean. That bean is passed to the ReceiptListener's confirmReceived.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;

import app.conversation.ReceiptListener;
import app.emitter.SocketEmitter.SocketEventCallback;

public class NewImMsgHandler implements SocketEventCallback{
    public final SocketConnection client;
    public final ReceiptListener newMsgListener;

    public NewImMsgHandler(SocketConnection sendConsumer, ReceiptListener astonEntry) {
        this.client = sendConsumer;
        this.newMsgListener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception from extraction, parsing or confirmReceived is caught and printed, so it
        // does not propagate out of call.
        try {
            client.markReceived("dpg_new_im_msg_tc", args);
            String rawData = client.extractPayload("dpg_new_im_msg_tc", args);
            if (client.shouldIgnore("dpg_new_im_msg_tc", rawData)) return;

            IMReceiveNewMsgResBean receiveNewMsgResBean = JSON.parseObject(rawData, IMReceiveNewMsgResBean.class);
            newMsgListener.confirmReceived(receiveNewMsgResBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
