/*
 * Turns the socket reply to a global heartbeat into a listener outcome. A transport failure or an
 * unusable reply yields error -1. Otherwise the listener gets the call list from the parsed
 * GlobalHeartbeatResBean. The engine passed to the constructor is not stored.
 */
package com.cylalia.buzzee.im.call;

import android.text.TextUtils;

import app.call.listener.ActionListener;
import app.socket.SocketCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.cylalia.buzzee.bzz_call.bean.response.GlobalHeartbeatResBean;
import com.cylalia.buzzee.common_bean.bean.SocketIoResBean;

import java.util.List;

public class BzzCallSocketIoCallEngine$4 implements SocketCallback {
    public final ActionListener callback;

    public BzzCallSocketIoCallEngine$4(CallSocketIoEngine callSocketIoEngine, ActionListener actionListener) {
        this.callback = actionListener;
    }

    @Override // app.socket.SocketCallback
    public void onFailure(Throwable error) {
        this.callback.onError(-1, error.getMessage());
    }

    @Override // app.socket.SocketCallback
    public void onResponse(String json) {
        // An empty reply leaves the listener uncalled.
        if (!TextUtils.isEmpty(json)) {
            SocketIoResBean socketIoResBean = (SocketIoResBean) GsonUtils.fromJson(json, new TypeToken<SocketIoResBean<GlobalHeartbeatResBean>>() {
            }.getType());
            // A reply counts as usable when it has an ack id and data. Unlike the upgrade
            // acknowledgement, no result flag is checked. The failure message is null because the
            // Throwable carries no detail.
            if (socketIoResBean == null || TextUtils.isEmpty(socketIoResBean.getAckId()) || socketIoResBean.getData() == null) {
                Throwable error = new Throwable();
                this.callback.onError(-1, error.getMessage());
                return;
            }
            List<GlobalHeartbeatResBean.Call> callList = ((GlobalHeartbeatResBean) socketIoResBean.getData()).getCallList();
            this.callback.onSuccess(callList);
        }
    }
}
