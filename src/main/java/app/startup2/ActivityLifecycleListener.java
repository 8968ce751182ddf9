package app.startup2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Each instance registers itself as an app status listener on construction, so a subclass is
 * registered as soon as it is created.
 */
public abstract class ActivityLifecycleListener implements Utils.OnAppStatusChangedListener {

    public ActivityLifecycleListener() {
        super();
        AppUtils.registerAppStatusChangedListener(this);
    }
}
