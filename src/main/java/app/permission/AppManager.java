/*
 * Holds process-wide static settings (environment flag, base URL, token, user and device IDs, app
 * version, Application) and static wrappers around the default EventBus. It also implements two
 * callback interfaces, with a view hook and empty result handlers. Registration swallows EventBus
 * errors, sticky posts log them, and unregistration lets them reach the caller.
 */
package app.permission;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.mine.R;

import org.greenrobot.eventbus.EventBusException;

import callback.ActionCallback;

public class AppManager implements ActionCallback, d0.a_2 {
    public static AppManager sInstance;
    public static int sState;
    /**
     * 1 counts as the test environment and 0 as release; any other value matches neither check.
     */
    public static int sEnvironment;
    public static String sBaseUrl = "";
    public static String sToken = "";
    public static String sUserId = "";
    public static String sAppVersion = "";
    public static String sDeviceId = "";
    public static Application sApp;

    public AppManager() {
    }

    public AppManager(Object o) {
    }

    public static boolean isTestEnv() {
        return sEnvironment == 1;
    }


    public static boolean isReleaseEnv() {
        return sEnvironment == 0;
    }

    /**
     * Returns exactly what AppUtils.isAppDebug() returns: the environment checks inside the branch
     * never change the result.
     */
    public static boolean isDebugBuild() {
        if (AppUtils.isAppDebug()) {
            // Inside this branch AppUtils.isAppDebug() already returned true, so the result is always true here.
            return isReleaseEnv() || isTestEnv() || AppUtils.isAppDebug();
        }
        return false;
    }

    public static void register(Object subscriber) {
        try {
            // An EventBusException (a class with no @Subscribe method, or one registered already)
            // is dropped silently, unlike the sticky post below which logs it.
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {

        }
    }


    public static void postStickyEvent(Object event) {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
        } catch (EventBusException e) {
            e.printStackTrace();
            LogUtils.i("c", "EventBus postSticky cancel postSticky event exception : " + e.toString());
        }
    }

    /**
     * Passes the value to encode under the key "wear_evn"; sEnvironment itself is not updated
     * here, so isTestEnv and isReleaseEnv keep their current answers.
     */
    public static void setEnvironment(int environment) {
        z_2.b().a.encode("wear_evn", environment);
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    @Override
    public void a(View view) {
        // The view must contain R.id.rv_topbar, otherwise findViewById returns null and this call
        // throws.
        view.findViewById(R.id.rv_topbar).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {

    }


}
