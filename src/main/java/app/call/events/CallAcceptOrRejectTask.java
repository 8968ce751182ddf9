/*
 * Delivers an accept-or-reject response event to one call listener: run() logs the event as JSON
 * through the manager, then passes it to the first listener in the manager's list whose slot
 * equals the slot the tracker reports for the event's call id.
 */
package app.call.events;

import app.call.listener.CallEventListener;
import app.call.CallIdTracker;

import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;

public class CallAcceptOrRejectTask implements Runnable {
    public final CallEventManager manager;
    public final IntActivityAcceptOrRejectResEvent event;

    public CallAcceptOrRejectTask(CallEventManager manager, IntActivityAcceptOrRejectResEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        if (event == null || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info(new StringBuilder()
                .append("onCallAcceptOrReject____")
                .append("acceptOrRejectBean: ").append(manager.getSerializer().toJson(event))
                .toString());

        // only the first listener bound to this call's slot is notified
        for (CallEventListener listener : manager.listeners) {
            // Slot -1 never matches; e.g. with the call in slot 1, listeners at slots -1 and 0 are
            // skipped and one at slot 1 is called.
            if (listener.getSlot() == -1 || CallIdTracker.getInstance().findSlotOfCall(event.getCallId()) != listener.getSlot()) {
                continue;
            }
            listener.onCallAcceptOrReject(event);
            return;
        }
    }
}
