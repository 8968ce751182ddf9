/*
 * Routes a tap in the notifications list by the item's type. Types 1 and 2 log event Y0010 with
 * "Visitors" or "Likes" and open the notification details screen. Type 4 logs and opens greetings,
 * and type 3 opens system notifications without logging. Any other type does nothing, and every
 * route uses a "right_in" transition.
 */
package chat.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatNotificationUIBean;
import com.cylalia.buzzee.appmessage.ui.activity.ChatNotificationsActivity;

import app.chat3.ActionLogger;
import app.chat3.Router;

public class NotificationItemClickListener implements o0.c_2 {

    public final  ChatNotificationsActivity activity;

    public NotificationItemClickListener(ChatNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ChatNotificationUIBean notificationBean = activity.adapter.a.get(position);
        switch (notificationBean.getItemType()) {
            case 1:
                ActionLogger.logNotification("Y0010", "Visitors", null);
                // The details screen receives the item type and like badge, so one route serves
                // both visitors and likes.
                Router.navigateWithTransition(activity, "/message/ChatNotificationDetailsActivity", notificationBean.getItemType(), notificationBean.getLikeBadge(), null, "right_in");
                break;
            case 2:
                ActionLogger.logNotification("Y0010", "Likes", null);
                Router.navigateWithTransition(activity, "/message/ChatNotificationDetailsActivity", notificationBean.getItemType(), notificationBean.getLikeBadge(), null, "right_in");
                break;
            case 4:
                ActionLogger.logNotification("Y0010", "New greetings", null);
                Router.navigateCallback(activity, "/message/ChatGreetingsActivity", null, "right_in");
                break;
            // The switch picks by value, so placing 3 after 4 still routes type 3 here.
            case 3:
                Router.navigateCallback(activity, "/message/ChatSystemNotificationActivity", null, "right_in");
                break;
        }
    }
}
