/*
 * Sends added, removed and updated conversation events to the registered conversation listeners on
 * the UI thread through notifier runnables. Null or empty lists are dropped for added and updated
 * events. For unread-count changes, the total is read again from the message database on a single
 * background thread, and that value is sent to each listener. updateConversation reports a single
 * conversation as an added event.
 */
package app.im.dispatch;

import app.im.listener.ConversationListener;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.ArrayList;
import java.util.List;

import util.firebase.ConversationAddedNotifier;
import util.firebase.ConversationRemovedNotifier;
import util.firebase.ConversationUpdatedNotifier;

/**
 * 会话监听器的分发
 */
public abstract class ConversationListenerDispatcher implements ConversationListener {
    public ArrayList<ConversationListener> listeners = new ArrayList<>();

    /**
     * Returns a new list that holds the same element references. If the input is null or empty it
     * returns null, not an empty list.
     */
    public final List<BzzIMConversation> copyConversations(List<BzzIMConversation> list) {
        if (list != null && list.size() > 0) {
            List<BzzIMConversation> olds = new ArrayList<>();
            for (BzzIMConversation element : list) {
                olds.add(element);
            }
            return olds;
        }
        return null;
    }

    /**
     * 更新会话
     * @param conversation 会话信息
     */
    public void updateConversation(BzzIMConversation conversation) {
        if (conversation == null) {
            return;
        }
        List<BzzIMConversation> list = CollectionUtils.newArrayList(conversation);
        // A single updated conversation reaches listeners through onConversationsAdded, as a
        // one-element list.
        onConversationsAdded(list);
    }

    @Override
    public void onConversationsAdded(List<BzzIMConversation> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        ThreadUtils.runOnUiThread(new ConversationAddedNotifier(this, list, 15));
    }

    @Override
    public void onConversationsRemoved(List<BzzIMConversation> list) {
        // Callers must pass a non-null list here; only an empty list is skipped.
        if (list.size() == 0) {
            return;
        }
        ThreadUtils.runOnUiThread(new ConversationRemovedNotifier(this, list, 6));
    }

    @Override
    public void onConversationsUpdated(List<BzzIMConversation> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        ThreadUtils.runOnUiThread(new ConversationUpdatedNotifier(this, list, 12));
    }

    @Override
    public void onUnreadCountChanged(long totalUnreadCount) {
        // Reads the total unread count in the background, one change after another (so an older
        // total never reaches the listeners last), then notifies the listeners.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                return DbMsgManager.getTotalUnreadMessageCount();
            }
            @Override
            public void onSuccess(Object result) {
                // In ThreadUtils, onSuccess runs on the main thread, so listeners are called
                // there. The database result must be a Long for this cast to hold.
                Long totalUnreadCount3 = (Long) result;
                if (listeners.size() > 0){
                    for (ConversationListener listener:listeners) {
                        listener.onUnreadCountChanged(totalUnreadCount3);
                    }
                }

            }
        });
    }
}
