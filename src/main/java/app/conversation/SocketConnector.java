/*
 * Keeps the shared SocketDispatcher connected and passes its events to one SocketListener.
 * startReconnectTimer stores the listener, tries to connect at once and schedules ReconnectTask to
 * retry. fetchSocketUrl needs a login token: it uses the socket URL cached in the login bean, or
 * requests one and then connects. Under the dispatcher's lock, connectSocket replaces the socket
 * when the address changed or it is not connected. reportTowardStatus answers a server query with
 * the current call-control state.
 */
package app.conversation;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.request.TowardStausReportReqBean;
import com.cylalia.buzzee.im.bean.response.TowardStausReportResBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import io.socket.client.Socket;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.listener.SocketListener;
import app.config.ConfigRequestCallback;
import app.socket.EventListener;
import app.toy.callback.SessionStore;
import app.socket.SocketDispatcher;
import request.RequestCallback;
import callctrl.CallCtrlManager;

public class SocketConnector implements EventListener, SessionStore {

    /**
     * Only startReconnectTimer sets it, and never to null, so a later call with null keeps the old
     * listener.
     */
    public SocketListener listener;
    /**
     * Non-null only while a schedule exists; stopReconnectTimer cancels it and clears it.
     */
    public ThreadUtils.SimpleTask reconnectTask;

    private SocketConnector() {
    }

    /**
     * While no listener is set, every socket event is dropped.
     */
    @Override
    public void onSocketError(String message) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onSocketConnected() {
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onSocketMessage(String message) {
        if (listener != null) {
            // The listener gets null as its first argument and the raw message as its second.
            listener.onMessage(null, message);
        }
    }

    /**
     * Returns at once when the login has no gtoken. With no cached socket URL, it sends an
     * empty-body request and connects only from its success callback; a failure is only logged,
     * and a later timer run tries again.
     */
    public void fetchSocketUrl() {
        UserLoginBean userLoginBean = WearData.getInstance().getUserSession().getUserLoginBean();
        if (TextUtils.isEmpty(userLoginBean.getGtoken())) {
            return;
        }
        if (userLoginBean.getSocketIoUrlResBean() == null) {
            RequestCallback requestCallback = new RequestCallback() {

                @Override // app.request.RequestCallback
                public void onResponse(Object obj) {
                    LogUtils.d("socket__url__onSuccess");
                    connectSocket();
                }

                @Override // app.request.RequestCallback
                public void onFailure(NetException e) {
                    LogUtils.d(android.support.v4.media.c_2.l("socket__url__onError: ").append(e.getMessage()).toString());
                }
            };
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/sUrl/get", new HashMap(), new ConfigRequestCallback(requestCallback));
            return;
        }
        WearData.getInstance().getUserSession().getUserLoginBean().getSocketIoUrlResBean();
        connectSocket();
    }

    /**
     * Does nothing unless the cached bean has both sUrl and sPath. An address change is found by
     * comparing the JSON of the stored and new beans. A socket that is connected and unchanged is
     * kept; otherwise a new socket is created and stored with its bean, and listeners get
     * onSocketConnected before connect() is called.
     */
    public final void connectSocket() {
        SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
        UpdateSocketIoUrlResBean socketIoUrlResBean = WearData.getInstance().getUserSession().getUserLoginBean()
                .getSocketIoUrlResBean();
        // The check-and-replace runs under dispatcher.lock, so concurrent calls here create
        // sockets one at a time.
        synchronized (dispatcher.lock) {
            if (socketIoUrlResBean != null && !TextUtils.isEmpty(socketIoUrlResBean.getsUrl())
                    && !TextUtils.isEmpty(socketIoUrlResBean.getsPath())) {
                // the socket address changed: drop the old connection
                if (dispatcher.socket != null && !TextUtils.equals(GsonUtils.toJson(dispatcher.socketUrlBean),
                        GsonUtils.toJson(socketIoUrlResBean))) {
                    dispatcher.disconnect();
                }
                if (dispatcher.socket != null && dispatcher.socket.connected()) {
                    LogUtils.v("socket___connected: " + dispatcher.socket);
                } else {
                    dispatcher.disconnect();
                    dispatcher.socket = dispatcher.createSocket(socketIoUrlResBean);
                    LogUtils.v("socket___connecting");
                    for (EventListener eventListener : dispatcher.listeners) {
                        eventListener.onSocketConnected();
                    }
                    dispatcher.socketUrlBean = socketIoUrlResBean;
                    Socket socket = dispatcher.socket;
                    Objects.requireNonNull(socket);
                    try {
                        // An exception here is only printed, and the socket and bean stay set; the
                        // next call sees the same address and, if still not connected, rebuilds
                        // the socket.
                        socket.connect();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends back the query's ack id together with CallCtrlManager's current state as JSON.
     */
    public void reportTowardStatus(TowardStausReportResBean bean) {
        TowardStausReportReqBean req = new TowardStausReportReqBean();
        req.setAckId(bean.getAckId());
        String json = GsonUtils.toJson(CallCtrlManager.getInstance().getCurrentState());
        req.setData(json);
        LogUtils.d("socketIoTowardStausReportTc", json);
        SocketDispatcher.InstanceHolder.instance.send(req);
    }

    /**
     * Connects once directly, then replaces any running schedule, so repeated calls keep a single
     * timer.
     */
    public void startReconnectTimer(SocketListener listener2) {
        if (listener2 != null) {
            listener = listener2;
        }
        fetchSocketUrl();
        LogUtils.d("startReconnectTimeTask");
        stopReconnectTimer();
        // Always true after stopReconnectTimer, so each start builds a new task.
        if (reconnectTask == null) {
            reconnectTask = new ReconnectTask(this);
        }
        ThreadUtils.SimpleTask task = reconnectTask;
        // The first run is after 10 seconds, then every 20 seconds.
        ThreadUtils.executeByIoAtFixRate(task, 10, 20, TimeUnit.SECONDS);
    }

    public final void stopReconnectTimer() {
        LogUtils.d("stopReconnectTimeTask");
        ThreadUtils.SimpleTask task = reconnectTask;
        ThreadUtils.cancel(task);
        reconnectTask = null;
    }

    public static class InstanceHolder {
        public static final SocketConnector instance = new SocketConnector();
    }
}
