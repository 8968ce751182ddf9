// Stand-in for the app's REST API server (not available): a plain JDK HTTP server on 127.0.0.1 that
// keeps its data in memory (ApiStore). Each area registers its paths from a handler file of its own.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class ApiServer {

    /** Answers one call: the data of the envelope, or a Raw answer sent as it is. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A refused call: the envelope's code and message. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is not an envelope (a whole bean, a file). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw json(Object value) {
            return new Raw("application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        public final String contentType;
        public final ApiStore.Session session;
        public final String base;

        Call(String method, String path, String query, byte[] body, String contentType, ApiStore.Session session, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
            this.session = session;
            this.base = base;
        }

        /** The JSON body (an empty object when there is none). */
        public JSONObject json() {
            String text = text();
            if (text.trim().isEmpty()) {
                return new JSONObject();
            }
            JSONObject object = JSON.parseObject(text);
            return object == null ? new JSONObject() : object;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public ApiStore.Account account() {
            return ApiStore.get().account(session.accountId);
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    public static final int TOKEN_EXPIRED = 401;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    /** A path open to anyone. */
    public void open(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    /** A path that needs a live session (headers gtoken and x). */
    public void session(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    /** Every path under the prefix (files). */
    public void openPrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, new Route(false, handler));
    }

    /** Every path under the prefix, for a live session (an id in the path). */
    public void sessionPrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, new Route(true, handler));
    }

    public String base() {
        return base;
    }

    boolean running() {
        return server != null;
    }

    void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port;
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "local-api");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> entry : prefixRoutes.entrySet()) {
                    if (path.startsWith(entry.getKey())) {
                        route = entry.getValue();
                    }
                }
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readBody(exchange);
            Object answer;
            try {
                ApiStore.Session session = null;
                if (route.auth) {
                    session = ApiStore.get().liveSession(exchange.getRequestHeaders().getFirst("gtoken"),
                            exchange.getRequestHeaders().getFirst("x"));
                    if (session == null) {
                        throw new ApiError(TOKEN_EXPIRED, "gtoken expired");
                    }
                }
                Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders().getFirst("Content-Type"), session, base);
                answer = route.handler.handle(call);
            } catch (ApiError e) {
                JSONObject envelope = new JSONObject();
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
                envelope.put("result", false);
                send(exchange, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer instanceof Raw) {
                sendRaw(exchange, (Raw) answer);
                return;
            }
            JSONObject envelope = new JSONObject();
            envelope.put("code", 0);
            envelope.put("message", "success");
            envelope.put("result", true);
            envelope.put("data", answer);
            send(exchange, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** A file as a file server answers it: a "Range: bytes=from-[to]" request gets that part (206, Content-Range). */
    private static void sendRaw(HttpExchange exchange, Raw raw) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher part = RANGE.matcher(range == null ? "" : range);
        // A Range this pattern does not match, such as a suffix (bytes=-500) or a list of ranges,
        // gets the whole file with 200, and so does one starting at or past the end; HTTP lets a
        // server ignore Range, but for a start past the end it calls for 416.
        if (!part.matches() || Long.parseLong(part.group(1)) >= raw.bytes.length) {
            send(exchange, 200, raw.contentType, raw.bytes);
            return;
        }
        int from = Integer.parseInt(part.group(1));
        int to = part.group(2).isEmpty() ? raw.bytes.length - 1 : (int) Math.min(Long.parseLong(part.group(2)), raw.bytes.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + raw.bytes.length);
        send(exchange, 206, raw.contentType, Arrays.copyOfRange(raw.bytes, from, to + 1));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
