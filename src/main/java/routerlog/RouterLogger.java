/*
 * Sends the router's log calls to logcat, but only while the showLog switch is on. Every level
 * checks that switch first. Each level then maps a null or empty tag to "ARouter" before calling
 * the matching Log method.
 */
package routerlog;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.ILogger;

/**
 * The router's logger: writes to logcat while showLog is on (BaseApplication turns it on in debug
 * builds).
 */
public class RouterLogger implements ILogger {
    /**
     * Static, so calling showLog on any instance turns logging on or off for all of them.
     */
    public static boolean showLog = false;
    public static boolean showStackTrace = false;
    public final String defaultTag = "ARouter";

    @Override
    public void showLog(boolean show) {
        showLog = show;
    }

    @Override
    public void showStackTrace(boolean show) {
        showStackTrace = show;
    }

    @Override
    public void debug(String tag, String message) {
        // With showLog off, nothing is logged at any level.
        if (showLog) Log.d(tag(tag), message);
    }

    @Override
    public void info(String tag, String message) {
        if (showLog) Log.i(tag(tag), message);
    }

    @Override
    public void warning(String tag, String message) {
        if (showLog) Log.w(tag(tag), message);
    }

    @Override
    public void error(String tag, String message) {
        if (showLog) Log.e(tag(tag), message);
    }

    @Override
    public void error(String tag, String message, Throwable e) {
        if (showLog) Log.e(tag(tag), message, e);
    }

    @Override
    public void monitor(String message) {
        // Monitor lines always use the fixed tag "ARouter::monitor" at debug level.
        if (showLog) Log.d(defaultTag + "::monitor", message);
    }

    @Override
    public boolean isMonitorMode() {
        // Always reports monitor mode off, whatever the log switches say.
        return false;
    }

    @Override
    public String getDefaultTag() {
        return defaultTag;
    }

    private String tag(String tag) {
        // A null or "" tag becomes "ARouter". For example, tag "Router" stays "Router".
        return tag == null || tag.isEmpty() ? defaultTag : tag;
    }
}
