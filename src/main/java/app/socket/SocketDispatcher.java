package app.socket;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;

import java.net.URISyntaxException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import app.emitter.SocketEmitter.SocketEventCallback;
import app.im.PendingImMessage;

/**
 * The app's one socket.io connection: makes the socket for the address the API hands out, binds
 * the event handlers that the listeners register, sends requests (each under its bean's action, as
 * JSON) and matches each ack_ event to the request waiting for it by its ackId.
 */
public class SocketDispatcher implements SocketConnection {
    private static final String TAG = "SocketDispatcher";

    /** Requests waiting for their ack (AckWaitSubscriber). */
    public static final Collection<PendingImMessage> pendingMessages = new ConcurrentLinkedQueue<>();
    /** Debug builds log every event received. */
    public static boolean allowRouting;

    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public volatile Socket socket;
    public UpdateSocketIoUrlResBean socketUrlBean;
    private final Map<String, SocketEventCallback> handlers = new ConcurrentHashMap<>();

    public static class InstanceHolder {
        public static final SocketDispatcher instance = new SocketDispatcher();
    }

    /**
     * Makes (but does not connect) the socket for the given address, then lets each
     * SocketEventListener bind its handlers on it.
     */
    public Socket createSocket(UpdateSocketIoUrlResBean urlBean) {
        IO.Options options = new IO.Options();
        options.path = urlBean.getsPath();
        Socket created;
        try {
            created = IO.socket(urlBean.getsUrl(), options);
        } catch (URISyntaxException e) {
            // A malformed address is the caller's argument error; no socket is kept.
            throw new IllegalArgumentException(e);
        }
        // Lifecycle events are bound here, apart from the handlers map, so handlers.clear() leaves
        // them.
        created.on(Socket.EVENT_CONNECT, args -> notifyConnect(true));
        created.on(Socket.EVENT_DISCONNECT, args -> notifyConnect(false));
        created.on(Socket.EVENT_CONNECT_ERROR, args -> {
            // An error that comes without details is reported as "".
            String error = args.length > 0 ? String.valueOf(args[0]) : "";
            for (EventListener listener : listeners) {
                listener.onSocketError(error);
            }
        });
        // Set before the listeners run, so their addHandler calls bind on this new socket.
        socket = created;
        // The old socket's handlers are forgotten; each listener binds its handlers again just
        // below.
        handlers.clear();
        for (EventListener listener : listeners) {
            if (listener instanceof SocketEventListener) {
                ((SocketEventListener) listener).onEvent(this);
            }
        }
        return created;
    }

    private void notifyConnect(boolean connected) {
        Log.i(TAG, "socket connected: " + connected);
        // The listeners hear of a connection as they hear of an error (SocketConnector tells the IM manager).
        if (connected) {
            for (EventListener listener : listeners) {
                listener.onSocketConnected();
            }
        }
        // Posted for both connect and drop.
        EventBus.getDefault().post(new RecSocketConnectEvent(connected));
    }

    /** Binds a handler to a server event on the current socket, in place of any earlier one. */
    public void addHandler(String event, SocketEventCallback handler) {
        // Without a current socket the handler is only stored, not bound, and the next
        // createSocket clears the map.
        SocketEventCallback old = handlers.put(event, handler);
        Socket current = socket;
        if (current != null) {
            if (old != null) {
                // Unbinding the old handler stops one event from running two handlers.
                current.off(event, old);
            }
            current.on(event, handler);
        }
    }

    public void disconnect() {
        synchronized (lock) {
            // Cleared first, so canSend stops sending on a socket that is closing.
            Socket current = socket;
            socket = null;
            if (current != null) {
                // off() removes every listener, so late events of the old socket reach no handler.
                current.off();
                current.disconnect();
            }
        }
    }

    /** Drops the connection and the address it was made for (log out). */
    public void reset() {
        synchronized (lock) {
            // disconnect takes the same lock again; Java locks are reentrant.
            disconnect();
            socketUrlBean = null;
        }
    }

    /** Sends the request if the socket is connected; true when it went out. */
    public boolean canSend(SocketIoReqBean request) {
        Socket current = socket;
        // When not connected, nothing is queued and the caller gets false.
        if (request == null || current == null || !current.connected()) {
            return false;
        }
        // The event name is the request's action; the body is the whole bean as JSON.
        current.emit(request.getAction(), GsonUtils.toJson(request));
        return true;
    }

    /** Sends a request that has no answer to wait for. */
    public boolean send(SocketIoReqBean request) {
        return canSend(request);
    }

    /**
     * Sends a request and waits, off the caller's thread, up to timeoutSeconds for its ack; the
     * callback runs on the given scheduler.
     */
    public void send(SocketIoReqBean request, Scheduler scheduler, int timeoutSeconds, SocketCallback callback) {
        // Nothing runs until subscribe. The wait then blocks an io thread, not the caller's.
        Observable.create(new AckWaitSubscriber(this, request, timeoutSeconds))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(new StringResponseObserver(this, callback));
    }

    @Override
    public void markReceived(String event, Object[] args) {
        if (allowRouting) {
            Log.d(TAG, "received " + event);
        }
        // Only ack_ events carry answers; other events are just logged.
        if (event == null || !event.startsWith("ack_")) {
            return;
        }
        String payload = extractPayload(event, args);
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        String ackId;
        // A payload that is not a JSON object answers no request.
        try {
            JSONObject json = JSON.parseObject(payload);
            ackId = json == null ? null : json.getString("ackId");
        } catch (RuntimeException e) {
            return;
        }
        if (ackId == null) {
            return;
        }
        // Every waiter with this ackId gets the payload; if none is waiting, it is dropped.
        for (PendingImMessage pending : pendingMessages) {
            if (ackId.equals(pending.ackId)) {
                pending.resultQueue.offer(payload);
            }
        }
    }

    @Override
    public String extractPayload(String event, Object[] args) {
        // A missing, empty or null first argument gives "", which shouldIgnore treats as nothing
        // to handle.
        if (args == null || args.length == 0 || args[0] == null) {
            return "";
        }
        // Only the first argument is used.
        return args[0].toString();
    }

    @Override
    public boolean shouldIgnore(String event, String payload) {
        // event is not looked at, so every event is judged the same way.
        return TextUtils.isEmpty(payload);
    }
}
