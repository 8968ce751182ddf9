package app.call.adapter;

import com.cylalia.buzzee.bzz_call.bean.CallOfflineMergeEventBean;

import java.util.List;

/**
 * Set on the call manager: hears the merged offline call events to be shown (reset) and each change
 * of this user's call state (refresh).
 */
public abstract class OfflineMergeCallback {
    /**
     * Set once at construction and never changed.
     */
    public final int type;

    public OfflineMergeCallback(int type) {
        this.type = type;
    }

    public abstract void resetEvents(List<CallOfflineMergeEventBean> events);

    public abstract void refresh();
}
