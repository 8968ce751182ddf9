/*
 * Ends every tracked call through the socket engine, then wipes call tracking, toy bind results
 * and the engine's bound call-id list. Ending comes first because the ids are read from callInfos
 * just before it is cleared. Setting statusBits to null lets the next getStatusBits rebuild it as
 * all '0'.
 */
package app.call;

import app.call.events.CallEventManager;

import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import java.util.List;

/**
 * 移除通话中所有callId、清缓存及玩具绑定状态等数据
 */
public class ClearCallStateTask implements Runnable {
    public ClearCallStateTask(HeartbeatManager manager) {}

    @Override
    public void run() {
        final CallEventManager helper = ActivityCallManager.Holder.instance;
        ((CallSocketIoEngine) helper.helper).endCallIds(CallIdTracker.getInstance().getCallIds(), null);

        // 清除所有通话数据
        CallIdTracker.getInstance().callInfos.clear();
        CallIdTracker.getInstance().statusBits = null;
        helper.getOfflineMergeCallback().refresh();
        ToyBindManager.Holder.instance.bindResults = null;

        // 清除绑定的callId列表
        CallSocketIoEngine callHelper = (CallSocketIoEngine)helper.helper;
        List<String> callIdList = callHelper.bindCallIdList;
        if (callIdList != null && callIdList.size() > 0) {
            callHelper.bindCallIdList.clear();
        }
    }
}
