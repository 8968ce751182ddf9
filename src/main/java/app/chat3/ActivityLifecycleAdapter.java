package app.chat3;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.Utils;

/**
 * Re-applies the window flag whenever an activity is created or started; every other callback is left
 * empty.
 */
public class ActivityLifecycleAdapter extends Utils.ActivityLifecycleCallbacks {

    public ActivityLifecycleAdapter(SecureWindowHelper helper) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity) {
        // Runs on every creation so the activity that just became current gets the flag state
        // that matches the status bits.
        SecureWindowHelper.refreshSecureFlag();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        SecureWindowHelper.refreshSecureFlag();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onLifecycleChanged(@NonNull Activity activity, Lifecycle.Event event) {

    }
}
