/*
 * Handles a tap in the system notification list by reading that row's string from the adapter and
 * routing from the activity with a "fade_in" transition, passing null for both path and callback.
 */
package chat.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSystemNotificationActivity;

import app.chat3.Router;

public class SystemNotificationItemClickListener implements o0.c_2 {

    public final  ChatSystemNotificationActivity activity;
    public SystemNotificationItemClickListener(ChatSystemNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        String msg = activity.notificationAdapter.a.get(position);
         Router.navigateCallback(activity, null, null, "fade_in");
    }
}
