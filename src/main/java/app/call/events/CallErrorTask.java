/*
 * Reports a call error to one listener: run() logs the call info as JSON with the error text, then
 * hands both to the first listener in the manager's list whose slot equals the tracker's slot for
 * that call's id.
 */
package app.call.events;

import app.call.listener.CallEventListener;
import app.call.CallIdTracker;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;

public class CallErrorTask implements Runnable {
    public final CallEventManager manager;
    public final CallInfoBean callInfoBean;
    public final String errorMessage;

    public CallErrorTask(CallEventManager manager, CallInfoBean callInfoBean, String errorMessage) {
        this.manager = manager;
        this.callInfoBean = callInfoBean;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // Returning here also keeps the loop below from iterating a null listener list, since
        // hasListeners is false while the list is unset.
        if (callInfoBean == null || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info(new StringBuilder()
                .append("onCallError____")
                .append("callInfoBean: ").append(manager.getSerializer().toJson(callInfoBean))
                .append(", dec: ").append(errorMessage)
                .toString());

        // only the first listener bound to this call's slot is notified
        for (CallEventListener listener : manager.listeners) {
            if (listener.getSlot() == -1 || CallIdTracker.getInstance().findSlotOfCall(callInfoBean.getCallId()) != listener.getSlot()) {
                continue;
            }
            listener.onCallError(callInfoBean, errorMessage);
            return;
        }
    }
}
