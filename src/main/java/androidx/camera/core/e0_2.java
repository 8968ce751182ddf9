package androidx.camera.core;

import app.call.CallIdTracker;
import app.call.events.CallEventManager;
import app.call.listener.CallEventListener;

import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;

/**
 * The shrinker's holder of a three-argument Runnable; the selector a picks the body. Selector 3:
 * hands a call's toy command to the call listeners on that call's slot.
 */
public final class e0_2 implements Runnable {
    /**
     * run does not read a, so every instance runs the toy-command body.
     */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public e0_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        CallEventManager manager = (CallEventManager) this.b;
        String callId = (String) this.c;
        SendDataToyCommandBean command = (SendDataToyCommandBean) this.d;
        // Nothing is logged or sent for a null command or when no listener is registered.
        if (command == null || !manager.hasListeners()) {
            return;
        }
        // The command is serialized only for this log line.
        manager.getLogger().info("onSendDataToyCommand____callId: " + callId + ", commandBean: " + manager.getSerializer().toJson(command));
        for (CallEventListener listener : manager.listeners) {
            // Only listeners on the call's slot get the command; listeners on other slots hear
            // nothing.
            if (CallIdTracker.getInstance().findSlotOfCall(callId) == listener.getSlot()) {
                listener.onSendDataToyCommand(command);
            }
        }
    }
}
