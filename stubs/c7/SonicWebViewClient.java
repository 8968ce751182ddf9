// Stand-in for VasSonic's sample WebView client (not served): pages load straight from the network, as
// there is no page cache to serve them from.
package c7;

import android.app.Activity;
import android.webkit.WebViewClient;

public class SonicWebViewClient extends WebViewClient {
    public final Activity activity;

    public SonicWebViewClient(Activity activity) {
        this.activity = activity;
    }
}
