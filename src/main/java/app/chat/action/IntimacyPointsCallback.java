/*
 * Result callback that, on success, opens the intimacy points screen with both users' avatars, the
 * conversation's love level and the partner's grade; onError does nothing.
 */
package app.chat.action;

import android.os.Bundle;

import app.chat3.Router;
import callback.ResultCallback2;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.WearData;

public class IntimacyPointsCallback implements ResultCallback2 {
    private final ChatTopMultiFunctionView topView;

    public IntimacyPointsCallback(ChatTopMultiFunctionView topView) {
        this.topView = topView;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to BzzIMConversation. A null result still opens the screen, with
        // progress 0, but a result of any other type throws ClassCastException.
        BzzIMConversation bzzIMConversation = (BzzIMConversation) result;

        Bundle mBundle = new Bundle();
        mBundle.putString("self_head", WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        // topView.chatMessage is read here and below without a null check, so it must be set
        // before this callback fires.
        mBundle.putString("other_head", topView.chatMessage.getAvatar());
        mBundle.putInt("current_progress", bzzIMConversation == null ? 0 : bzzIMConversation.getLoveLevel());
        mBundle.putInt("grade", topView.chatMessage.getGrade());
        Router.navigateBundle(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/message/IntimacyPointsActivity", mBundle, null, null, "right_in");
    }

    @Override
    public void onError(int errorCode, String message) {

    }
}
