/*
 * Clickable span for the terms link that opens the app config's terms URL in the web view.
 */
package privacy;

import android.view.View;
import android.widget.TextView;

import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.common.widget.custom.PressableSpan;
import com.cylalia.buzzee.wear_data.WearData;

/** The terms-of-service link in a policy text: opens the terms page in the web view. */
public class PrivacyLinkSpan extends PressableSpan {
    public final TextView textView;
    public final String title;

    public PrivacyLinkSpan(TextView textView, int normalColor, int pressedColor, String title) {
        // The normal and pressed colours go to PressableSpan, which draws the link in each state.
        super(normalColor, pressedColor);
        this.textView = textView;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // The URL is looked up on each click, so a config loaded later still applies. The stored
        // title heads the page.
        WebViewActivity.startWebViewActivity(WearData.getInstance().getAppSession().getAppConfigBean().getTermsUrl(), title);
    }
}
