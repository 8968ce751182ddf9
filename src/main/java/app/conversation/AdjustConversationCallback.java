/*
 * Applies a server list of per-user gender and love level values to stored conversations.
 * onResponse casts the response to that list, loads the stored conversations while locked on the
 * IM manager's connection object, and copies the new values onto each conversation whose peer id
 * matches and whose values differ. It then saves only the changed conversations and hands them to
 * the callback. Failures are ignored, and nothing is reported when no conversation changed.
 */
package app.conversation;

import android.text.TextUtils;

import callback.ResultCallback2;
import request.RequestCallback;

import app.chat.send.IMManager;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.response.IMAdjustConversationInfoResBean;

import java.util.ArrayList;
import java.util.List;

public class AdjustConversationCallback extends RequestCallback {

    public final ResultCallback2 callback;

    /**
     * The manager argument is not kept; only the callback is stored.
     */
    public AdjustConversationCallback(ConversationManager manager, ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException e) {

    }

    @Override
    public void onResponse(Object response) {
        List<IMAdjustConversationInfoResBean> result = (List<IMAdjustConversationInfoResBean>) response;
        if (result != null && result.size() > 0) {
            List<BzzIMConversation> savedList = new ArrayList<>();
            // Read and written back under the conversation manager's lock, as received messages are,
            // so an unread count raised in between is not written back lower.
            synchronized (IMManager.getInstance().connection) {
                List<BzzIMConversation> conversationList = DbMsgManager.adjustConversationList();
                if (conversationList != null && conversationList.size() > 0) {
                    for (IMAdjustConversationInfoResBean data : result) {
                        for (BzzIMConversation conversation : conversationList) {
                            // Each server entry stops at its first matching conversation, so when
                            // one peer has two stored conversations only the first in list order
                            // is updated.
                            if (TextUtils.equals(conversation.getRealToId(), data.getUserId())) {
                                if (conversation.getGender() != data.getGender() || conversation.getLoveLevel() != data.getLovelevel()) {
                                    conversation.setGender(data.getGender());
                                    conversation.setLoveLevel(data.getLovelevel());
                                    savedList.add(conversation);
                                }
                                break;
                            }
                        }
                    }
                }
                // Saving and the success callback both happen while still holding the lock, so the
                // callback runs on the response thread with the lock held.
                if (savedList.size() > 0) {
                    DbMsgManager.saveConversationList(savedList);
                    this.callback.onSuccess(savedList);
                }
            }
        }
    }
}
