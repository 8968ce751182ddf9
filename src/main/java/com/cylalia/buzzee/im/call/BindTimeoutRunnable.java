/*
 * Runs when a bind timer for one call fires. It reports a no-arrive to the engine only if the
 * engine's bound-call list still holds this call id.
 */
package com.cylalia.buzzee.im.call;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityNoArriveResEvent;

import java.util.List;

public class BindTimeoutRunnable implements Runnable {
    public final CallSocketIoEngine engine;
    public final String callId;

    public BindTimeoutRunnable(CallSocketIoEngine callSocketIoEngine, String callId) {
        this.engine = callSocketIoEngine;
        this.callId = callId;
    }

    @Override // java.lang.Runnable
    public void run() {
        List<String> list = this.engine.bindCallIdList;
        // An id already removed by a start, stop or earlier no-arrive makes the run do nothing, as
        // does a null list.
        if (list != null && list.contains(this.callId)) {
            LogUtils.i("addBindTimeOut___callId: " + this.callId + ", bindCallIdList: " + GsonUtils.toJson(this.engine.bindCallIdList));
            this.engine.onNoArrive(new IntActivityNoArriveResEvent(this.callId));
        }
    }
}
