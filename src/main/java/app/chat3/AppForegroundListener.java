/*
 * Receives app status changes and, on each move to the foreground or background, writes the
 * current activity's simple class name with the event to the crash log, then passes a status text,
 * the shared ActionLogger instance and the code "Y0001" to a helper call. The constructor ignores
 * its argument.
 */
package app.chat3;

import android.app.Activity;

import app.installations.CrashLogger;

import com.blankj.utilcode.util.Utils;

public class AppForegroundListener implements Utils.OnAppStatusChangedListener {

    public AppForegroundListener(SecureWindowHelper helper) {
    }

    @Override
    public void onForeground(Activity activity) {
        CrashLogger.log2(activity.getClass().getSimpleName() + "  onForeground() ");

        System.currentTimeMillis();
        // record the status change in the action log
        androidx.appcompat.view.b.k("app on ground", ActionLogger.LoggerHolder.instance, "Y0001");
    }

    @Override
    public void onBackground(Activity activity) {
        CrashLogger.log2(activity.getClass().getSimpleName() + "  onBackground() ");

        System.currentTimeMillis();
        // Uses the same "Y0001" code as the foreground case, so only the status text tells the two
        // entries apart.
        androidx.appcompat.view.b.k("app back ground", ActionLogger.LoggerHolder.instance, "Y0001");
    }
}
