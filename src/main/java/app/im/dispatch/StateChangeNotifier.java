/*
 * Runnable posted by BaseIMManager.onStateChanged. It passes one status value to each state
 * listener, reading the list when it runs.
 */
package app.im.dispatch;

import app.im.listener.StateListener;

public class StateChangeNotifier implements Runnable {
    private final BaseIMManager manager;
    private final int state;
    public StateChangeNotifier(BaseIMManager manager, int state) {
        this.manager = manager;
        this.state = state;
    }
    @Override public void run() {
        for (StateListener listener : manager.stateListeners) {
            listener.onStateChanged(state);
        }
    }
}
