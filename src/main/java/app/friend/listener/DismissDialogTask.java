/*
 * Runnable that dismisses the activity's say-hi tip popup; that popup field must be set when this
 * runs.
 */
package app.friend.listener;

import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;

public class DismissDialogTask implements Runnable {
    public final FriendDetailsActivity activity;
    public DismissDialogTask(FriendDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.sayHiTipPopup.dismiss();
    }
}
