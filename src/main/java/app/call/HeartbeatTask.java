/*
 * Background tick that checks how old the last heartbeat is. When none has been recorded it starts
 * the clock. Once three intervals have passed it logs a timeout, notifies listeners if there are
 * any and restarts the heartbeat; otherwise it sends a heartbeat.
 */
package app.call;

import app.call.events.CallEventManager;

import com.cylalia.buzzee.bzz_call.utils.ThreadUtils;

public class HeartbeatTask extends ThreadUtils.BackgroundTask {
    public final HeartbeatManager manager;

    public HeartbeatTask(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public Object doInBackground() {
        final long now = System.currentTimeMillis();
        final HeartbeatManager manager = this.manager;
        if (manager.lastHeartbeatTime == 0) {
            manager.lastHeartbeatTime = now;
        }
        // The timeout is three intervals in milliseconds; with currentIntervalSec 5 that is 15000
        // ms.
        if (now - manager.lastHeartbeatTime >= 3 * 1000 * manager.currentIntervalSec) {
            CallEventManager helper = ActivityCallManager.Holder.instance;
            helper.getLogger().info("timerTask___timeoutHeartbeat");
            if (helper.hasListeners()) {
                helper.getExecutor().execute(new androidx.core.app.a_2(helper, 15));
            }
            // 重置心跳
            manager.startHeartbeat();
        } else {
            manager.sendHeartbeat("");
        }
        return null;
    }
}
