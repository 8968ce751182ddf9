/*
 * ARouter navigation callback that finishes the given SplashActivity once navigation reports
 * arrival, so the splash screen closes only after the target has opened.
 */
package app.startup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.cylalia.buzzee.app.SplashActivity;

public class SplashArrivalCallback extends NavCallback {
    public final SplashActivity activity;

    public SplashArrivalCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
