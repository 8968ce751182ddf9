/*
 * Runnable that gives one offline bean to each offline listener of the manager. It reads the
 * manager's list when it runs, not when it is posted.
 */
package app.im.dispatch;

import app.im.listener.OfflineListener;

import com.cylalia.buzzee.im.bean.BzzIMCtrlOffLineBean;

public class OfflineNotifier implements Runnable {
    private final BaseIMManager manager;
    private final BzzIMCtrlOffLineBean bean;
    public OfflineNotifier(BaseIMManager manager, BzzIMCtrlOffLineBean bean) {
        this.manager = manager;
        this.bean = bean;
    }
    @Override public void run() {
        for (OfflineListener listener : manager.offlineListeners) {
            listener.onOfflineMessage(bean);
        }
    }
}
