package task;

import app.call.CallIdTracker;
import app.call.events.CallEventManager;
import app.call.adapter.CallSettings;

/**
 * Finishes a stopped call after its delay: when no call is left, the call engine's heartbeat is
 * stopped (which also clears the call state).
 */
public class StopCallRunnable implements Runnable {
    public final CallEventManager manager;
    public final String callId;
    public final int type;

    public StopCallRunnable(CallEventManager manager, String callId, int type) {
        this.manager = manager;
        this.callId = callId;
        this.type = type;
    }

    @Override
    public void run() {
        if (CallIdTracker.getInstance().getCallIds().isEmpty() && manager.helper instanceof CallSettings) {
            ((CallSettings) manager.helper).stopHeartbeat(callId);
        }
    }
}
