// Stand-in for VasSonic's engine (not served): makes and keeps sessions by id. Without the page cache a
// session only loads its url (see k_2).
package r4;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

public class g_2 {
    private static g_2 instance;
    public final SonicRuntime a;
    public final c_2 config;
    private final ConcurrentHashMap<String, k_2> sessions = new ConcurrentHashMap<>();

    private g_2(SonicRuntime runtime, c_2 config) {
        this.a = runtime;
        this.config = config;
    }

    /** Whether the engine has been made. */
    public static synchronized boolean e() {
        return instance != null;
    }

    public static synchronized g_2 a(SonicRuntime runtime, c_2 config) {
        if (instance == null) instance = new g_2(runtime, config);
        return instance;
    }

    public static synchronized g_2 b() {
        if (instance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        return instance;
    }

    /** The session id of a url: without its query unless the page depends on the account. */
    public static String h(String url, boolean accountRelated) {
        if (url == null) return null;
        if (accountRelated) return url;
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }

    /** A kept session for this id that may be reused (then it is taken out), else null. */
    public k_2 g(r config, String id, boolean pick) {
        k_2 session = sessions.get(id);
        if (session == null || session.destroyed || !config.h) return null;
        if (pick) sessions.remove(id);
        return session;
    }

    /** Whether a new session may be made for this id (none is running under it). */
    public boolean f(String id) {
        k_2 running = sessions.get(id);
        return running == null || running.destroyed;
    }

    public k_2 d(String id, String url, r config) {
        k_2 session = new k_2(id, url, config);
        sessions.put(id, session);
        return session;
    }
}
