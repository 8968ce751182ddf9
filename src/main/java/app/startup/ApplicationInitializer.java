package app.startup;

import com.blankj.utilcode.util.i_2;
import com.cylalia.buzzee.app.MyApplication;

/**
 * Implements i_2.b. The constructor argument is accepted but not kept.
 */
public class ApplicationInitializer implements i_2.b {
    public ApplicationInitializer(MyApplication myApplication) {
    }
}
