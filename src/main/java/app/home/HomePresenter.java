package app.home;

import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;

import app.chat.send.IMManager;
import app.config.AppUpdateCallback;
import app.conversation.SocketConnector;
import app.permission.AppManager;
import contract.MainView;
import io.reactivex.disposables.Disposable;
import mvp.MvpPresenter;

import java.util.HashMap;

/**
 * Presenter of the home screen: brings the chat socket back (and keeps it), and once the user's base
 * info has come in (LoginCallback), asks whether a newer policy waits to be accepted (PolicyCallback) and
 * whether a newer version of the app is out (AppUpdateCallback).
 */
public class HomePresenter extends MvpPresenter<MainView> {

    /** The base-info request the home screen starts with; cancelled if the screen goes first. */
    public Disposable userInfoRequest;

    /**
     * Connects the chat socket of the saved session (fetches its address, then connects) and keeps
     * retrying on the connector's timer, reporting to the IM manager.
     */
    public void resumeIm() {
        SocketConnector.InstanceHolder.instance.startReconnectTimer(IMManager.getInstance());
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
        if (userInfoRequest != null) {
            userInfoRequest.dispose();
            userInfoRequest = null;
        }
    }
}
