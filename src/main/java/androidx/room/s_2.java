/*
 * Delivers changed call information to the call listeners of a CallEventManager, one listener slot
 * at a time. It carries the manager, a list of CallInfoBean and a string. When run, it gives each
 * listener the first bean whose call id maps, through CallIdTracker, to that listener's slot.
 */
package androidx.room;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;

import app.call.CallIdTracker;
import app.call.events.CallEventManager;
import app.call.listener.CallEventListener;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class s_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object d;
    public final Object c;

    /**
     * In the generic constructor obj2 goes to c and obj3 to d, the reverse of the field
     * declaration order. run reads c as the string and d as the list.
     */
    public s_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        // Every selector value takes the default branch, so the selector only tags the instance.
        switch (a) {
            default:
                CallEventManager callEventManager = (CallEventManager) this.b;
                List list = (List) this.d;
                String str = (String) this.c;
                Objects.requireNonNull(callEventManager);
                // Nothing is logged or dispatched when the list is null or empty or when no
                // listener is registered.
                if (!(list == null || list.size() <= 0 || !callEventManager.hasListeners())) {
                    callEventManager.getLogger().info("onCallChangeCallInfo____callList: " + callEventManager.getSerializer().toJson(list));
                    for (CallEventListener callEventListener : callEventManager.listeners) {
                        // Listeners with slot -1 are skipped. Each other listener gets at most one
                        // bean, the first whose call maps to its slot, so with two calls in one
                        // slot only the earlier one is delivered.
                        if (callEventListener.getSlot() != -1) {
                            Iterator it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                CallInfoBean callInfoBean = (CallInfoBean) it.next();
                                if (CallIdTracker.getInstance().findSlotOfCall(callInfoBean.getCallId()) == callEventListener.getSlot()) {
                                    callEventListener.onCallChangeCallInfo(callInfoBean, str);
                                    break;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Convenience constructor that fixes the selector to 2 and stores the string in c and the list
     * in d, matching the casts in run.
     */
    public s_2(CallEventManager callEventManager, List list, String str) {
        this.a = 2;
        this.b = callEventManager;
        this.d = list;
        this.c = str;
    }

}
