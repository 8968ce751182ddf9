// Stand-in for VasSonic (not served): the WebView side of a session, which loads what the session gives it.
package r4;

public abstract class SonicSessionClient {
    public abstract void loadUrl(String url);
}
