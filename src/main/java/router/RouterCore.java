/*
 * Holds the router's process-wide state as static fields, read and set from wherever the router
 * starts.
 */
package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import java.util.concurrent.ThreadPoolExecutor;

import routerlog.RouterLogger;

/**
 * The router's state as BaseApplication sets it up while it starts the router (see RouteCenter).
 */
public class RouterCore {
    /**
     * By default this logger stays silent until RouterLogger.showLog is turned on.
     */
    public static ILogger logger = new RouterLogger();
    /**
     * These flags are volatile so that a write on one thread is seen by reads on others.
     */
    public static volatile boolean debuggable = false;
    public static volatile boolean initialized = false;
    public static Context context;
    public static Handler mainHandler;
    /**
     * Defaults to ARouter's shared pool, unless it is replaced before use.
     */
    public static ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static InterceptorService interceptorService;
}
