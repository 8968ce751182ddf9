package app.startup;

import com.blankj.utilcode.util.CrashUtils;
import com.cylalia.buzzee.app.MyApplication;

/**
 * The app's crash listener (CrashUtils writes the crash file itself). The constructor argument is
 * accepted but not kept.
 */
public class ApplicationInitializer implements CrashUtils.OnCrashListener {
    public ApplicationInitializer(MyApplication myApplication) {
    }

    @Override
    public void onCrash(CrashUtils.CrashInfo crashInfo) {
    }
}
