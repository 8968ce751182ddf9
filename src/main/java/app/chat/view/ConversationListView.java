/*
 * Declares how a conversation list screen receives its conversations, an unread count held as a
 * long and a badge count held as an int.
 */
package app.chat.view;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import mvp.MvpView;

public interface ConversationListView extends MvpView {

    void showConversations(List<BzzIMConversation> list);

    void setUnreadCount(long count);

    void setBadgeCount(int count);

}
