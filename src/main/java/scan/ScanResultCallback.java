package scan;

import android.text.TextUtils;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;
import com.cylalia.buzzee.common.ui.activity.WebScanActivity;
import com.cylalia.buzzee.common.webview.WebViewActivity;

/** The scanner's result: the first decoded code is opened as a web page. */
public class ScanResultCallback implements OnResultCallback {
    public final WebScanActivity activity;

    public ScanResultCallback(WebScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HmsScan[] result) {
        // A null or empty result, or a null first entry, opens nothing. Any codes after the first
        // are ignored.
        if (result == null || result.length == 0 || result[0] == null) {
            return;
        }
        openCode(activity, result[0].getOriginalValue());
    }

    /**
     * Opens a scanned or typed code as a web page. Scanning stops until the screen is resumed
     * again (WebScanActivity enables it 500 ms after each resume), so one code opens one page.
     */
    public static void openCode(WebScanActivity activity, String code) {
        // Blank codes are dropped, and every code is dropped while scanning is disabled.
        if (!activity.scanEnabled || TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            return;
        }
        // The flag is cleared before the page starts, so a second result arriving meanwhile finds
        // it false.
        activity.scanEnabled = false;
        // The trimmed code is opened with an empty title.
        WebViewActivity.startWebViewActivity(code.trim(), "");
    }
}
