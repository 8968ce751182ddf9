package app.im.listener;

import com.cylalia.buzzee.im.bean.BzzIMCtrlOffLineBean;

/**
 * A toy control that went offline.
 */
public interface OfflineListener {

    /**
     * The only method, so a lambda can implement this listener.
     */
    void onOfflineMessage(BzzIMCtrlOffLineBean bean);
}
