package app.chat3;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.Utils;

/**
 * Re-applies the window flag whenever the callbacks a or b fire; every other callback is left
 * empty.
 */
public class ActivityLifecycleAdapter extends Utils.ActivityLifecycleCallbacks {

    public ActivityLifecycleAdapter(SecureWindowHelper helper) {
    }

    @Override
    public void a(@NonNull Activity activity) {
        // Runs on every a callback so the activity that just became current gets the flag state
        // that matches the status bits.
        SecureWindowHelper.refreshSecureFlag();
    }

    @Override
    public void b(@NonNull Activity activity) {
        SecureWindowHelper.refreshSecureFlag();
    }

    @Override
    public void c(@NonNull Activity activity) {

    }

    @Override
    public void d(@NonNull Activity activity) {

    }

    @Override
    public void e(@NonNull Activity activity) {

    }

    @Override
    public void f(@NonNull Activity activity) {

    }

    @Override
    public void onLifecycleChanged(@NonNull Activity activity, Lifecycle.Event event) {

    }
}
