// Stand-in for VasSonic's sample chrome client (not served).
package c7;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class SonicWebChromeClient extends WebChromeClient {
    public final Activity activity;

    public SonicWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
