/*
 * Meant to run later as a Runnable. It logs the stop list together with its reason, then, for each
 * stop that carries call info, looks up the call's slot and calls onCallStop only on the listeners
 * that sit on that slot.
 */
package calltask;

import app.call.CallIdTracker;
import app.call.events.CallEventManager;
import app.call.listener.CallEventListener;

import com.cylalia.buzzee.bzz_call.bean.CallStopInfoBean;

import java.util.List;

/** Tells each call listener about the stopped calls on its slot, with the reason of the stop. */
public class CallStopTask implements Runnable {
    public final CallEventManager manager;
    public final List<CallStopInfoBean> stopList;
    public final String reason;

    public CallStopTask(CallEventManager manager, List<CallStopInfoBean> stopList, String reason) {
        this.manager = manager;
        this.stopList = stopList;
        this.reason = reason;
    }

    @Override
    public void run() {
        // Returns before logging when nothing stopped or no listener is registered.
        if (stopList == null || stopList.isEmpty() || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info("onCallStop____stopList: " + manager.getSerializer().toJson(stopList) + ", reason: " + reason);
        for (CallStopInfoBean stop : stopList) {
            // A stop without call info has no call id to look up a slot for, so it is skipped.
            if (stop.getCallInfoBean() == null) {
                continue;
            }
            int slot = CallIdTracker.getInstance().findSlotOfCall(stop.getCallInfoBean().getCallId());
            // Several listeners can share one slot, and each of them gets the same stop.
            for (CallEventListener listener : manager.listeners) {
                if (listener.getSlot() == slot) {
                    listener.onCallStop(stop.getCallInfoBean(), reason, stop.getData());
                }
            }
        }
    }
}
