package app.network;

import v4.ControlEvent;
import app.permission.AppManager;

public class NetworkChangeTask implements Runnable {
    public final boolean immediate;
    public final NetworkStatusManager manager;
    public NetworkChangeTask(NetworkStatusManager manager, boolean immediate) {
        this.manager = manager;
        this.immediate = immediate;
    }

    /**
     * Runs on the main handler after the 2000 ms delay. Posts a sticky ControlEvent carrying only
     * the immediate flag.
     */
    @Override
    public void run() {
        ControlEvent event = new ControlEvent();
        int networkType = manager.networkType;
        event.immediate = immediate;
        AppManager.postStickyEvent(event);
    }
}
