/*
 * Presenter that fills a notification list view from two sources: the IM message queue's
 * conversations and a server notifications request. The constructor joins the queue's listeners,
 * so conversation updates and additions arrive until onDetach removes it, and onCreate asks for
 * the current list once. fetchNotifications posts to the notifications endpoint. When the response
 * has data, it keeps that data in the notification field, shows it and encodes it as JSON under a
 * fixed key. getCachedNotification reads from that key when the field is still null.
 */
package app.chat;

import android.os.Bundle;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.im.listener.ConversationListener;
import callback.ResultCallback2;
import mvp.MvpPresenter;
import netcallback.RepositoryCallback;
import app.permission.AppManager;
import repository.ChatRepository;
import request.RequestCallback;
import app.chat.send.IMManager;
import app.chat.view.NotificationListView;

public class ChatNotificationPresenter extends MvpPresenter<NotificationListView>
        implements ConversationListener {

    /**
     * Handed to each RepositoryCallback that wraps a notification request.
     */
    public ChatRepository repository;
    /**
     * Latest notification data. A successful fetch sets it, or getCachedNotification fills it from
     * the stored JSON; it stays null until one of them succeeds.
     */
    public ChatNotificationBean notification;

    /**
     * The list built here is discarded immediately. Conversation changes reach this presenter
     * from now on, until onDetach.
     */
    public ChatNotificationPresenter() {
        new ArrayList<>();
        repository = new ChatRepository();
        IMManager.getInstance().messageQueue.listeners.add(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // One-off initial load; later changes come through onConversationsUpdated and
        // onConversationsAdded.
        IMManager.getInstance()
                .messageQueue
                .getConversationList(new ResultCallback2() {
                    @Override
                    public void onSuccess(Object result) {
                        List<BzzIMConversation> conversations = (List<BzzIMConversation>) result;
                        // A null list is skipped, but an empty list is still shown.
                        if (isViewAttached() && conversations != null) {
                            getView().showConversations(conversations);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    public void fetchNotifications() {
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                // A response without data changes neither the field nor the stored copy. The
                // return comes before encode, so a missing view also skips both updating the field
                // and storing.
                if (response.getData() == null || getView() == null) {
                    return;
                }
                notification = (ChatNotificationBean) response.getData();
                getView().showNotifications((ChatNotificationBean) response.getData());
                // Stored under the same key that getCachedNotification decodes, so the two must
                // stay identical.
                z_2.b().a.encode("user_chat_notification_data", JsonUtil.toJSONString(response.getData()));
            }

            @Override
            public void onFailure(NetException netException) {
                // On failure only the refresh is ended; whatever the view already shows stays.
                if (isViewAttached()) {
                    getView().onRefreshDone();
                }
            }
        };
        // Posted with an empty body map; the RepositoryCallback pairs the callback above with this
        // presenter's repository.
        NetworkUtil.getInstance()
                .executePostAllRaw("/dpg/cf/message/notifications/list", new HashMap(), new RepositoryCallback(repository, callback));
    }

    public ChatNotificationBean getCachedNotification() {
        // The stored JSON is read only while no fetch or earlier read has set the field; a
        // non-null parse result is kept, so later calls return it without reading again.
        if (notification == null) {
            notification = JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_notification_data", ""), ChatNotificationBean.class);
        }
        return notification;
    }

    /**
     * Removes itself from the listener list it joined when made.
     */
    @Override
    public void onDetach() {
        AppManager.unregister(this);
        IMManager.getInstance()
                .messageQueue
                .listeners.remove(this);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Unread counts and removals are ignored; only updated and added lists reach the view.
     */
    @Override
    public void onUnreadCountChanged(long count) {

    }

    /**
     * Updated and added lists are both passed whole to showConversations.
     */
    @Override
    public void onConversationsUpdated(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    @Override
    public void onConversationsAdded(List<BzzIMConversation> conversations) {
        if (isViewAttached()) {
            getView().showConversations(conversations);
        }
    }

    @Override
    public void onConversationsRemoved(List<BzzIMConversation> conversations) {

    }
}
