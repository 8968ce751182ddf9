/*
 * A module lifecycle hook. init registers this object through AppManager, reads
 * ActionLogger.index, and schedules a DeviceInfoReporter, while onStart and onStop do nothing.
 * onTestEvent is an EventBus subscriber run on the main thread; it may show a TestDialog over the
 * top activity, and it prints any Throwable raised while building or showing the dialog instead of
 * letting it escape.
 */
package app.startup;

import android.app.Activity;

import app.chat3.ActionLogger;
import app.chat3.DeviceInfoReporter;
import app.model.holder.EmptyBaseHolder;
import app.permission.AppManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.app.manager.test.TestDialog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import module.ModuleLifecycle;

public class TestEventSubscriber implements ModuleLifecycle {
    @Override // module.ModuleLifecycle
    public void init() {
        AppManager.register(this);
        // reading the field makes sure the class is loaded
        int status = ActionLogger.index;
        DeviceInfoReporter reporter = new DeviceInfoReporter();
        // The reporter runs on the main thread 2000 ms after init returns, not during init.
        ThreadUtils.getMainHandler().postDelayed(reporter, 2000L);
    }

    @Override // module.ModuleLifecycle
    public void onStart() {
    }

    @Override // module.ModuleLifecycle
    public void onStop() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestEvent(EmptyBaseHolder emptyBaseHolder) {
        if (AppManager.sInstance == null) {
            AppManager.sInstance = new AppManager();
        }
        Activity activity = ActivityUtils.getTopActivity();
        // The test dialog is shown only when AppUtils.isAppDebug() returns true; otherwise the event is ignored.
        if (AppUtils.isAppDebug()) {
            try {
                new TestDialog(activity).show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
