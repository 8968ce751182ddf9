/*
 * Runnable that searches the user's stored messages for a keyword and groups the hits by
 * conversation. Matching text messages are collected first. Conversations are then loaded and
 * sorted, and each hit is attached to the conversation whose peer id it shares. The grouped beans
 * go to the callback on the thread that runs this task.
 */
package app.chat.send;

import android.text.TextUtils;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback2;
import chat.BzzMessageHelper;

public class SearchMessagesTask implements Runnable {
    public SearchMessagesTask(ImMessageManager manager,
                              String keyword,
                              ResultCallback2 callback) {
        this.keyword = keyword;
        this.callback = callback;
    }

    @Override
    public void run() {
        Objects.requireNonNull(IMManager.getInstance().messageStore);
        Objects.requireNonNull(IMManager.getInstance().connection);

        List<BzzIMMessage> messages = DbMsgManager.findMyAllMsg();
        ArrayList<BzzIMMessage> matches = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            Iterator iterator = messages.iterator();

            while (iterator.hasNext()) {
                BzzIMMessage message = (BzzIMMessage) iterator.next();
                // A hit is a text message, element type 101, with non-empty text that contains the
                // keyword in any case: keyword "Hi" matches "oh hi there". keyword must be
                // non-null.
                boolean validText = message.getElemType() == 101 && message.getTextElem() != null && !TextUtils.isEmpty(message.getTextElem().getText()) && message.getTextElem().getText().toLowerCase().contains(keyword.toLowerCase());
                // The doubled negation keeps only messages whose suffix is empty.
                if (validText && !!TextUtils.isEmpty(message.getSuffix())) {
                    matches.add(message);
                }
            }
        }
        ArrayList<BzzIMSearchMsgCallbackBean> results = new ArrayList<>();
        if (matches.size() > 0) {
            Objects.requireNonNull(IMManager.getInstance().connection);
            // Conversations are loaded only when there is at least one hit.
            List<BzzIMConversation> conversations = DbMsgManager.findConverstaionList(true);
            BzzMessageHelper.sortConversations(conversations);
            Iterator matchIterator = matches.iterator();

            while (matchIterator.hasNext()) {
                BzzIMMessage match = (BzzIMMessage) matchIterator.next();
                // 找到消息所属的会话
                BzzIMConversation conversation = null;
                // Hits with no peer id, or whose peer has no conversation, are left out of the
                // results.
                if (match != null && conversations.size() != 0 && !TextUtils.isEmpty(BzzMessageHelper.getPeerId(match))) {
                    for (BzzIMConversation candidate : conversations) {
                        if (TextUtils.equals(BzzMessageHelper.getPeerId(match), candidate.getToId())) {
                            conversation = candidate;
                            break;
                        }
                    }
                }
                if (conversation != null) {
                    // An existing group for the conversation is reused; otherwise a new group is
                    // created and appended. Groups therefore appear in the order of their first
                    // hit, and hits keep their order within each group.
                    List<BzzIMMessage> list = BzzIMSearchMsgCallbackBean.findMsgListByConversion(conversation, results);
                    if (list == null) {
                        list = new ArrayList<>();
                        BzzIMSearchMsgCallbackBean bean = new BzzIMSearchMsgCallbackBean(conversation, list);
                        results.add(bean);
                    }
                    list.add(match);
                }
            }
        }

        // Called even when nothing matched, with an empty list; callback must be non-null.
        callback.onSuccess(results);
    }

    public final String keyword;
    public final ResultCallback2 callback;
}
