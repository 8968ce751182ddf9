package router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The router as screens use it: build(path)...navigation(). getInstance() is ARouter's.
 */
public class AccountDataSource {
    public static ARouter getInstance() {
        // This returns the same ARouter singleton as RouterLauncher.getInstance().
        return ARouter.getInstance();
    }
}
