/*
 * Turns FLAG_KEEP_SCREEN_ON on or off for the top activity's window, depending on whether the call
 * tracker's status bits contain "1". refreshSecureFlag is static and posts its work to the UI
 * thread, so any thread may call it. ActivityLifecycleAdapter calls it each time an activity is
 * created or started.
 */
package app.chat3;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;

import app.call.CallIdTracker;

public class SecureWindowHelper {

    public SecureWindowHelper(AppForegroundListener listener) {
    }

    public static void refreshSecureFlag() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The top activity and the bits are read inside the posted runnable, so they are
                // the values current when it runs, not when the call was made. With no top
                // activity, nothing changes.
                final Activity activity = ActivityUtils.getTopActivity();
                final boolean isSecure = CallIdTracker.getInstance().getStatusBits().contains("1");
                if (activity != null) {
                    final Window window = activity.getWindow();
                    if (activity.getWindow() != null) {
                        // keep the screen on while the status bits contain "1"
                        if (isSecure) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                }
            }
        });
    }

    /**
     * Holder idiom: the shared instance is built the first time InstanceHolder is touched. The
     * constructor ignores its argument, so null is passed.
     */
    public static class InstanceHolder {
        public static final SecureWindowHelper instance = new SecureWindowHelper(null);
    }
}
