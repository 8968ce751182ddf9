package router;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Entry to the router once BaseApplication has started it: getInstance() is ARouter's.
 */
public class RouterLauncher {
    /**
     * This is volatile, so a read on another thread sees the flag once it is set.
     */
    public static volatile boolean initialized = false;
    public static ILogger logger;

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
