/*
 * Opens the FriendDetailsActivity route for the chat partner's user ID through Router, from the
 * top activity with a right_in transition, only when the chat message's type is 0; any other type
 * ignores the click.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class TopProfileClickListener extends DebouncedClickListener {
    public TopProfileClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    public final  ChatTopMultiFunctionView view;
    @Override
    public void onDebouncedClick(View v) {
        if (view.chatMessage.getChatType()==0) {
            Router.navigateString(ActivityUtils.getTopActivity(), "/discover/ui/activity/FriendDetailsActivity",
                    view.chatMessage.getUserId(), null, null, "right_in");
        }
    }
}
