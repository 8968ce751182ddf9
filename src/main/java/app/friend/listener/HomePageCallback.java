/*
 * Conversation callback that opens the other user's home-page dialog once the conversation
 * arrives, and ignores errors.
 */
package app.friend.listener;

import callback.ResultCallback2;

import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

public class HomePageCallback implements ResultCallback2<BzzIMConversation> {
    public final FriendDetailsActivity activity;
    public HomePageCallback(FriendDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(BzzIMConversation result) {
        // The dialog receives the activity's current userInfo and a HomePageDialogListener bound
        // to the same activity, so actions in the dialog act on this page.
        new OtherHomePageDialog(activity,activity.userInfo,(BzzIMConversation) result,
                new HomePageDialogListener(activity)).show();
    }

    /**
     * Errors are dropped, so no dialog opens and nothing is shown.
     */
    @Override
    public void onError(int errorCode, String msg) {

    }
}
