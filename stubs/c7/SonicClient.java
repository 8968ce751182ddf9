// Stand-in for VasSonic's sample session client (not served): loads the session's page into its WebView.
package c7;

import android.webkit.WebView;

import r4.SonicSessionClient;
import r4.k_2;

public class SonicClient extends SonicSessionClient {
    public k_2 session;
    public WebView webView;

    @Override
    public void loadUrl(String url) {
        if (webView != null) webView.loadUrl(url);
    }
}
