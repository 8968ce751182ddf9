package app.chat.send;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.request.IMAdjustConversationInfoReqBean;

import callback.ResultCallback2;
import app.conversation.AdjustConversationCallback;
import app.net.ListResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class AdjustConversationInfoRunnable implements Runnable {
    public final ResultCallback2 callback;

    public AdjustConversationInfoRunnable(ConversationManager owner, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        app.conversation.ConversationManager connection = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        List<BzzIMConversation> conversationList = DbMsgManager.adjustConversationList();
        if (conversationList != null && conversationList.size() > 0) {
            ArrayList<String> userIdList = new ArrayList<>();
            for (BzzIMConversation conversation : conversationList) {
                userIdList.add(conversation.getRealToId());
            }
            AdjustConversationCallback callback = new AdjustConversationCallback(connection, this.callback);
            IMAdjustConversationInfoReqBean reqBean = new IMAdjustConversationInfoReqBean();
            reqBean.setUserIds(userIdList);
            NetworkUtil.getInstance().executePostAllRawSync("/dpg/cf/message/session/adjust", reqBean, new ListResponseCallback(callback));
        }
    }
}
