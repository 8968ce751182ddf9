/*
 * In the app's main process only, sets up MMKV storage, shared app context and version fields, the
 * environment code, LogUtils output, ARouter, and broadcast receivers for connectivity and screen
 * state. The steps run in a fixed order inside onCreate: storage comes before the environment code
 * that is read from it, and the router flags are set before the interceptor service is fetched.
 * Results are not returned; they go into static fields on AppManager, EnvironmentUtils, RouterCore
 * and RouterLauncher.
 */
package com.cylalia.base;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.permission.AppManager;
import app.log.ArrayListLogFormatter;
import app.network.NetworkStatusManager;
import app.network.ScreenStateReceiver;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.z_2;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import env.EnvironmentUtils;
import router.RouterCore;
import router.RouterLauncher;
import routerlog.RouterLogger;
import routing.RouteCenter;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 判断是否为主进程，主进程防止重复初始化操作
        String processName = ProcessUtils.getCurrentProcessName();
        // Android creates an Application object in each process of the app. Any process whose name
        // differs from the package name, such as a separate service process, returns here, so the
        // setup below runs only in the main process.
        if (!getPackageName().equals(processName)) {
            return;
        }

        // 初始化MMKV并保存默认实例
        z_2 storage = z_2.b();
        // MMKV.initialize must run before defaultMMKV is called. Its return value, the storage
        // root directory, is only logged.
        LogUtils.i("SP", " rootDir = " + MMKV.initialize(this));
        storage.a = MMKV.defaultMMKV();

        // util工具初始化上下文
        Utils.init(this);

        // 应用内上下文初始化
        AppManager.sApp = this;
        // sBaseUrl is the version name with every "_dev" removed, e.g. "2.3.1_dev" becomes
        // "2.3.1".
        AppManager.sBaseUrl = AppUtils.getAppVersionName().replace("_dev", "");
        AppManager.sAppVersion = String.valueOf(AppUtils.getAppVersionCode());

        // 环境码：调试包默认0，否则默认2
        int defaultEvn = 2;
        if (AppUtils.isAppDebug()) {
            defaultEvn = 0;
        }
        // A value saved under "wear_evn" takes priority. The build-type default applies only when
        // that key is absent, so a debug build with a stored 2 runs with 2.
        AppManager.sEnvironment = z_2.b().a.decodeInt("wear_evn", defaultEvn);
        // EnvironmentUtils.ENV mirrors AppManager.sEnvironment.
        EnvironmentUtils.ENV = AppManager.sEnvironment;

        LogUtils.d("WearUtil", "appVersionName: " + AppManager.sBaseUrl + ", appVersion: " + AppManager.sAppVersion + " , evn : " + AppManager.sEnvironment);

        // 日志工具配置
        LogUtils.Config config = LogUtils.getConfig();
        // Log and console output are switched on only in debug builds. The file settings below are
        // applied for every build.
        config.setLogSwitch(AppUtils.isAppDebug());
        config.setConsoleSwitch(AppUtils.isAppDebug());
        config.setGlobalTag(null);
        config.setLogHeadSwitch(true);
        config.setLog2FileSwitch(true);
        config.setDir("");
        config.setFilePrefix("");
        config.setFileExtension(".log");
        config.setBorderSwitch(true);
        config.setSingleTagSwitch(true);
        // Filter level V lets every level through to both the console and the file.
        config.setConsoleFilter(LogUtils.V);
        config.setFileFilter(LogUtils.V);
        config.setStackDeep(1);
        config.setStackOffset(0);
        config.setSaveDays(3);

        // 注册日志格式化器，以其泛型参数的原始类型为键
        ArrayListLogFormatter formatters = new ArrayListLogFormatter(this);

        // Finds the formatter's type argument. With exactly one generic interface it reads that
        // interface; with none or several it falls back to the generic superclass. The cast throws
        // ClassCastException if the chosen type is not parameterized.
        Type[] type = ArrayListLogFormatter.class.getGenericInterfaces();
        Type typeItem = (type.length == 1) ? type[0] : ArrayListLogFormatter.class.getGenericSuperclass();
        Type defaultClss = ((ParameterizedType) typeItem).getActualTypeArguments()[0];
        // Nested generics are unwrapped down to their raw class, e.g. a type argument List<String>
        // gives List.
        while (defaultClss instanceof ParameterizedType) {
            defaultClss = ((ParameterizedType) defaultClss).getRawType();
        }
        String clsName = defaultClss.toString();
        // Type.toString puts "class " or "interface " before the name. Cutting 6 or 10 characters
        // leaves a name Class.forName accepts, e.g. "class java.util.ArrayList" becomes
        // "java.util.ArrayList".
        if (clsName.startsWith("class ")) {
            clsName = clsName.substring(6);
        } else if (clsName.startsWith("interface ")) {
            clsName = clsName.substring(10);
        }

        Class cls;
        // A failed lookup only prints the stack trace and leaves cls null; start-up continues.
        try {
            cls = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            cls = null;
        }

        config.addFormatter(formatters);

        config.addFileExtraHead("ExtraKey", "ExtraValue");
        LogUtils.d(config.toString());

        // 调试包开启路由调试模式及日志
        Class<RouterLauncher> launcherClass = RouterLauncher.class;
        Class<RouterCore> coreClass = RouterCore.class;
        // Both blocks lock RouterLauncher.class and then RouterCore.class. The logger read in the
        // first block is reused in the second, and both casts need RouterCore.logger to be a
        // RouterLogger.
        if (AppUtils.isAppDebug()) {
            ILogger logger;
            synchronized (launcherClass) {
                ILogger currentLogger = RouterCore.logger;
                synchronized (coreClass) {
                    RouterCore.debuggable = true;
                    logger = RouterCore.logger;
                    ((RouterLogger) logger).info("ARouter::", "ARouter openDebug");
                }
            }
            synchronized (launcherClass) {
                synchronized (coreClass) {
                    RouterLogger.showLog = true;
                    ((RouterLogger) logger).info("ARouter::", "ARouter openLog");
                }
            }
        }

        // 初始化路由
        if (!RouterLauncher.initialized) {
            // This block is skipped when RouterLauncher.initialized is already set. The launcher
            // shares the core's logger.
            ILogger routerLogger = RouterCore.logger;
            RouterLauncher.logger = routerLogger;
            RouterLogger printer = (RouterLogger) routerLogger;
            printer.info("ARouter::", "ARouter init start.");
            // Context, route table, core flag and main-thread handler are all set under the
            // RouterCore lock, and RouteCenter.init is given RouterCore.executor.
            synchronized (coreClass) {
                RouterCore.context = this;
                RouteCenter.init(this, RouterCore.executor);
                printer.info("ARouter::", "ARouter init success!");
                RouterCore.initialized = true;
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }
            // The launcher flag is set before build(...).navigation() is used to fetch the
            // interceptor service into RouterCore.interceptorService.
            RouterLauncher.initialized = true;
            if (RouterLauncher.initialized) {
                RouterCore.interceptorService = (InterceptorService) RouterLauncher.getInstance().build("/arouter/service/interceptor").navigation();
            }
            printer.info("ARouter::", "ARouter init over.");
        }

        // 网络状态监听
        NetworkStatusManager networkManager = NetworkStatusManager.sInstance;
        NetworkStatusManager manager;
        // The shared instance is read under the class lock. wasConnected is then seeded with the
        // current connectivity before the receiver is registered.
        synchronized (NetworkStatusManager.class) {
            manager = NetworkStatusManager.sInstance;
        }
        manager.wasConnected = NetworkStatusManager.isNetworkConnected();
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");
        // Registered on AppManager.sApp, which was set to this application above.
        AppManager.sApp.registerReceiver(manager.networkReceiver, networkFilter);

        // 锁屏息屏广播
        IntentFilter intentScreenFilter = new IntentFilter();
        // Screen on, screen off and user unlock (ACTION_USER_PRESENT) are delivered to a new
        // ScreenStateReceiver.
        intentScreenFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentScreenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentScreenFilter.addAction(Intent.ACTION_USER_PRESENT);
        ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
        AppManager.sApp.registerReceiver(screenStateReceiver, intentScreenFilter);
    }
}
