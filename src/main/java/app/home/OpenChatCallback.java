package app.home;

import android.app.Activity;
import android.os.Bundle;

import com.cylalia.buzzee.common.notification.bean.BzzIMNotificationBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import app.chat3.Router;
import request.RequestCallback;

/**
 * Opens the chat of a Vibes Park notification once the player's info, not cached at the tap, has
 * been fetched: the same chat the home screen opens from cached info.
 */
public class OpenChatCallback extends RequestCallback {

    public final Activity activity;
    public final BzzIMNotificationBean bean;

    public OpenChatCallback(Activity activity, BzzIMNotificationBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * Only a successful fetch opens the chat.
     */
    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data must be a BaseResponse holding an IxveNorEnterInfoBean. Other data
        // throws ClassCastException, and a null data or user throws NullPointerException.
        UserInfoBean user = ((BaseResponse<IxveNorEnterInfoBean>) data).getData().getUserInfo();
        ChatMessageUiBean chat = new ChatMessageUiBean(user.getAvatar(), user.getUserId(), user.getNickname(), user.getChatStatus());
        // Chat statuses 20 and 4 keep the default chat type; any other status sets type 1.
        if (user.getChatStatus() != 20 && user.getChatStatus() != 4) {
            chat.setChatType(1);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_serializable", chat);
        // Opened from the activity that was given, with a fade-in transition.
        Router.navigateBundle(activity, "/message/ChatActivity", bundle, null, null, "fade_in");
    }
}
