/*
 * Handles the result of UserApi.toggleBlock from the chat settings screen. Success and failure
 * both hide that activity's loading indicator. On success it also routes to the home screen with a
 * "left_in" transition when openHome is set.
 */
package chat.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSettingsActivity;

import app.chat3.Router;
import app.config.UserApi;
import app.model.holder.ErrorInfo;

public class ChatSettingsCallback implements UserApi.BlockCallback {

    public final ChatSettingsActivity activity;
    /**
     * ChatSettingsDialogListener passes its enabled flag here, so only a successful block, not an
     * unblock, leaves for home.
     */
    public final boolean openHome;

    public ChatSettingsCallback(ChatSettingsActivity activity, boolean openHome) {
        this.activity = activity;
        this.openHome = openHome;
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(ErrorInfo errorInfo) {
        activity.hideLoading();
        if (openHome) Router.navigateCallback(activity, "/home/HomeAvtivity", new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                }, "left_in");
    }
}
