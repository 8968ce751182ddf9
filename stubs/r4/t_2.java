// Stand-in for VasSonic's session stream (not served): a page's response as a connection interceptor
// hands it to the session (c the body).
package r4;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

public abstract class t_2 {
    public final k_2 session;
    public final Intent intent;
    public BufferedInputStream c;

    public t_2(k_2 session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }

    /** Closes the connection. */
    public abstract void a();

    /** The response code. */
    public abstract int b();

    /** The response headers. */
    public abstract Map<String, List<String>> c();

    /** The content length, -1 if unknown. */
    public abstract int e();

    /** The page's ETag. */
    public abstract String f();

    /** The response body. */
    public abstract BufferedInputStream g();
}
