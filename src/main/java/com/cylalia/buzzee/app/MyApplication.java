/*
 * Sets up the app on launch in its main process. It installs crash and RxJava error handling,
 * fills the API fields and attaches listener singletons to the socket dispatcher. It then loads
 * the cached app config into the session and heartbeat manager before refreshing that config from
 * the network. Last, it enables FCM, registers event-bus subscribers and hands the remaining work
 * to a background task. The steps run in order inside onCreate, after BaseApplication.onCreate.
 */
package com.cylalia.buzzee.app;

import android.support.v4.media.b;

import androidx.appcompat.view.a_2;

import app.account.ImEventRegistrar;
import app.bus.MyEventBus;
import app.call.HeartbeatManager;
import app.callback.DefaultCallback;
import app.config.AppConfigCallback;
import floating.FloatControlHandler;
import app.holder.SharedInstanceHolder;
import app.im.PendingImMessage;
import app.event.DefaultEventSink;
import app.listener2.SocketMessageListener;
import app.listener3.SocketStateListener;
import app.permission.AppManager;
import app.preview.listener.ZoomMediaLoaderProvider;
import app.socket.SocketDispatcher;
import app.startup.ApplicationInitializer;
import app.startup.RxErrorConsumer;
import app.startup.TestEventSubscriber;
import app.startup2.AppInitializer;
import app.toy.permission.ToyLinkManager;
import app.user.events.AppEventSubscriber;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.z_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cylalia.base.BaseApplication;
import com.cylalia.buzzee.common.model.LanguageManager;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import chat.ui.BirthdayValidator;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The main process is the one named after the package. Any other process of the app
        // returns here, after the base class setup, and skips everything below.
        if (!getPackageName().equals(ProcessUtils.getCurrentProcessName())) return;
        AESUtil.initAesLocalKey();

        // Default uncaught exception handler, crash files go to a "crash" folder
        ApplicationInitializer crashListener = new ApplicationInitializer(this);
        String fileSeparator = i_2.a;
        String crashDir = "";
        if (StringUtils.isSpace("")) {
            // The crash folder sits under the app's external files directory when storage is
            // available by environment and that directory exists, else under the internal files
            // directory. A separator goes on each side of "crash", e.g. <filesDir>/crash/.
            if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
                StringBuilder builder = new StringBuilder().append(Utils.getApp().getExternalFilesDir(null));
                String sep = i_2.a;
                crashDir = b.h(builder, sep, "crash", sep);
            } else {
                StringBuilder builder = new StringBuilder().append(Utils.getApp().getFilesDir());
                String sep = i_2.a;
                crashDir = b.h(builder, sep, "crash", sep);
            }
        } else {
            String sep = i_2.a;
            if (!"".endsWith(sep)) {
                crashDir = a_2.g("", sep);
            }
        }
        // Crash files go under crashDir, and crashListener, built with this application, is passed
        // as the crash callback.
        CrashUtils.init(crashDir, crashListener);
        // RxJava errors that no subscriber takes are printed and reported, not thrown at the app.
        RxJavaPlugins.setErrorHandler(new RxErrorConsumer(this));

        initApi();
        Collection<PendingImMessage> messages = SocketDispatcher.pendingMessages;
        SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
        // Routing on the dispatcher is allowed only in debuggable builds.
        SocketDispatcher.allowRouting = AppUtils.isAppDebug();

        // Double-checked locking creates each shared listener at most once, even when two threads
        // arrive together; the null test outside the lock skips locking once the instance exists.
        // The same pattern repeats for the next three listeners.
        if (SharedInstanceHolder.instance == null) {
            synchronized (SharedInstanceHolder.class) {
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
            }
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        // Listeners are added to the dispatcher in this order: shared holder, event sink,
        // callback, message listener, state listener, IM registrar.
        dispatcher.listeners.add(holder);

        if (DefaultEventSink.instance == null) {
            synchronized (DefaultEventSink.class) {
                if (DefaultEventSink.instance == null) {
                    DefaultEventSink.instance = new DefaultEventSink();
                }
            }
        }
        DefaultEventSink eventListener = DefaultEventSink.instance;
        dispatcher.listeners.add(eventListener);

        if (DefaultCallback.instance == null) {
            synchronized (DefaultCallback.class) {
                if (DefaultCallback.instance == null) {
                    DefaultCallback.instance = new DefaultCallback();
                }
            }
        }
        DefaultCallback callback = DefaultCallback.instance;
        dispatcher.listeners.add(callback);

        if (SocketMessageListener.instance == null) {
            synchronized (SocketMessageListener.class) {
                if (SocketMessageListener.instance == null) {
                    SocketMessageListener.instance = new SocketMessageListener();
                }
            }
        }
        SocketMessageListener messageListener = SocketMessageListener.instance;
        dispatcher.listeners.add(messageListener);

        SocketStateListener stateListener = SocketStateListener.getInstance();
        dispatcher.listeners.add(stateListener);

        ImEventRegistrar imRegistrar = ImEventRegistrar.getInstance();
        dispatcher.listeners.add(imRegistrar);

        // Reads the config cached under the same path that the request below fetches, or an empty
        // string when nothing is cached, so the session gets a config before the network reply
        // arrives.
        String config = z_2.b().a.decodeString("/dpg/common/app-config.json", "");
        LogUtils.d("init_APP_CONFIG: " + config);
        // Any exception from parsing the string or reading the bean is swallowed. A first launch
        // with no cache, or a malformed cache, therefore leaves the heartbeat intervals at their
        // previous values, and startup continues.
        try {
            AppConfigBean bean = GsonUtils.fromJson(config, AppConfigBean.class);
            WearData.getInstance().getAppSession().setAppConfigBean(bean);
            HeartbeatManager heartbeatManager = HeartbeatManager.Holder.instance;
            heartbeatManager.fastIntervalSec = bean.getHeartbeatIntervalSpeedUp();
            heartbeatManager.normalIntervalSec = bean.getHeartbeatIntervalNormal();
        } catch (Exception ignored) {
        }
        // Fetches the same config path from the network; AppConfigCallback handles the reply.
        NetworkUtil.getInstance().executeGetAllRaw("/dpg/common/app-config.json", new AppConfigCallback());
        LanguageManager.fetchLanguageVersions();
        //初始化FCM
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);


        // Subscribers are registered by class, in this order, on the shared event bus.
        MyEventBus.instance.register(TestEventSubscriber.class);
        MyEventBus.instance.register(AppEventSubscriber.class);
        MyEventBus.instance.register(ToyLinkManager.class);
        MyEventBus.instance.register(FloatControlHandler.class);
        MyEventBus.instance.register(AppInitializer.class);

        ZoomMediaLoaderProvider.SingletonHolder.instance.loader = new BirthdayValidator();

        // The remaining work runs on a cached thread pool, so onCreate returns without waiting for
        // it.
        androidx.core.app.a_2 task = new androidx.core.app.a_2(this, 13);
        ThreadUtils.getCachedPool().execute(task);
    }

    public static final int initialValue = 0;

    /**
     * There are four branches: release and test environments in debug builds, any other debug
     * environment, and non-debug builds. Each one assigns ApiHosts.BASE to the token, user id, app
     * version and device id fields, so all four end with that same value.
     */
    private void initApi() {
        int envType = AppManager.sEnvironment;
        if (AppUtils.isAppDebug()) {
            if (AppManager.isReleaseEnv()) {
                AppManager.sToken = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sUserId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sAppVersion = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sDeviceId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            } else if (AppManager.isTestEnv()) {
                AppManager.sToken = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sUserId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sAppVersion = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sDeviceId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            } else {
                AppManager.sToken = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sUserId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sAppVersion = com.cylalia.buzzee.common.network.ApiHosts.BASE;
                AppManager.sDeviceId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            }
        } else {
            AppManager.sToken = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            AppManager.sUserId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            AppManager.sAppVersion = com.cylalia.buzzee.common.network.ApiHosts.BASE;
            AppManager.sDeviceId = com.cylalia.buzzee.common.network.ApiHosts.BASE;
        }
    }
}
