/*
 * Turns the socket acknowledgement of a call invite into an ActionListener outcome. A transport
 * failure reports -1 with the failure's message. A reply parsed as IntActivityInviteResBean
 * succeeds with its data list only when its ack id is non-empty, its result flag is true and its
 * data is present.
 */
package com.cylalia.buzzee.im.call;

import android.text.TextUtils;

import app.call.listener.ActionListener;
import app.socket.SocketCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;

import java.util.List;

public class InviteAckCallback implements SocketCallback {
    public final CallSocketIoEngine engine;
    public final ActionListener callback;

    public InviteAckCallback(CallSocketIoEngine callSocketIoEngine, ActionListener callback) {
        this.engine = callSocketIoEngine;
        this.callback = callback;
    }

    @Override // app.socket.SocketCallback
    public void onFailure(Throwable error) {
        this.engine.checkTestToastSwitch();
        this.callback.onError(-1, error.getMessage());
    }

    @Override // app.socket.SocketCallback
    public void onResponse(String json) {
        List<IntActivityInviteResBean.Data> data;
        LogUtils.d("socketIoIntActivityInviteAckTs__suc: ", json);
        // An empty reply leaves the listener uncalled.
        if (!TextUtils.isEmpty(json)) {
            IntActivityInviteResBean intActivityInviteResBean = GsonUtils.fromJson(json, IntActivityInviteResBean.class);
            // The assignment inside the condition reads the data list that is passed on success.
            // On the failure path the message is null, because the Throwable is created with no
            // detail.
            if (intActivityInviteResBean == null || TextUtils.isEmpty(intActivityInviteResBean.getAckId()) || !intActivityInviteResBean.isResult() || intActivityInviteResBean.getData() == null || (data = intActivityInviteResBean.getData()) == null) {
                Throwable error = new Throwable();
                this.engine.checkTestToastSwitch();
                this.callback.onError(-1, error.getMessage());
                return;
            }
            this.engine.checkTestToastSwitch();
            this.callback.onSuccess(data);
        }
    }
}
