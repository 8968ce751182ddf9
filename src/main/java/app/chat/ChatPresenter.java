/*
 * Presenter for a single chat screen that forwards IM and session activity to a ChatView. It joins
 * ChatSessionManager's chatEventListeners when built and implements ChatListener and
 * ChatEventListener, whose callbacks it passes on to the view. It also handles EventBus events on
 * the main thread and queries the IM message queue with ChatController's current chat key.
 * chatPartner must be set for loadMessages, onChatStarted, the chat-update handler and the
 * question sender to act. Most forwarding callbacks reach the view only while it is attached.
 * Building one also resets the IM session's message number to zero and starts loading the question
 * config.
 */
package app.chat;

import android.os.Bundle;
import android.text.TextUtils;

import app.call2.ChatController;
import app.call2.ChatSessionManager;
import callback.ChatEventListener;
import callback.ChatListener;
import callback.ResultCallback2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMQuestionElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.InteractionQuestionBean;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import app.config.AppConfigHelper;
import app.match.DislikeOrLikeBean;
import event.CallLoadingEvent;
import event.ChatCloseEvent;
import event.SendQuestionEvent;
import org.greenrobot.eventbus.Subscribe;
import mvp.MvpPresenter;
import app.permission.AppManager;
import app.chat.send.IMManager;
import app.chat.view.ChatView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenter extends MvpPresenter<ChatView>
        implements ChatListener, ChatEventListener {

    /**
     * Peer of the open chat, set from outside this class. While it is null, loadMessages and the
     * question sender do nothing, and getChatUserId uses it only after the controller's
     * conversation.
     */
    public ChatMessageUiBean chatPartner;

    public ChatPresenter() {
        // Runs each time a presenter is built, so opening a chat always starts the session's
        // message number at 0.
        WearData.getInstance().getIMSession().setMessageNumber(0);
        AppConfigHelper.loadQuestionConfig(null);
        // From here on, ChatSessionManager can reach this presenter through chatEventListeners.
        ChatSessionManager.getInstance().chatEventListeners.add(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.register(this);
    }

    @Override
    public void onDetach() {
        AppManager.unregister(this);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * notify is passed unchanged to showConversation; a null conversation or a detached view drops
     * the result.
     */
    public void loadConversation(boolean notify) {
        IMManager.getInstance().messageQueue.getConversation(
                ChatController.getInstance().presenter.getChatKey(),
                new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        BzzIMConversation conversation = (BzzIMConversation) result;
                        if (isViewAttached() && conversation != null) {
                            getView().showConversation(conversation, notify);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }


    public void loadMessages(List<BzzIMMessage> currentMessages) {
        // Without a partner no history is requested at all.
        if (chatPartner == null) {
            return;
        }
        // currentMessages must not be null. If it is empty, a null anchor is passed; otherwise its
        // first element anchors the request for the next 20 messages.
        BzzIMMessage message = currentMessages.size() == 0 ? null : currentMessages.get(0);
        IMManager.getInstance().dispatcher.loadC2CHistory(
                ChatController.getInstance().presenter.getChatKey(),
                20,
                message,
                new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        List<BzzIMMessage> messages = (List<BzzIMMessage>) result;
                        // The page goes to appendMessages even if empty; only a detached view
                        // drops it.
                        if (isViewAttached()) {
                            getView().appendMessages(messages);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    @Override
    public void onLikeResult(DislikeOrLikeBean controlCallback) {
        if (isViewAttached()) {
            getView().onResult(controlCallback);
        }
    }

    @Override
    public void onNewMessage(BzzIMMessage message, boolean isInChat) {
        // Only messages marked isInChat reach onMessageAdded; null messages are dropped.
        if (isInChat && isViewAttached() && message != null) {
            getView().onMessageAdded(message);
        }
    }

    @Override
    public void onMessageUpdated(BzzIMMessage message, int position) {
        if (isViewAttached()) {
            getView().replaceMessage(position, message);
        }
    }

    @Override
    public void onConversationFound(BzzIMConversation conversation) {
        if (isViewAttached()) {
            getView().onConversationTop(conversation);
        }
    }

    @Override
    public void onConversationChanged(BzzIMConversation conversation) {
        // Both view calls run for the same conversation: the update comes first, then the removal.
        if (isViewAttached()) {
            getView().onConversationUpdated(conversation);
            getView().onConversationRemoved(conversation);
        }
    }

    @Override
    public void onMessageChanged(BzzIMMessage message) {
        if (isViewAttached()) {
            getView().onMessageDeleted(message);
        }
    }

    /**
     * This one-argument overload has no isInChat filter and goes to onMessageReceived, not
     * onMessageAdded.
     */
    @Override
    public void onNewMessage(BzzIMMessage message) {
        if (isViewAttached()) {
            getView().onMessageReceived(message);
        }
    }

    /**
     * The controller's current conversation peer comes first, then chatPartner; with neither set,
     * an empty string is returned.
     */
    @Override
    public String getChatUserId() {
        BzzIMConversation conversation = ChatController.getInstance().presenter.conversation;
        if (conversation != null) {
            return conversation.getToId();
        }
        ChatMessageUiBean partner = chatPartner;
        if (partner != null) {
            return partner.getUserId();
        }
        return "";
    }

    /**
     * targetMsgId and status are not used. The view gets onMessageDeleted and then onMessageSent
     * for the same message, in that order.
     */
    @Override
    public void onMessageStatusChanged(BzzIMMessage currentMessage, String targetMsgId, String status) {
        if (isViewAttached()) {
            getView().onMessageDeleted(currentMessage);
            getView().onMessageSent(currentMessage);
        }
    }

    @Override
    public void onMessageDeleted(BzzIMMessage currentMessage) {
        if (isViewAttached()) {
            getView().onMessageDeleted(currentMessage);
        }
    }

    @Override
    public void onMessageInserted(BzzIMMessage message, int position) {
        if (isViewAttached()) {
            getView().insertMessage(position, message);
        }
    }

    /**
     * Passes the partner's user id to the controller's presenter; chatPartner must be non-null
     * when this is called.
     */
    @Override
    public void onChatStarted() {
        ChatController.getInstance().presenter.onUserChanged(chatPartner.getUserId());
    }

    @Override
    public void onDraftText(String msg) {
        if (isViewAttached()) {
            getView().showDraft(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatShowLoadingEvent(CallLoadingEvent loadingEvent) {
        if (loadingEvent.show) {
            getView().showLoading();
        } else {
            getView().hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatUpdateEventEvent(IxveNorEvent.ChatUpdateEvent event) {
        if (isViewAttached() && event != null && event.getChatMessageUiBean() != null) {
            // Temp-to-real events update only the current partner's bean. Other events update only
            // beans of other users. chatPartner must be non-null here.
            if (event.isTempToReal()) {
                if (TextUtils.equals(event.getChatMessageUiBean().getUserId(), chatPartner.getUserId())) {
                    // The chat type becomes 1 unless the status is 20 or 4; for example, a partner
                    // bean with status 4 keeps its chat type but is still passed to
                    // updateChatBean.
                    if (event.getChatMessageUiBean().getChatStatus() != 20 && event.getChatMessageUiBean().getChatStatus() != 4) {
                        event.getChatMessageUiBean().setChatType(1);
                    }
                    getView().updateChatBean(event.getChatMessageUiBean());
                }
            } else {
                if (!TextUtils.equals(event.getChatMessageUiBean().getUserId(), chatPartner.getUserId())) {
                    getView().updateChatBean(event.getChatMessageUiBean());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecCloseChatActivityEvent(ChatCloseEvent event) {
        // Uses a null check instead of isViewAttached before clearing the messages.
        if (getView() != null) {
            getView().clearMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecSendQuestionEvent(SendQuestionEvent event) {
        // Sends only when all four hold: an event, a question in it, a non-empty answer and a
        // partner to address.
        if (event != null && event.question != null && !TextUtils.isEmpty(event.answer) && chatPartner != null) {
            InteractionQuestionBean questionBean = event.question;
            String nickName = WearData.getInstance().getUserSession().getUserInfoBean().getNickname();
            // uId and the answer map key come from two separate b.b() calls.
            String uId = android.support.v4.media.b.b();
            String avatar = WearData.getInstance().getUserSession().getUserInfoBean().getAvatar();
            BzzIMQuestionElem boardGameElem = new BzzIMQuestionElem();
            boardGameElem.setTitle(questionBean.getQuestionContent());
            boardGameElem.setOptions(questionBean.getQuestionOptions());
            HashMap<String, String> answerMap = new HashMap<>();
            answerMap.put(android.support.v4.media.b.b(), event.answer);
            boardGameElem.setAnswers(answerMap);
            BzzIMMessage bzzIMMessage = new BzzIMMessage();
            // Element type 104 is paired here with the question element set on the next line.
            bzzIMMessage.setElemType(104);
            bzzIMMessage.setQuestionElem(boardGameElem);
            bzzIMMessage.setToId(chatPartner.getUserId());
            bzzIMMessage.setFromId(uId);
            bzzIMMessage.setNickname(nickName);
            bzzIMMessage.setToNickname(chatPartner.getNickname());
            bzzIMMessage.setTimestamp(System.currentTimeMillis());
            bzzIMMessage.setFaceUrl(avatar);
            bzzIMMessage.setToFaceUrl(chatPartner.getAvatar());
            // Also marked to update the last message and stamped with the partner's current chat
            // status.
            bzzIMMessage.setUpdateLastMessage(true);
            bzzIMMessage.setChatStatus(chatPartner.getChatStatus());
            LogUtils.d(" mak- dialog send question msg = " + uId,
                    bzzIMMessage.getFromId(),
                    bzzIMMessage.getNickname(),
                    bzzIMMessage.getToId(),
                    bzzIMMessage.getToFaceUrl(),
                    bzzIMMessage.getToNickname());
            // Further handling is left to handleChatStatus; nothing here adds the message to the
            // view.
            ChatSessionManager.getInstance().handleChatStatus(bzzIMMessage);
        }
    }


}
