package app.startup2;

import com.blankj.utilcode.util.q0_2;
import com.blankj.utilcode.util.t0_2;

/**
 * Each instance adds itself to the t0_2.g listener list on construction, so a subclass is
 * registered as soon as it is created.
 */
public abstract class ActivityLifecycleListener implements q0_2.b {

    public ActivityLifecycleListener() {
        super();
        t0_2.g.b.add(this);
    }
}
