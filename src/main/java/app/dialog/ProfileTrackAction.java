/*
 * Handles the confirm button of the profile dialog. It calls OtherHomePageDialog.updateBlockStatus
 * with true, then logs a tracking event with the page name, the viewed user's id and an is_friend
 * flag.
 */
package app.dialog;

import app.chat3.ActionLogger;

import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;

import java.util.HashMap;

/**
 * @Description : HomePage Action
 */
public class ProfileTrackAction implements DialogBuilder.DialogListener {

    public final OtherHomePageDialog dialog;

    public ProfileTrackAction(OtherHomePageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String ret) {
        OtherHomePageDialog.updateBlockStatus(dialog, true);
        String userId = dialog.userInfo.getUserId();
        // is_friend is 1 only when the like status equals 4, otherwise 0.
        int friend = dialog.userInfo.getLikeStatus() == 4 ? 1 : 0;
        HashMap<String, Object> params = android.support.v4.media.session.b.k("page", "Profile", "oppo_user_id", userId);
        params.put("is_friend", friend);
        ActionLogger.LoggerHolder.instance.logEvent("Y0019", params);
    }

    @Override
    public void onCancel() {
    }
}
