/*
 * Declares callbacks for a notification list screen: show one notification bean, signal that a
 * refresh is done, and show a list of conversations.
 */
package app.chat.view;

import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import mvp.MvpView;

public interface NotificationListView extends MvpView {

    void showNotifications(ChatNotificationBean notification);

    void onRefreshDone();

    void showConversations(List<BzzIMConversation> list);

}
