/*
 * Conversation-list operations for the chat layer, built on the listener dispatcher this class
 * extends. Each method reaches the conversation store through the
 * app.conversation.ConversationManager held as IMManager's connection. Most methods then do their
 * database work through DbMsgManager and report back either through the inherited
 * onConversationsAdded, onConversationsUpdated and onUnreadCountChanged notifications or through a
 * caller's callback. Incoming message batches are merged under a lock on that shared connection
 * object. Reads and edits run as ThreadUtils tasks on cached, single or IO threads.
 */
package app.chat.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.im.dispatch.ConversationListenerDispatcher;
import app.net.IMMessageHelper;
import callback.ActionCallback;
import callback.ResultCallback2;
import chat.BzzMessageHelper;
import app.match.DislikeOrLikeBean;

public class ConversationManager extends ConversationListenerDispatcher {

    /**
     * The initialized flag on the connection manager guards the post, so calls made while the flag
     * is set post nothing.
     */
    public void scheduleRefresh() {
        app.conversation.ConversationManager outer = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        if (!outer.initialized) {
            outer.initialized = true;
            // The refresh runs on the main thread 3000 ms later.
            ThreadUtils.getMainHandler().postDelayed(new androidx.core.widget.a_2(outer, 7), 3000L);
        }
    }

    /**
     * Only like/dislike updates of type 1 for a non-empty id that is not the current user are
     * acted on. The same test runs again on the worker thread, where the current user id is read
     * afresh. The method lock covers only the scheduling, not the database work.
     */
    public synchronized void updateConversationType(final DislikeOrLikeBean update) {
        if (update != null && update.type == 1 && !TextUtils.isEmpty(update.userId) && !TextUtils.equals(update.userId, ((app.conversation.ConversationManager) IMManager.getInstance().connection).currentUserId)) {
            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    BzzIMConversation conversation = null;
                    app.conversation.ConversationManager manager = (app.conversation.ConversationManager) IMManager.getInstance().connection;
                    Objects.requireNonNull(manager);
                    if (update != null && update.type == 1 && !TextUtils.isEmpty(update.userId) && !TextUtils.equals(update.userId, ((app.conversation.ConversationManager) IMManager.getInstance().connection).currentUserId)) {
                        // The peer's conversation is found by its to id; if none is found, nothing
                        // is saved.
                        conversation = manager.findByToId(update.userId);
                    }
                    // The type only ever rises to 4. A conversation of type 2 becomes 4, while one
                    // already at 4 or above is left unchanged.
                    if (conversation != null && conversation.getType() < 4) {
                        conversation.setType(4);
                        DbMsgManager.saveConversation(conversation);
                    }
                }
            });
        }
    }


    /**
     * Merges a batch of received messages into the conversation list. The conversation for each
     * message's peer is updated, or built if missing; both groups are then sorted and saved, and
     * listeners hear about additions, updates and an unread-count change. unreadIncrement is
     * passed to each update or build. A null or empty batch does nothing.
     */
    public void onMessagesReceived(List<BzzIMMessage> messages, boolean forceUpdate, int unreadIncrement) {
        app.conversation.ConversationManager outer = (app.conversation.ConversationManager) IMManager.getInstance().connection;
        // Locking the shared connection manager serializes batches against any other code that
        // locks the same object.
        synchronized (outer) {
            if (messages != null && messages.size() != 0) {
                // Stored conversations are loaded once for the whole batch; the loop below both
                // matches against and extends this list.
                List<BzzIMConversation> conversations = DbMsgManager.getMsgConversationList(messages);
                ArrayList<BzzIMConversation> newConversations = new ArrayList<>();
                ArrayList updatedConversations = new ArrayList();
                for (BzzIMMessage message : messages) {
                    // Deleted and invalid messages are skipped and change no conversation.
                    if (!DbMsgManager.isMsgDelete(message) && !BzzMessageHelper.isInvalidMessage(message)) {
                        boolean found = false;
                        Iterator<BzzIMConversation> iterator = conversations.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            BzzIMConversation conversation = iterator.next();
                            if (TextUtils.equals(BzzMessageHelper.getPeerId(message), conversation.getToId())) {
                                found = true;
                                // Only conversations whose update reports a change are collected
                                // for saving and notification.
                                if (outer.updateConversation(conversation, message, unreadIncrement)) {
                                    updatedConversations.add(conversation);
                                }
                                break;
                            }
                        }
                        if (!found) {
                            BzzIMConversation created = outer.buildConversation(message, unreadIncrement);
                            newConversations.add(created);
                            // Adding the new conversation to the searched list makes later
                            // messages in this batch from the same peer update it instead of
                            // building a second one.
                            conversations.add(created);
                        }
                    }
                }
                ArrayList<BzzIMConversation> visibleConversations = new ArrayList<>();
                Iterator updatedIterator = updatedConversations.iterator();
                // This outer loop runs once, because the return at its end leaves the method after
                // a single pass.
                while (true) {
                    while (updatedIterator.hasNext()) {
                        BzzIMConversation updated = (BzzIMConversation) updatedIterator.next();
                        // Blocked conversations are left out of the saved and announced updates
                        // unless forceUpdate is true; new conversations are not filtered this way.
                        if (!forceUpdate && updated.isBlock()) {
                            continue;
                        }
                        visibleConversations.add(updated);
                    }
                    BzzMessageHelper.sortConversations(newConversations);
                    BzzMessageHelper.sortConversations(visibleConversations);
                    // New conversations are saved before updated ones, each list in the order the
                    // sort gave it.
                    DbMsgManager.saveConversationList(newConversations);
                    DbMsgManager.saveConversationList(visibleConversations);
                    // 新会话中有性别为 0 的才刷新
                    boolean hasUnknownGender = false;
                    if (newConversations.size() > 0) {
                        Iterator genderIterator = newConversations.iterator();
                        while (genderIterator.hasNext()) {
                            if (((BzzIMConversation) genderIterator.next()).getGender() == 0) {
                                hasUnknownGender = true;
                                break;
                            }
                        }
                    }
                    if (hasUnknownGender) {
                        IMManager.getInstance().messageQueue.scheduleRefresh();
                    }
                    // Listeners are told only after both lists are saved.
                    this.onConversationsAdded(newConversations);
                    this.onConversationsUpdated(visibleConversations);
                    onUnreadCountChanged(0L);
                    return;
                }
            }
        }
    }


    /**
     * The id given here is matched as a peer (to) id, and the callback receives null when no
     * conversation matches.
     */
    public void getConversation(final String conversationId, final ResultCallback2<BzzIMConversation> callback) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                return ((app.conversation.ConversationManager) IMManager.getInstance().connection).findByToId(conversationId);
            }

            @Override
            public void onSuccess(Object result) {
                BzzIMConversation conversation = (BzzIMConversation) result;
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
    }

    /**
     * Loads the conversation list with the false flag and sorts it before delivery. It is read on
     * ThreadUtils' single thread, where received messages update the conversations, so a list read
     * before an update never reaches the screen after it.
     */
    public void getConversationList(final ResultCallback2<List<BzzIMConversation>> callback) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                app.conversation.ConversationManager manager = (app.conversation.ConversationManager) IMManager.getInstance().connection;
                // With no connection manager set, the task fails here before reading the database.
                Objects.requireNonNull(manager);

                List<BzzIMConversation> conversations = DbMsgManager.findConverstaionList(false);
                BzzMessageHelper.sortConversations(conversations);
                return conversations;
            }

            @Override
            public void onSuccess(Object o) {
                List<BzzIMConversation> conversations = (List<BzzIMConversation>) o;
                if (callback != null) callback.onSuccess(conversations);
            }
        });
    }

    public void getUnreadCount(final int conversationType, final ResultCallback2<Long> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                app.conversation.ConversationManager manager = (app.conversation.ConversationManager) IMManager.getInstance().connection;
                Objects.requireNonNull(manager);

                // Runs on the IO pool; the count comes straight from the database query for this
                // conversation type.
                return DbMsgManager.getUnreadMessageCountByConversationType(conversationType);
            }

            @Override
            public void onSuccess(Object result) {
                Long count = (Long) result;
                if (callback != null) {
                    callback.onSuccess(count);
                }
            }
        });
    }

    public void pinConversation(final String conversationId, final boolean pinned, final ActionCallback callback) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() {
                app.conversation.ConversationManager manager = (app.conversation.ConversationManager) IMManager.getInstance().connection;
                Objects.requireNonNull(manager);

                // The database call returns the conversations it changed. A null or empty result
                // means the id matched nothing, and the task reports failure.
                List<BzzIMConversation> conversations = DbMsgManager.pinConversation(conversationId, pinned);
                boolean success = false;
                if (conversations != null && conversations.size() > 0) {
                    ConversationManager.this.onConversationsUpdated(conversations);
                    // The server is told with operation code "2" for pin and "3" for unpin, using
                    // the peer id of the first changed conversation.
                    IMMessageHelper.operateSession(conversations.get(0).getToId(), pinned ? "2" : "3", null);
                }
                if (conversations != null && conversations.size() > 0) {
                    success = true;
                }
                return success;
            }

            @Override
            public void onSuccess(Object o) {
                Boolean success = (Boolean) o;
                if (callback != null) {
                    // A false result reaches the callback as error -1 with no message.
                    if (success) {
                        callback.onSuccess();
                    } else {
                        callback.onError(-1, null);
                    }
                }
            }
        });
    }

}
