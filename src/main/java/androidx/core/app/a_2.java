package androidx.core.app;

import app.call.events.CallEventManager;
import app.call.listener.CallEventListener;

/**
 * The shrinker's holder of a one-argument Runnable; the selector a picks the body. Selector 15:
 * tells every call listener that all calls stopped (the heartbeat stopped or timed out).
 * Selector 13: the rest of MyApplication's start, run on a pool; its body can't be read from the
 * code, so it does nothing.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // A selector other than 15 or 13 throws, so a wrong selector fails at once.
        switch (a) {
            case 15: {
                CallEventManager manager = (CallEventManager) this.b;
                // Nothing is logged when no listener is registered.
                if (!manager.hasListeners()) {
                    return;
                }
                manager.getLogger().info("onCallStopAll");
                for (CallEventListener listener : manager.listeners) {
                    // Every listener hears it, whatever its slot.
                    listener.onCallStopAll();
                }
                return;
            }
            case 13:
                return;
            default:
                throw new IllegalStateException("a_2 selector " + a);
        }
    }
}
