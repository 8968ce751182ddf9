/*
 * A tappable span in policy text whose click reads the privacy address from the current session's
 * app config and opens it with the given title.
 */
package privacy;

import android.view.View;
import android.widget.TextView;

import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.common.widget.custom.PressableSpan;
import com.cylalia.buzzee.wear_data.WearData;

/** The privacy-policy link in a policy text: opens the privacy page in the web view. */
public class CoasterControl extends PressableSpan {
    public final TextView textView;
    public final String title;

    public CoasterControl(TextView textView, int normalColor, int pressedColor, String title) {
        super(normalColor, pressedColor);
        this.textView = textView;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // The address is looked up on every click, so a config loaded after the span was built is
        // still used.
        WebViewActivity.startWebViewActivity(WearData.getInstance().getAppSession().getAppConfigBean().getPrivacyUrl(), title);
    }
}
