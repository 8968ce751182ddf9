/*
 * Declares the callbacks a chat screen implements under the MVP view contract. They show or
 * refresh one conversation and switch the top bar. They show, clear, append, insert or replace
 * messages by index, and react to sent, received, added or deleted messages and to conversations
 * being updated, removed or pinned to the top. They also deliver a draft string and a like or
 * dislike result.
 */
package app.chat.view;

import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.List;

import app.match.DislikeOrLikeBean;
import mvp.MvpView;

public interface ChatView extends MvpView {
    void showConversation(BzzIMConversation conversation, boolean refresh);
    void onTopBarStateChanged(boolean showToy);
    void showMessages(List<BzzIMMessage> list);
    void clearMessages();
    void appendMessages(List<BzzIMMessage> list);
    void updateChatBean(ChatMessageUiBean m);
    void insertMessage(int index, BzzIMMessage m);
    void replaceMessage(int index, BzzIMMessage m);
    void onMessageSent(BzzIMMessage m);
    void onMessageDeleted(BzzIMMessage m);
    void onMessageAdded(BzzIMMessage m);
    void onConversationUpdated(BzzIMConversation conversation);
    void onConversationRemoved(BzzIMConversation conversation);
    void onConversationTop(BzzIMConversation conversation);
    void onResult(DislikeOrLikeBean result);
    void showDraft(String draft);
    void onMessageReceived(BzzIMMessage m);
}
