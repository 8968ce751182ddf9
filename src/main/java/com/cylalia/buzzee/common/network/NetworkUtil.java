/*
 * Sends the app's HTTP requests through one shared OkHttp client and turns each answer into a
 * value or a NetException for a NetCallback. Each public method hands a RequestFactory to enqueue
 * (asynchronous, cancelled through the returned Disposable) or to execute (blocking). Both end in
 * finish, which reads the body, checks the envelope when rule is set, and parses with the type
 * from responseType. On a 401 envelope, finish calls renewSession, which is synchronized so one
 * renewal runs at a time. It then rebuilds the request from the factory and runs it once more with
 * renewal turned off. Results reach the callback through answer, which posts to a lazily made
 * main-thread Handler unless the caller asked for the network thread.
 */
package com.cylalia.buzzee.common.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.GTokenRefreshBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import network.NetCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import app.permission.AppManager;

/**
 * The app's HTTP layer (OkHttp). Paths are joined to their host (HostDispenser, else the API host
 * of AppManager), requests carry the session (headers gtoken and x), and the
 * answer is parsed into the type that ApiTypes names for the path, else the type argument of the
 * callback's NetCallback, else the plain envelope. "Rule" requests check
 * the envelope: code 0 goes to onSuccess, any other code to onError with the server's code and
 * message. A lapsed session (code 401) is renewed once with the rtoken through
 * /dpg/login/upgrade-gtoken and the request made again; if that fails the error is
 * TOKEN_REFLASH_ERROR. Asynchronous answers arrive on the main thread, except executePostAsync's; the Sync
 * methods answer on the calling thread.
 */
public class NetworkUtil {

    /**
     * Content types for JSON bodies, the gzip log text, and the raw file part of uploads.
     */
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT_TYPE = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType STREAM_TYPE = MediaType.get("application/octet-stream");
    /** The envelope code of a lapsed or unknown gtoken. */
    static final int TOKEN_EXPIRED = 401;

    /**
     * One client serves every call, so connections are pooled; writes get the longest limit of 60
     * seconds for uploads, reads 30, connecting 15.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Chooses the host for a path in fullUrl; a null or empty answer falls back to
     * AppManager.sToken.
     */
    private final HostDispenser hostDispenser = new HostDispenser();
    /**
     * Made on first use by post, under post's lock.
     */
    private Handler mainHandler;

    /**
     * Holder idiom: the instance is made when getInstance first loads Holder, and class loading
     * makes that creation thread-safe.
     */
    private static class Holder {
        static final NetworkUtil INSTANCE = new NetworkUtil();
    }

    public static NetworkUtil getInstance() {
        return Holder.INSTANCE;
    }

    /** Builds the request afresh for each try, so that a retry carries the refreshed session. */
    private interface RequestFactory {
        /**
         * Called for the first try and again for the retry after a renewal, each time reading the
         * session anew in request.
         */
        Request build();
    }

    /** What one request came to: a parsed value or an error. */
    private static final class Outcome {
        /**
         * Every Outcome made here has a null value or a null error; deliverNow checks error first,
         * so a null value with no error goes to onSuccess as null.
         */
        final Object value;
        final NetException error;

        Outcome(Object value, NetException error) {
            this.value = value;
            this.error = error;
        }
    }

    // ---- public API -------------------------------------------------------------------------

    public Disposable executeGet(String url, NetCallback callback) {
        // Runs with the envelope check and answers on the main thread; executeGetAllRaw below is
        // built the same way.
        return enqueue(url, () -> request(url).get().build(), true, callback, true);
    }

    public Disposable executeGetAllRaw(String url, NetCallback callback) {
        return enqueue(url, () -> request(url).get().build(), true, callback, true);
    }

    /** A GET whose answer is not an envelope (resource files): parsed as it comes. */
    public Disposable executeGetNoRule(String url, NetCallback callback) {
        // rule false skips the envelope check and the 401 renewal, so any body that parses goes to
        // onSuccess.
        return enqueue(url, () -> request(url).get().build(), false, callback, true);
    }

    public Disposable executePost(String url, Object params, NetCallback callback) {
        // The factory serializes params again on each try, so a retry after renewal sends params
        // as they are at that moment.
        return enqueue(url, () -> request(url).post(jsonBody(params)).build(), true, callback, true);
    }

    public Disposable executePostAllRaw(String url, Object params, NetCallback callback) {
        return enqueue(url, () -> request(url).post(jsonBody(params)).build(), true, callback, true);
    }

    /** Like executePostAllRaw, but the callback runs on the network thread. */
    public Disposable executePostAsync(String url, Object params, NetCallback callback) {
        // With onMain false, answer calls the callback directly on OkHttp's thread, so the
        // callback must not touch views.
        return enqueue(url, () -> request(url).post(jsonBody(params)).build(), true, callback, false);
    }

    public void executePostAllRawSync(String url, Object params, NetCallback callback) {
        // Blocks the calling thread until the answer arrives, including any renewal and retry,
        // then calls the callback on this same thread.
        deliverNow(callback, execute(url, () -> request(url).post(jsonBody(params)).build(), true, callback));
    }

    /** Posts the text gzip-compressed (the log upload). */
    public Disposable executePostZip(String url, String content, NetCallback callback) {
        // Compressed once up front, so every try of the factory reuses the same bytes; a null text
        // is sent as an empty gzip stream.
        byte[] zipped = gzip(content == null ? "" : content);
        return enqueue(url, () -> request(url).header("Content-Encoding", "gzip")
                .post(RequestBody.create(zipped, TEXT_TYPE)).build(), true, callback, true);
    }

    public Disposable executeUpload(String url, File file, NetCallback callback) {
        // Progress is posted to the main thread as the bytes are written.
        return enqueue(url, () -> request(url).post(uploadBody(file, callback, true)).build(), true, callback, true);
    }

    public Disposable executeUploadSync(String url, File file, NetCallback callback) {
        // The returned Disposable is already disposed, since the call has finished by then and
        // cannot be cancelled.
        deliverNow(callback, execute(url, () -> request(url).post(uploadBody(file, callback, false)).build(), true, callback));
        return Disposables.disposed();
    }

    // ---- requests ---------------------------------------------------------------------------

    private Request.Builder request(String url) {
        // login is read without a null check, so a UserLoginBean must exist even when signed out.
        // The headers are added only when the gtoken is not empty, and x is sent as empty text
        // when missing.
        Request.Builder builder = new Request.Builder().url(fullUrl(url));
        UserLoginBean login = WearData.getInstance().getUserSession().getUserLoginBean();
        if (login.getGtoken() != null && !login.getGtoken().isEmpty()) {
            builder.header("gtoken", login.getGtoken()).header("x", login.getX() == null ? "" : login.getX());
        }
        return builder;
    }

    /** A full URL is taken as it is; a path goes to the host that owns it. */
    String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = hostDispenser.getHost(url);
        if (host == null || host.isEmpty()) {
            host = AppManager.sToken;
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * A null params sends an empty JSON object; a String is taken as JSON already and sent
     * unchanged; anything else goes through fastjson.
     */
    private static RequestBody jsonBody(Object params) {
        String json;
        if (params == null) {
            json = "{}";
        } else if (params instanceof String) {
            json = (String) params;
        } else {
            json = JSON.toJSONString(params);
        }
        return RequestBody.create(json, JSON_TYPE);
    }

    private RequestBody uploadBody(File file, NetCallback callback, boolean onMain) {
        // The file goes in as one form part named file; the wrapper below counts bytes as the
        // multipart is written, to report progress.
        RequestBody fileBody = RequestBody.create(file, STREAM_TYPE);
        RequestBody multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return multipart.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return multipart.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Each write adds its byteCount to written: a 1000-byte body written in chunks of
                // 400, 400 and 200 reports 400, 800 and 1000 against a total of 1000.
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // Copied into a local so the posted lambda keeps this write's count, not a
                        // later one.
                        long now = written;
                        if (onMain) {
                            post(() -> callback.onProgress(now, total));
                        } else {
                            callback.onProgress(now, total);
                        }
                    }
                });
                multipart.writeTo(counting);
                // Flushing pushes the bytes still buffered in the counting sink through to the
                // real sink before writeTo returns.
                counting.flush();
            }
        };
    }

    private static byte[] gzip(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the GZIPOutputStream writes the gzip trailer, which is why the bytes are read
        // only after the try block ends.
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---- running and answering ----------------------------------------------------------------

    private Disposable enqueue(String url, RequestFactory factory, boolean rule, NetCallback callback, boolean onMain) {
        // The first request is built here on the caller's thread; a retry after renewal is built
        // on OkHttp's thread inside finish.
        Call call = client.newCall(factory.build());
        // Disposing cancels the call; answer also checks it, so a result already on its way is
        // dropped.
        Disposable disposable = Disposables.fromAction(call::cancel);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A call cancelled through the Disposable reports no error.
                if (!c.isCanceled()) {
                    answer(callback, new Outcome(null, toNetException(e)), onMain, disposable);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                // finish may hold this OkHttp thread through the renewal and the second request.
                Outcome outcome = finish(url, factory, response, rule, callback, true);
                answer(callback, outcome, onMain, disposable);
            }
        });
        return disposable;
    }

    private Outcome execute(String url, RequestFactory factory, boolean rule, NetCallback callback) {
        try {
            Response response = client.newCall(factory.build()).execute();
            return finish(url, factory, response, rule, callback, true);
        } catch (IOException e) {
            return new Outcome(null, toNetException(e));
        }
    }

    /** Reads one answer; a lapsed session is renewed once and the request made again. */
    private Outcome finish(String url, RequestFactory factory, Response response, boolean rule,
                           NetCallback callback, boolean mayRenew) {
        String body;
        String sentGtoken = response.request().header("gtoken");
        // try-with-resources closes the response even on an early return. The gtoken the request
        // was sent with is read first, so renewSession can tell whether another thread already
        // renewed.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                // An unsuccessful HTTP status is reported as SERVER_REQUEST_FAILED with the status
                // code, before any body is read.
                return new Outcome(null, new NetException(NetException.SERVER_REQUEST_FAILED,
                        "HTTP " + r.code()));
            }
            body = r.body() == null ? "" : r.body().string();
        } catch (IOException e) {
            return new Outcome(null, toNetException(e));
        }
        try {
            if (rule) {
                JSONObject envelope = JSON.parseObject(body);
                if (envelope == null) {
                    return new Outcome(null, new NetException(NetException.SERVICE_DATA_ERROR, "empty answer"));
                }
                int code = envelope.getIntValue("code");
                // Renewal happens only on the first pass and never for the refresh call itself, so
                // a second 401 after the retry falls to the code != 0 branch as error code 401.
                if (code == TOKEN_EXPIRED && mayRenew && !url.contains(NetConfig.URL_GTOKEN_REFRESH)) {
                    if (!renewSession(sentGtoken)) {
                        return new Outcome(null, new NetException(NetException.TOKEN_REFLASH_ERROR,
                                envelope.getString("message")));
                    }
                    try {
                        // Passing mayRenew as false on this pass limits the retries to one.
                        return finish(url, factory, client.newCall(factory.build()).execute(), rule, callback, false);
                    } catch (IOException e) {
                        return new Outcome(null, toNetException(e));
                    }
                }
                if (code != 0) {
                    return new Outcome(null, new NetException(String.valueOf(code), envelope.getString("message")));
                }
            }
            // A rule answer with code 0 is parsed whole, envelope included, into the chosen type.
            return new Outcome(parse(body, responseType(callback, url, rule)), null);
        } catch (RuntimeException e) {
            // Catches parse failures, such as a body that is not JSON or does not fit the type.
            return new Outcome(null, new NetException(NetException.SERVICE_DATA_ERROR, String.valueOf(e.getMessage())));
        }
    }

    /**
     * Trades the session's rtoken for new tokens (one renewal at a time; a request that lapsed while
     * another renewed only needs the new tokens). False when there is no session or it is refused.
     */
    private synchronized boolean renewSession(String sentGtoken) {
        UserLoginBean login = WearData.getInstance().getUserSession().getUserLoginBean();
        // If the session's gtoken already differs from the one the failed request sent, another
        // thread renewed it while this one waited for the lock, so the retry goes ahead without a
        // new refresh.
        if (sentGtoken != null && !sentGtoken.equals(login.getGtoken())) {
            return true;
        }
        // With no rtoken there is nothing to trade; finish then reports TOKEN_REFLASH_ERROR.
        String rtoken = login.getRtoken();
        if (rtoken == null || rtoken.isEmpty()) {
            return false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("rtoken", rtoken);
        // Built directly rather than through request, so it carries no gtoken header and is read
        // here instead of through finish, which keeps renewal from calling itself.
        Request request = new Request.Builder().url(fullUrl(NetConfig.URL_GTOKEN_REFRESH)).post(jsonBody(params)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            String body = response.body().string();
            JSONObject envelope = JSON.parseObject(body);
            if (envelope == null || envelope.getIntValue("code") != 0) {
                return false;
            }
            // The body is parsed twice: first loosely to read code, then into GTokenRefreshBean
            // for its data.
            GTokenRefreshBean bean = JSON.parseObject(body, GTokenRefreshBean.class);
            if (bean == null || bean.getData() == null) {
                return false;
            }
            // Stores the new tokens; the retry's factory reads them when it builds the request
            // again.
            WearData.getInstance().getUserSession().setRefreshTokenInfo(bean.getData());
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static Object parse(String body, Type type) {
        // A String type hands back the raw body; a null type yields fastjson's generic parse of
        // it.
        if (type == String.class) {
            return body;
        }
        if (type == null) {
            return JSON.parse(body);
        }
        return JSON.parseObject(body, type);
    }

    /**
     * ApiTypes' entry for the path (worked out from what the answer's users cast it to, which some
     * callbacks' own type arguments do not match); else the callback's own type argument; else the
     * envelope with its data as plain JSON (rule) or plain JSON (no rule).
     */
    static Type responseType(NetCallback callback, String url, boolean rule) {
        Type listed = ApiTypes.of(path(url));
        if (listed != null) {
            return listed;
        }
        Type declared = declaredType(callback.getClass());
        // A callback declared with Object as its type argument falls through as a raw one does.
        if (declared != null && declared != Object.class) {
            return declared;
        }
        return rule ? BaseResponse.class : null;
    }

    private static Type declaredType(Class<?> type) {
        // Walks up the class chain to the first superclass written as a parameterized NetCallback
        // subtype and takes its first type argument; an anonymous subclass written as
        // NetCallback<Foo> yields Foo.
        while (type != null && type != NetCallback.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && NetCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, as in class C<T> extends NetCallback<T>, names no class at run
                // time, so the result is null.
                return argument instanceof TypeVariable ? null : argument;
            }
            type = type.getSuperclass();
        }
        return null;
    }

    static String path(String url) {
        String path = url;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    private static NetException toNetException(IOException e) {
        // Timeouts, unreachable hosts and other IO failures each get their own NetException code,
        // so callers can tell them apart.
        if (e instanceof SocketTimeoutException) {
            return new NetException(NetException.API_REQUEST_TIME_OUT, "request timed out");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new NetException(NetException.NET_CONNECT_ERROR, "no connection to the server");
        }
        return new NetException(NetException.API_REQUEST_FAILED, String.valueOf(e.getMessage()));
    }

    private void answer(NetCallback callback, Outcome outcome, boolean onMain, Disposable disposable) {
        if (onMain) {
            // The disposed check runs on the main thread just before delivery, so disposing there
            // before the post runs drops the answer.
            post(() -> {
                if (!disposable.isDisposed()) {
                    deliverNow(callback, outcome);
                }
            });
        } else if (!disposable.isDisposed()) {
            deliverNow(callback, outcome);
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliverNow(NetCallback callback, Outcome outcome) {
        // A null callback just discards the result.
        if (callback == null) {
            return;
        }
        if (outcome.error != null) {
            callback.onError(outcome.error);
        } else {
            callback.onSuccess(outcome.value);
        }
    }

    /**
     * Synchronized so that two network threads cannot both create the Handler.
     */
    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
