// Stand-in for VasSonic's session (not served): a plain session without the page cache, which loads
// its url into the bound client once the client is ready (s()).
package r4;

public class k_2 {
    public final String x;
    public String url;
    public final r config;
    public SonicSessionClient z;
    public boolean destroyed;

    public k_2(String id, String url, r config) {
        this.x = id;
        this.url = url;
        this.config = config;
    }

    /** Points a reused session at this url. */
    public void x(String url) {
        this.url = url;
    }

    /** The client is ready: it loads the page. */
    public boolean s() {
        if (destroyed || z == null) return false;
        z.loadUrl(url);
        return true;
    }

    /** Ends the session; force ends it even if still in use. */
    public void d(boolean force) {
        // force is ignored here; VasSonic may defer an unforced destroy.
        destroyed = true;
        z = null;
    }
}
