/*
 * Turns an action's outcome into a sticky FlagHolder event on the default EventBus: true on
 * success, false on any error whatever its code or message. Sticky events are also delivered to
 * subscribers that register later.
 */
package app.dialog;

import callback.ActionCallback;
import app.model.holder.FlagHolder;

import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;

public class FollowResultCallback implements ActionCallback {
    public FollowResultCallback(OtherHomePageDialog dialog) {
    }

    @Override
    public void onSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FlagHolder(true));
    }

    @Override
    public void onError(int code, String msg) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FlagHolder(false));
    }
}
