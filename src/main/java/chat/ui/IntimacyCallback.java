/*
 * When the conversation loads, opens the intimacy points screen with a "right_in" transition. It
 * passes the signed-in user's avatar, the chat partner's avatar and grade from activity.chatBean,
 * and the conversation's love level. Errors are ignored, so nothing opens on failure.
 */
package chat.ui;

import android.os.Bundle;

import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.WearData;

import app.chat3.Router;
import callback.ResultCallback2;

public class IntimacyCallback implements ResultCallback2<BzzIMConversation> {

    public final ChatActivity activity;

    public IntimacyCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BzzIMConversation conversation) {
        BzzIMConversation entry = (BzzIMConversation) conversation;
        Bundle bundle = new Bundle();
        bundle.putString("self_head", WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        bundle.putString("other_head", activity.chatBean.getAvatar());
        // The love level goes in as "current_progress", while the grade comes from chatBean rather
        // than from the conversation.
        bundle.putInt("current_progress", entry.getLoveLevel());
        bundle.putInt("grade", activity.chatBean.getGrade());
        Router.navigateBundle(activity, "/message/IntimacyPointsActivity", bundle, null, null, "right_in");
    }

    @Override
    public void onError(int i, String s) {

    }
}
