/*
 * Announces a call start to one listener: run() logs the call info and user info list as JSON,
 * then gives both to the first listener whose slot equals the tracker's slot for the call id.
 */
package app.call.events;

import app.call.listener.CallEventListener;
import app.call.CallIdTracker;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;

import java.util.List;

public class CallStartTask implements Runnable {
    public final CallEventManager manager;
    public final CallInfoBean callInfoBean;
    public final List userInfoList;

    public CallStartTask(CallEventManager manager, CallInfoBean callInfoBean, List userInfoList) {
        this.manager = manager;
        this.callInfoBean = callInfoBean;
        this.userInfoList = userInfoList;
    }

    @Override
    public void run() {
        // A null user info list does not stop delivery; only a null call info or a missing or
        // empty listener list does.
        if (callInfoBean == null || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info(new StringBuilder()
                .append("onCallStart____")
                .append("callInfoBean: ").append(manager.getSerializer().toJson(callInfoBean))
                .append(", userInfoList: ").append(manager.getSerializer().toJson(userInfoList))
                .toString());
        // only the first listener bound to this call's slot is notified
        for (CallEventListener listener : manager.listeners) {
            // Listeners at slot -1 are never chosen, so a call with no matching listener is logged
            // but delivered nowhere.
            if (listener.getSlot() == -1 || CallIdTracker.getInstance().findSlotOfCall(callInfoBean.getCallId()) != listener.getSlot()) {
                continue;
            }
            listener.onCallStart(callInfoBean, userInfoList);
            return;
        }
    }
}
