package app.home;

import android.os.Bundle;

import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.moment.QueryCommentUnReadCountEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.send.IMManager;
import app.config.AppUpdateCallback;
import app.config.MomentApi;
import app.conversation.SocketConnector;
import app.im.listener.ConversationListener;
import app.permission.AppManager;
import contract.MainView;
import io.reactivex.disposables.Disposable;
import mvp.MvpPresenter;

import java.util.HashMap;

/**
 * Presenter of the home screen: brings the chat socket back (and keeps it), and once the user's base
 * info has come in (LoginCallback), asks whether a newer policy waits to be accepted (PolicyCallback) and
 * whether a newer version of the app is out (AppUpdateCallback). The Moments tab's badge follows
 * the unread count of reactions to my moments (QueryCommentUnReadCountEvent), asked at the start and
 * again on each reaction the socket tells of.
 */
public class HomePresenter extends MvpPresenter<MainView> implements ConversationListener {

    /** The base-info request the home screen starts with; cancelled if the screen goes first. */
    public Disposable userInfoRequest;

    /** Hears the conversations' unread total, the Messages tab's badge (MainView.updateMessageNum). */
    public HomePresenter() {
        IMManager.getInstance().messageQueue.listeners.add(this);
    }

    @Override
    public void onUnreadCountChanged(long totalUnreadCount) {
        if (isViewAttached()) {
            getView().updateMessageNum(totalUnreadCount);
        }
    }

    @Override
    public void onDetach() {
        IMManager.getInstance().messageQueue.listeners.remove(this);
    }

    /**
     * Connects the chat socket of the saved session (fetches its address, then connects) and keeps
     * retrying on the connector's timer, reporting to the IM manager.
     */
    public void resumeIm() {
        SocketConnector.InstanceHolder.instance.startReconnectTimer(IMManager.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.register(this);
        MomentApi.updateCommentStatus(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onQueryCommentUnReadCountEvent(QueryCommentUnReadCountEvent event) {
        if (getView() != null) {
            getView().updateCommentUnreadCount(event.getUnReadNum());
        }
    }

    public void checkPolicy() {
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_CHECK_VERSION_AGREEMENT,
                new HashMap<String, Object>(), new PolicyCallback(this));
    }

    /** Asks whether a newer version of the app is out; AppUpdateCallback keeps it and prompts. */
    public void checkAppUpdate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("versionName", AppManager.sBaseUrl);
        NetworkUtil.getInstance().executePost(NetConfig.URL_APP_UPDATE, params, new AppUpdateCallback(null));
    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
        if (userInfoRequest != null) {
            userInfoRequest.dispose();
            userInfoRequest = null;
        }
    }
}
