package app.chat.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.request.TowardStatusAskReqBean;
import com.cylalia.buzzee.im.ctrlpriority.bean.CallCtrlStateBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import app.conversation.SocketConnector;
import app.conversation.TowardStatusAskCallback;
import callctrl.CallCtrlManager;
import app.socket.SocketDispatcher;
import io.reactivex.schedulers.Schedulers;

/**
 * 控制中定时询问对方的控制状态，超时则停止控制
 */
public class CallCtrlStatusTask extends ThreadUtils.SimpleTask {
    public final ToyControlManager timer;
    public final String toId;

    public CallCtrlStatusTask(ToyControlManager timer, String toId) {
        this.timer = timer;
        this.toId = toId;
    }

    @Override
    public Object doInBackground() {
        LogUtils.i("startCtrlTimerTask___doInBackground");

        if (timer.active) {
            if (System.currentTimeMillis() - timer.lastStartTime >= 21000L) {
                ToyControlManager.stopCtrlByTimeOut(timer, toId);
            } else if (!TextUtils.isEmpty(toId)) {
                CallCtrlStateBean ctrlState = CallCtrlManager.getInstance().getCurrentState();
                TowardStatusAskReqBean reqBean = new TowardStatusAskReqBean();
                reqBean.setCallType(ctrlState.getCallType());
                reqBean.setCtrlType(ctrlState.getCtrlType());
                reqBean.setConditionType("1");
                reqBean.setToId(AESUtil.encryptToService(toId));
                reqBean.setX(WearData.getInstance().getUserSession().getUserLoginBean().getX());
                reqBean.setAckId(j_2.a());
                SocketConnector connector = SocketConnector.InstanceHolder.instance;
                CtrlStateCallback ctrlCallback = new CtrlStateCallback(timer, toId);
                LogUtils.d("socketIoTowardStatusAskTs", GsonUtils.toJson(reqBean));
                SocketDispatcher.InstanceHolder.instance.send(reqBean, Schedulers.io(), 5, new TowardStatusAskCallback(connector, ctrlCallback));
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
