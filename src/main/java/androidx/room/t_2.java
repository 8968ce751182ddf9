/*
 * Forwards a SendDataToyCtrlBean for one call to the listeners of a CallEventManager. When run, it
 * resolves the call id to a slot through CallIdTracker and hands the bean to every listener whose
 * slot matches.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;

import app.common.CommonUtils;
import app.call.CallIdTracker;
import app.call.events.CallEventManager;
import app.call.listener.CallEventListener;

import java.util.List;
import java.util.Objects;

public final class t_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * b, c and d hold the manager, the call id string and the bean; run never reads the selector
     * because it has only a default branch.
     */
    public t_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        switch (a) {
            default:
                CallEventManager callEventManager = (CallEventManager) this.b;
                String str = (String) this.c;
                SendDataToyCtrlBean sendDataToyCtrlBean = (SendDataToyCtrlBean) this.d;
                Objects.requireNonNull(callEventManager);
                // Skips logging and dispatch when the call id is null or empty, the bean is null,
                // or no listener is registered.
                if (!CommonUtils.isNullOrEmpty(str) && sendDataToyCtrlBean != null && callEventManager.hasListeners()) {
                    callEventManager.getLogger().info("onSendDataToyCtrl____callId: " + str + ", ctrlBean: " + callEventManager.getSerializer().toJson(sendDataToyCtrlBean));
                    for (CallEventListener callEventListener : callEventManager.listeners) {
                        // Every matching listener gets the bean, not just the first. Slot -1
                        // listeners are not filtered here, so they match whenever the lookup
                        // itself returns -1.
                        if (CallIdTracker.getInstance().findSlotOfCall(str) == callEventListener.getSlot()) {
                            callEventListener.onSendDataToyCtrl(sendDataToyCtrlBean);
                        }
                    }
                    return;
                }
                return;
        }
    }

}
