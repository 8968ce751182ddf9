/*
 * Opens the friend details screen for the tapped visitor or liker. Before routing, it records the
 * source page under "key_log_from_page" and logs an event with the user ID: Y0011 for visitorType
 * 1 and Y0012 for 2. Any other type skips both steps.
 */
package chat.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;
import com.cylalia.buzzee.appmessage.ui.activity.ChatNotificationDetailsActivity;
import com.cylalia.buzzee.wear_data.app.AppCacheData;

import app.chat3.ActionLogger;
import app.chat3.Router;

public class VisitorItemClickListener implements o0.c_2 {
    public final ChatNotificationDetailsActivity activity;
    public VisitorItemClickListener(ChatNotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ChatVisitorsBean.ListBean item = activity.adapter.a.get(position);
        if (activity.visitorType == 1) {
            AppCacheData.getInstance().set("key_log_from_page", "Notifications-Visitors");
            ActionLogger.logNotification("Y0011", null, item.getUserId());
        } else if (activity.visitorType == 2) {
            AppCacheData.getInstance().set("key_log_from_page", "Notifications-Likes");
            ActionLogger.logNotification("Y0012", null, item.getUserId());
        }
        // Navigation happens for every visitorType, with the tapped item's user ID and a
        // "right_in" transition.
        Router.navigateString(activity, "/discover/ui/activity/FriendDetailsActivity", item.getUserId(), null, null, "right_in");
    }
}
