// Stand-in for the app's socket.io server (not available): netty-socketio on 127.0.0.1, data in
// memory. The API stand-in hands out its address (/dpg/cf/user/sUrl/get, registered here): the URL
// carries a ticket for the API session that asked (addressFor), so each socket is known as that
// session's user; a socket without a ticket is known by its gtoken and x headers, as the API knows calls.
// Every request event (…_ts) is answered with ack_…_tc carrying the request's ackId; each area adds
// its events from a handler file of its own (ImEvents, CallEvents, ToyEvents).
package localserver.socket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import localserver.ApiServer;
import localserver.ApiStore;
import localserver.LocalServers;

public final class SocketServer {

    public static final String PATH = "/socket.io";

    /** One request from a user's socket. The hub acks it when the handler returns, unless deferred. */
    public static final class Request {
        public final String event;
        public final String from;
        public final JSONObject json;
        final SocketIOClient client;
        JSONObject ack = new JSONObject();
        boolean deferred;

        Request(String event, String from, JSONObject json, SocketIOClient client) {
            this.event = event;
            this.from = from;
            this.json = json;
            this.client = client;
        }

        /** Puts a field into the ack (data, result, code or any other). */
        public Request ack(String key, Object value) {
            ack.put(key, value);
            return this;
        }

        /** The handler acks later itself, through SocketServer.ack. */
        public void defer() {
            deferred = true;
        }
    }

    public interface Handler {
        void handle(Request request);
    }

    private static SocketIOServer server;
    private static String url;
    private static final Map<ApiStore.Session, String> ticketBySession = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<String, ApiStore.Session> sessionByTicket = new ConcurrentHashMap<>();
    private static final Map<String, Set<SocketIOClient>> online = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService upgrades = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "socket-upgrade");
        thread.setDaemon(true);
        return thread;
    });

    private SocketServer() {
    }

    /** Starts the server (once) and has the API stand-in hand out its address. */
    public static synchronized void start(ApiServer api) {
        api.session("/dpg/cf/user/sUrl/get", call -> {
            JSONObject data = new JSONObject();
            data.put("sUrl", addressFor(call.session));
            data.put("sPath", PATH);
            return data;
        });
        if (server != null) {
            return;
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(freePort());
        config.setContext(PATH);
        SocketIOServer created = new SocketIOServer(config);
        created.addConnectListener(client -> {
            connected(client);
            fastUpgrade(client);
        });
        created.addDisconnectListener(SocketServer::disconnected);
        server = created;
        url = "http://127.0.0.1:" + config.getPort();
        LocalServers.socketUrl = url;
        LocalServers.socketPath = PATH;
        ImEvents.register();
        CallEvents.register();
        ToyEvents.register();
        created.start();
    }

    /** The socket address for an API session: the server's URL with that session's ticket. */
    public static String addressFor(ApiStore.Session session) {
        String ticket = ticketBySession.computeIfAbsent(session, s -> {
            String created = UUID.randomUUID().toString().replace("-", "");
            sessionByTicket.put(created, s);
            return created;
        });
        return url + "/?ticket=" + ticket;
    }

    /** Adds a request event; its handler runs for each request from a known user. */
    public static void on(String event, Handler handler) {
        server().addEventListener(event, String.class, (client, data, ackRequest) -> {
            // The hub sends the connect packet before it runs its connect listener: a request that
            // comes in between makes its user known first.
            connected(client);
            String from = client.get("userId");
            if (from == null) {
                return;
            }
            JSONObject json = data == null || data.trim().isEmpty() ? new JSONObject() : JSON.parseObject(data);
            Request request = new Request(event, from, json, client);
            handler.handle(request);
            if (!request.deferred) {
                ack(request);
            }
        });
    }

    private static SocketIOServer server() {
        if (server != null) {
            return server;
        }
        throw new IllegalStateException("socket server not started");
    }

    /** Answers the request with ack_<event> (…_ts → …_tc), its ackId and result true unless set. */
    public static void ack(Request request) {
        JSONObject answer = request.ack;
        answer.put("ackId", request.json.getString("ackId"));
        answer.putIfAbsent("result", true);
        answer.putIfAbsent("code", 0);
        request.client.sendEvent(ackEvent(request.event), answer.toJSONString());
    }

    public static String ackEvent(String event) {
        return "ack_" + (event.endsWith("_ts") ? event.substring(0, event.length() - 3) + "_tc" : event);
    }

    /** Sends an event to every socket of the user; false when the user has none. */
    public static boolean toUser(String userId, String event, Object payload) {
        Set<SocketIOClient> clients = userId == null ? null : online.get(userId);
        if (clients == null || clients.isEmpty()) {
            return false;
        }
        String text = payload instanceof String ? (String) payload : JSON.toJSONString(payload);
        for (SocketIOClient client : clients) {
            client.sendEvent(event, text);
        }
        return true;
    }

    /** Drops every socket of the user, as a server going away does; the app has to connect again. */
    public static void drop(String userId) {
        Set<SocketIOClient> clients = online.get(userId);
        for (SocketIOClient client : clients == null ? Collections.<SocketIOClient>emptySet() : clients) {
            client.disconnect();
        }
    }

    public static boolean isOnline(String userId) {
        Set<SocketIOClient> clients = online.get(userId);
        return clients != null && !clients.isEmpty();
    }

    private static synchronized void connected(SocketIOClient client) {
        if (client.get("userId") != null) {
            return;
        }
        ApiStore.Session session = sessionByTicket.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("ticket")));
        if (session == null) {
            // No ticket: the session's own headers, as the API takes them.
            session = ApiStore.get().liveSession(client.getHandshakeData().getHttpHeaders().get("gtoken"),
                    client.getHandshakeData().getHttpHeaders().get("x"));
        }
        if (session == null) {
            client.disconnect();
            return;
        }
        client.set("userId", session.accountId);
        client.set("gtoken", session.gtoken);
        Set<SocketIOClient> clients = online.computeIfAbsent(session.accountId, k -> new CopyOnWriteArraySet<>());
        // Another device of the same account: every socket of the account hears of the new login.
        boolean otherDevice = false;
        for (SocketIOClient other : clients) {
            otherDevice |= !session.gtoken.equals(other.get("gtoken"));
        }
        clients.add(client);
        if (otherDevice) {
            JSONObject notice = new JSONObject();
            notice.put("g", session.gtoken);
            toUser(session.accountId, "dpg_multi_terminal_login_tc", notice);
        }
    }

    /**
     * As a socket.io server does while a socket moves from polling to websocket, a noop goes to its
     * polling transport every 100 ms (until it has moved, or the upgrade times out): the client ends
     * the poll it waits on before it switches, holding back what it sends until then. netty-socketio
     * answers only the poll open at the probe; a client that had polled again waited out the upgrade
     * timeout and was dropped, its request with it.
     */
    private static void fastUpgrade(SocketIOClient client) {
        long until = System.currentTimeMillis() + server().getConfiguration().getUpgradeTimeout();
        ScheduledFuture<?>[] check = new ScheduledFuture<?>[1];
        check[0] = upgrades.scheduleAtFixedRate(() -> {
            if (client.getTransport() != Transport.POLLING || System.currentTimeMillis() > until) {
                check[0].cancel(false);
            } else {
                client.send(new Packet(PacketType.NOOP, client.getEngineIOVersion()));
            }
        }, 100, 100, TimeUnit.MILLISECONDS);
    }

    private static void disconnected(SocketIOClient client) {
        String userId = client.get("userId");
        Set<SocketIOClient> clients = userId == null ? null : online.get(userId);
        if (clients != null) {
            clients.remove(client);
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
