package app.friend.listener;

import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;

/**
 * Home-page dialog listener bound to the activity: a like from the dialog toggles as the page's
 * like button does; after a block or unblock the page reloads the profile.
 */
public class HomePageDialogListener implements OtherHomePageDialog.HomePageListener {
    public final FriendDetailsActivity activity;
    public HomePageDialogListener(FriendDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void updateLikeStatus() {
        FriendDetailsActivity.Companion.clickLike(activity);
    }

    @Override
    public void updateBlockStatus(boolean unblocked) {
        activity.presenter.loadOtherUserInfo(activity.userInfo.getUserId());
    }
}
