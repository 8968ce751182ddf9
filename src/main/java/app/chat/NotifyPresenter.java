/*
 * Backs the notification screen: it shows the conversation list and unread count from IMManager,
 * and fetches notification data from the new-notify endpoint. The constructor adds it to both
 * messageQueue.listeners and stateListeners, and onDestroy removes it from both. Between those
 * calls, conversation and count changes reach the view whenever one is attached. onCreate loads
 * the initial list and count, and later changes come through the listener callbacks. Notification
 * data is reloaded when like/dislike or unread events arrive at the @Subscribe methods.
 */
package app.chat;

import android.os.Bundle;

import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.send.IMManager;
import app.chat.view.NotificationView;
import app.config.ResponseCallback;
import app.model.holder.ReadNotifyEvent;
import app.model.holder.UnreadNotifyEvent;
import app.network.NetworkStatusManager;
import app.permission.AppManager;
import request.RequestCallback;
import app.match.DislikeOrLikeBean;
import app.im.listener.ConversationListener;
import callback.ResultCallback2;
import app.im.listener.StateListener;
import mvp.MvpPresenter;
import v4.ControlEvent;
import v5.IsExistUnReadNotifyEvent;

public class NotifyPresenter extends MvpPresenter<NotificationView> implements ConversationListener, StateListener {

    public NotifyPresenter(){
        IMManager.getInstance().messageQueue.listeners.add(this);
        IMManager.getInstance().stateListeners.add(this);
    }

    @Override
    public void onConversationsUpdated(List<BzzIMConversation> conversations) {
        // Updated and added conversations both pass the callback's list straight to
        // showConversationsList; removals are ignored.
        if (isViewAttached()){
           getView().showConversationsList(conversations);
        }
    }

    @Override
    public void onStateChanged(int totalCount) {
        //更新UI
        if (isViewAttached()){
            // The count is shown exactly as delivered, and only while a view is attached.
            getView().setNotificationCount(totalCount);
        }
    }

    public void onTimerTick(long time) {

    }

    @Override
    public void onConversationsAdded(List<BzzIMConversation> conversations) {
        //更新UI
        if (isViewAttached()){
            getView().showConversationsList(conversations);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IMManager.getInstance().messageQueue.getConversationList(new ResultCallback2() {
            @Override
            public void onSuccess(Object result) {
                List<BzzIMConversation> conversations = (List<BzzIMConversation>) result;
                // A null list or a detached view leaves the screen unchanged; errors are ignored.
                if (isViewAttached()&&conversations!=null){
                    getView().showConversationsList(conversations);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        if (isViewAttached()){
            // The starting count is read directly from IMManager.status rather than waiting for a
            // state callback.
            getView().setNotificationCount(IMManager.getInstance().status);
        }
    }

    @Override
    public void onConversationsRemoved(List<BzzIMConversation> conversations) {

    }

    public void loadNotification() {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onFailure(NetException e) {
                if (isViewAttached()) {
                    getView().clearNotifications();
                }
            }

            @Override
            public void onSuccess(Object t) {
                BaseResponse<ChatNotificationBean> response = (BaseResponse<ChatNotificationBean>) t;
                if (isViewAttached()) {
                    getView().showNotification(response.getData());
                }
            }
        };
        // The request carries no body. On failure the view's notifications are cleared rather than
        // kept.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/new-notify", null,
                new ResponseCallback(requestCallback));
    }

    /**
     * MAIN thread mode delivers this on the main thread, so the reload starts there whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean commEvent) {
        loadNotification();
    }

    /**
     * With no thread mode, EventBus calls this on the posting thread; the editable state follows
     * the connectivity at that moment.
     */
    @Subscribe
    public void onRecNetWorkChangeEvent(ControlEvent event) {
        if (isViewAttached()) {
            getView().setEditable(NetworkStatusManager.isNetworkConnected());
        }
    }

    @Override
    public void onPause() {

    }

    @Subscribe
    public void onIsExistUnReadNotifyEvent(IsExistUnReadNotifyEvent event) {
    }

    @Override
    public void onStart() {
        AppManager.register(this);
        AppManager.register(this);
    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
        IMManager.getInstance().messageQueue.listeners.remove(this);
        IMManager.getInstance().stateListeners.remove(this);
        AppManager.unregister(this);
    }


    @Subscribe
    public void onReadNotifyEvent(ReadNotifyEvent event) {
        // A read-notify event only tells the view the deletion is done; it does not reload
        // notifications.
        if (isViewAttached()) {
            getView().onDeleteDone();
        }
    }

    @Subscribe
    public void onUnReadNotify(UnreadNotifyEvent event) {
        // An unread event triggers the same reload as a like/dislike result.
        loadNotification();
    }
}
