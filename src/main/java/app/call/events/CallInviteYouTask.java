/*
 * Passes an invite-you response event and its user info list to one listener: run() logs both as
 * JSON, then calls the first listener in the manager's list whose slot equals the tracker's slot
 * for the event's call id.
 */
package app.call.events;

import app.call.listener.CallEventListener;
import app.call.CallIdTracker;

import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;

import java.util.List;

public class CallInviteYouTask implements Runnable {
    public final CallEventManager manager;
    public final IntActivityInviteYouResEvent event;
    /**
     * Raw list that is neither checked for null nor for emptiness, and is passed to the listener
     * as given.
     */
    public final List userInfoList;

    public CallInviteYouTask(CallEventManager manager, IntActivityInviteYouResEvent event, List userInfoList) {
        this.manager = manager;
        this.event = event;
        this.userInfoList = userInfoList;
    }

    @Override
    public void run() {
        if (event == null || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info(new StringBuilder()
                .append("onCallInviteYou____")
                .append("inviteYouBean: ").append(manager.getSerializer().toJson(event))
                .append(", userInfoList: ").append(manager.getSerializer().toJson(userInfoList))
                .toString());
        // only the first listener bound to this call's slot is notified
        for (CallEventListener listener : manager.listeners) {
            // The tracker is queried once for each listener that does not hold slot -1.
            if (listener.getSlot() == -1 || CallIdTracker.getInstance().findSlotOfCall(event.getCallId()) != listener.getSlot()) {
                continue;
            }
            listener.onCallInviteYou(event, userInfoList);
            return;
        }
    }
}
