// Stand-in for VasSonic's sample session callback (not served): the activity the session reports to.
package c7;

import android.app.Activity;

public class SonicSessionCallback {
    public final Activity activity;
    public final Object extra;

    public SonicSessionCallback(Activity activity, Object extra) {
        this.activity = activity;
        this.extra = extra;
    }
}
