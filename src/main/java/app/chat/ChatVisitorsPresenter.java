/*
 * Presenter for a visitors view. It enables or disables the view by network connectivity, checked
 * on each resume and on every ControlEvent. It also reads back two stored visitor lists: the JSON
 * that LikeMeVisitorsCallback and VictoriesVisitorsCallback encode under these same keys when
 * built with cache set to true. Registration with AppManager lasts from onCreate to onDetach.
 */
package app.chat;

import android.os.Bundle;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;
import com.cylalia.buzzee.common.network.utils.JsonUtil;

import v4.ControlEvent;
import org.greenrobot.eventbus.Subscribe;
import mvp.MvpPresenter;
import app.network.NetworkStatusManager;
import app.permission.AppManager;
import repository.ChatRepository;
import app.chat.view.VisitorsView;

public class ChatVisitorsPresenter extends MvpPresenter<VisitorsView>{

    /**
     * Starts at 1; no method here changes it.
     */
    public int pageNumber = 1;
    public ChatRepository visitorRepository;

    public ChatVisitorsPresenter() {
        visitorRepository = new ChatRepository();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.register(this);
    }

    @Override
    public void onResume() {
        if (isViewAttached()) {
            // Same check as the network-change handler, so the state is current again after
            // returning to the screen.
            getView().setVisitorsEnabled(NetworkStatusManager.isNetworkConnected());
        }
    }

    public ChatVisitorsBean getLikeMeVisitors() {
        // Keys here must match those in the two visitors callbacks, or these readers will not find
        // the cached data.
        return JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_notification_detail_like_me", ""), ChatVisitorsBean.class);
    }

    public ChatVisitorsBean getVictoriesVisitors() {
        return JsonUtil.parseObject(z_2.b().a.decodeString("user_chat_notification_detail_victories", ""), ChatVisitorsBean.class);
    }

    @Subscribe
    public void onRecNetWorkChangeEvent(ControlEvent switcherEvent) {
        if (isViewAttached()) {
            getView().setVisitorsEnabled(NetworkStatusManager.isNetworkConnected());
        }
    }

    @Override
    public void onDetach() {
        AppManager.unregister(this);
    }

    @Override
    public void onDestroy() {
    }
}
