package app.friend.listener;

import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;

/**
 * Home-page dialog listener bound to the activity; it adds no behaviour of its own.
 */
public class HomePageDialogListener implements OtherHomePageDialog.HomePageListener {
    public final FriendDetailsActivity activity;
    public HomePageDialogListener(FriendDetailsActivity activity){
        this.activity = activity;
    }
}
