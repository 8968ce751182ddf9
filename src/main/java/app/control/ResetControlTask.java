package app.control;

import app.permission.AppManager;
import event.MultiControlPanelEvent;

/** After a Vibes Park match became a chat with control, shows the toy-control panel again in that chat. */
public class ResetControlTask implements Runnable {
    /**
     * Holds no state, so one instance can be posted any number of times.
     */
    @Override
    public void run() {
        AppManager.postStickyEvent(new MultiControlPanelEvent(1));
    }
}
