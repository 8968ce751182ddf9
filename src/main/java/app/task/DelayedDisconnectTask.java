/*
 * Ends a call after its screen has closed, but only when the call shown in the IM session is still
 * with the same peer, of the same business type and not yet ended. A newer call started in the
 * meantime is left alone.
 */
package app.task;

import android.text.TextUtils;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import app.call2.CallController;

/** Ends the call that the closed call screen showed, if it is still that call (same peer and type). */
public class DelayedDisconnectTask implements Runnable {

    private final String userId;
    private final String businessType;
    private final int stopType;

    public DelayedDisconnectTask(String userId, String businessType, int stopType) {
        this.userId = userId;
        this.businessType = businessType;
        this.stopType = stopType;
    }

    @Override
    public void run() {
        CallController controller = CallController.getInstance();
        // A null bean means no call UI is recorded, so nothing is ended.
        ChatCallUIBean bean = WearData.getInstance().getIMSession().getChatCallUIBean();
        if (bean != null && TextUtils.equals(bean.getUserId(), userId)
                && TextUtils.equals(controller.businessType, businessType) && !controller.isEnded()) {
            // The stop type given at construction is passed through unchanged.
            controller.endCallWithType(stopType);
        }
    }
}
