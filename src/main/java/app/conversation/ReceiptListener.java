package app.conversation;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat.send.ReceiveMsgTask;
import app.socket.EventListener;
import app.socket.SocketDispatcher;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.request.IMConfirmMsgReceivedReqBean;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;

/**
 * Singleton that acknowledges a received message and hands it to the message manager.
 */
public class ReceiptListener implements EventListener {

    public static class SingletonHolder {

        public static final ReceiptListener INSTANCE = new ReceiptListener();
    }

    private ReceiptListener() {
        //SingleInstance Constructor
    }

    /**
     * Null input is ignored. The ack is sent first, then processing runs on ThreadUtils' single
     * thread, so it never blocks the socket thread and messages reach their conversation in the
     * order received (one older than the conversation's last message is not counted unread).
     */
    public void confirmReceived(IMReceiveNewMsgResBean resBean) {
        if (resBean != null) {
            String[] originList = new String[]{resBean.getMsgId()};
            IMConfirmMsgReceivedReqBean receivedReqBean = new IMConfirmMsgReceivedReqBean();
            receivedReqBean.setMsgId(originList);
            receivedReqBean.setMsgTimestamp(0);
            SocketDispatcher.InstanceHolder.instance.send(receivedReqBean);
            ImMessageManager messageManager = IMManager.getInstance().dispatcher;
            ThreadUtils.getSinglePool().execute(new ReceiveMsgTask(messageManager, resBean));
        }
    }


    @Override
    public void onSocketMessage(String msg) {

    }

    @Override
    public void onSocketConnected() {

    }

    @Override
    public void onSocketError(String error) {

    }
}
