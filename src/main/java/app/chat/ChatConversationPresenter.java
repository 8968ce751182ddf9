/*
 * Drives one chat screen for the peer in peerId. onCreate asks IMManager's messageQueue for the
 * conversation, stores it, and then marks it read in the background through loadConversation. As a
 * listener on IMManager's dispatcher, it passes incoming or modified messages whose sender matches
 * peerId to the view. loadHistory pages stored messages from the database 20 at a time. peerId
 * must be set before onCreate, because both the lookup and the history query use it. The listener
 * is added in the constructor and removed in onDetach.
 */
package app.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.chat.send.MarkConversationReadTask;
import app.chat.view.MessageView;
import app.im.listener.MessageListener;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.wear_data.WearData;
import callback.ResultCallback2;
import mvp.MvpPresenter;

/**
 * Presenter for a single conversation with peerId. It registers itself as a message listener when
 * it is constructed and removes itself when its screen detaches it.
 */
public class ChatConversationPresenter extends MvpPresenter<MessageView> implements MessageListener {
    /**
     * Null until the getConversation callback in onCreate delivers one; loadConversation does
     * nothing while it is null.
     */
    public BzzIMConversation conversation;
    public String peerId;

    /**
     * Registers at construction; onDetach is the only place here that removes it from the
     * dispatcher's listeners.
     */
    public ChatConversationPresenter() {
        IMManager.getInstance().dispatcher.listeners.add(this);
    }

    public void loadConversation() {
        if (conversation == null) {
            return;
        }
        ConversationManager conversationManager = IMManager.getInstance().messageQueue;
        String conversationId = conversation.getConversationId();
        // marks the conversation as read on a background thread
        ThreadUtils.executeByIo(new MarkConversationReadTask(conversationManager, conversationId, true, null));
    }

    @Override
    public void onRecvMessageModified(List<BzzIMMessage> messages) {
       // Modified messages go through the same peer filter as new ones, with forceRefresh set to
       // true.
       onRecvNewMessage(messages,true);
    }

    @Override
    public void onRecvNewMessage(List<BzzIMMessage> messages, boolean forceRefresh) {
        // Messages that arrive while no view is attached are dropped, not queued.
        if (!isViewAttached()) return;
        if (messages != null && messages.size() > 0) {
            for (BzzIMMessage msg : messages) {
                // a finished toy-control message stops handling of the rest of the batch
                if (msg.getToyCtrlElem() != null && msg.getToyCtrlElem().getType() == 301
                        && msg.getToyCtrlElem().getEndType() == 0) {
                    break;
                }
                // TextUtils.equals treats two nulls as equal, so with peerId unset only messages
                // with a null sender pass.
                if (TextUtils.equals(peerId, msg.getFromId())) {
                    getView().onMessageSelected(msg);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IMManager.getInstance().messageQueue.getConversation(peerId, new ResultCallback2() {
            @Override
            public void onSuccess(Object result) {
                BzzIMConversation data  = (BzzIMConversation) result;
                // A null result leaves conversation unset, so nothing is marked read; errors are
                // ignored too.
                if(data!=null){
                    conversation = data;
                    loadConversation();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }



    /** Loads the next page of this peer's kept messages, older than those already shown, newest first. */
    public void loadHistory(final List<BzzIMMessage> shown) {
        // The user id is read on the calling thread before the task is queued; the background step
        // uses only the captured values.
        final String myId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
        // The number already shown is the row offset: with 40 messages shown, the query asks for
        // up to 20 rows starting at row 40. shown must not be null.
        final int startRow = shown.size();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<BzzIMMessage>>() {
            @Override
            public List<BzzIMMessage> doInBackground() {
                return DbMsgManager.findByFromId2ToIdLimit(myId, peerId, 20, startRow);
            }

            @Override
            public void onSuccess(List<BzzIMMessage> result) {
                if (isViewAttached() && result != null) {
                    getView().showMessageList(result);
                }
            }
        });
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDetach() {
        IMManager.getInstance().dispatcher.listeners.remove(this);
    }


}
