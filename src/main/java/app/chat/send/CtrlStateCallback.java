package app.chat.send;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.im.ctrlpriority.bean.CallCtrlStateBean;

import callback.ResultCallback2;

public class CtrlStateCallback implements ResultCallback2 {
    public final ToyControlManager controlTimer;
    public final String userId;

    public CtrlStateCallback(ToyControlManager controlTimer, String userId) {
        this.controlTimer = controlTimer;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object result) {
        String resultData = (String) result;
        CallCtrlStateBean callCtrlStateBean = GsonUtils.fromJson(resultData, CallCtrlStateBean.class);
        if (callCtrlStateBean == null) return;
        if (callCtrlStateBean.getCallPriority() == 0 && callCtrlStateBean.getCtrlPriority() == 0) {
            ToyControlManager.stopCtrlByTimeOut(controlTimer, userId);
        } else {
            controlTimer.lastStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }
}
