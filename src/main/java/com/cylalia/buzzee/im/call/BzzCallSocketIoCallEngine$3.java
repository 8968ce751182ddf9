/*
 * Turns the socket acknowledgement of a call upgrade request into an ActionListener outcome. A
 * transport failure reports code -1 with the failure's message. A reply is parsed as a
 * SocketIoResBean wrapping IntActivityUpgradeCallReqBean, and it succeeds with Boolean.TRUE only
 * when it has a non-empty ack id and a true result.
 */
package com.cylalia.buzzee.im.call;

import android.text.TextUtils;

import app.call.listener.ActionListener;
import app.socket.SocketCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityUpgradeCallReqBean;
import com.cylalia.buzzee.common_bean.bean.SocketIoResBean;

public class BzzCallSocketIoCallEngine$3 implements SocketCallback {
    public final CallSocketIoEngine engine;
    public final ActionListener callback;

    public BzzCallSocketIoCallEngine$3(CallSocketIoEngine engine, ActionListener callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override // app.socket.SocketCallback
    public void onFailure(Throwable error) {
        this.engine.checkTestToastSwitch();
        this.callback.onError(-1, error.getMessage());
    }

    @Override // app.socket.SocketCallback
    public void onResponse(String json) {
        LogUtils.d("socketIoIntActivityUpgradeCallAckTs__suc: ", json);
        // On an empty reply neither listener method runs, so the caller hears nothing.
        if (!TextUtils.isEmpty(json)) {
            SocketIoResBean socketIoResBean = (SocketIoResBean) GsonUtils.fromJson(json, new TypeToken<SocketIoResBean<IntActivityUpgradeCallReqBean>>() {
            }.getType());
            LogUtils.d("socketIoIntActivityUpgradeCallAckTs__suc: ", GsonUtils.toJson(socketIoResBean));
            if (socketIoResBean != null && !TextUtils.isEmpty(socketIoResBean.getAckId()) && socketIoResBean.isResult()) {
                this.engine.checkTestToastSwitch();
                this.callback.onSuccess(Boolean.TRUE);
                return;
            }
            // Any other reply, including one that fails to parse or has a false result, reports -1
            // with a null message, because a Throwable built without arguments has none.
            Throwable error = new Throwable();
            this.engine.checkTestToastSwitch();
            this.callback.onError(-1, error.getMessage());
        }
    }
}
