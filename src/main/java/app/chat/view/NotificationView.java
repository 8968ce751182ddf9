/*
 * Declares callbacks for a notification screen: show one notification, set or clear the count,
 * show conversations, switch an editable mode on or off, and signal that deletion is done.
 */
package app.chat.view;

import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import mvp.MvpView;

public interface NotificationView extends MvpView {


    void showNotification(ChatNotificationBean notification);

    void setNotificationCount(int notificationCount);

    void clearNotifications();

    void showConversationsList(List<BzzIMConversation> list);

    void setEditable(boolean editable);

    void onDeleteDone();

}
