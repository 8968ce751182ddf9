/*
 * Wires the app's shared singletons when the module is created, then reacts to two events.
 * onCreate attaches lifecycle and foreground helpers, builds the message type map by reflection
 * and configures the call manager. It then starts Firebase analytics, crash reporting,
 * installation token and remote config work. onLogin refreshes the call session, may add a
 * one-time system message, loads or adjusts the conversation list and sets up the user.
 * onRecSocketConnectEvent starts the call heartbeat and, when no toy is connected in the session,
 * reports the upload list with each toy marked disconnected.
 */
package app.startup2;

import android.app.Activity;

import app.net.IMMessageHelper;
import app.permission.AppManager;
import app.call.adapter.CallSettings;
import app.call.ActivityCallManager;
import app.call.ToyBindManager;
import app.chat.send.AdjustConversationInfoRunnable;
import app.chat.send.ConversationListCallback;
import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.chat.send.ListDispatchCallback;
import app.chat.send.MessageTypeFilter;
import app.chat3.ActionLogger;
import app.chat3.ActivityLifecycleAdapter;
import app.chat3.AppForegroundListener;
import app.chat3.SecureWindowHelper;
import app.conversation.QueryConversationCallback;
import org.greenrobot.eventbus.Subscribe;
import chat.ui.BirthdayValidator;
import app.installations.RemoteConfigLogger;
import floatwindow2.FloatLifecycleCallbacks;
import chat.ChatMessageUtils;
import module.ModuleLifecycle;
import app.preview.listener.ZoomMediaLoaderProvider;
import app.socket.RecSocketConnectEvent;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.common.floatview.FloatManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;
import com.cylalia.buzzee.im.call.JsonConverter;
import com.cylalia.buzzee.im.call.CallLogger;
import com.cylalia.buzzee.im.call.OfflineCallMergeHandler;
import com.cylalia.buzzee.im.call.CallTaskExecutor;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AppInitializer implements ModuleLifecycle {

    @Override
    public void onCreate() {
        // Register for events
        AppManager.register(this);
        // Initialize security and lifecycle handlers
        SecureWindowHelper secureWindowHelper = SecureWindowHelper.InstanceHolder.instance;
        ActivityLifecycleAdapter lifecycleAdapter = new ActivityLifecycleAdapter(secureWindowHelper);
        Activity topActivity = ActivityUtils.getTopActivity();
        // Hand the adapter to the current top activity on the main thread
        if (topActivity != null) {
            // When no activity is on top yet, the adapter is created but never attached here,
            // while the foreground listener below is registered either way; both share the same
            // secureWindowHelper.
            ActivityUtils.addActivityLifecycleCallbacks(topActivity, lifecycleAdapter);
        }
        // Initialize additional listeners
        AppForegroundListener foregroundListener = new AppForegroundListener(secureWindowHelper);
        AppUtils.registerAppStatusChangedListener(foregroundListener);
        // TypeFilter Config
        MessageTypeFilter messageTypeFilter = MessageTypeFilter.SingletonHolder.instance;
        // The map is only created when missing, so entries from an earlier call are kept and
        // same-type keys are overwritten by put.
        if (messageTypeFilter.typeValueMap == null) {
            messageTypeFilter.typeValueMap = new HashMap<>(16);
        }
        // getClasses returns the public member classes of BzzIMTypeMsgEum; findClass picks MsgEum
        // among them, and the same array is passed to getValueList for each type.
        Class[] classes = BzzIMTypeMsgEum.class.getClasses();
        for (Field field : MessageTypeFilter.findClass(classes, BzzIMTypeMsgEum.MsgEum.class).getDeclaredFields()) {
            try {
                // Field.get ignores its argument for a static field, so the name passed in has no
                // effect and each MsgEum field is read as a static value cast to Integer; only
                // IllegalAccessException is caught, so any other exception leaves onCreate.
                Integer type = (Integer) field.get(field.getName());
                ArrayList<Integer> valueList = BzzIMTypeMsgEum.getValueList(type, classes);
                messageTypeFilter.typeValueMap.put(type, valueList);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Initialize FloatManager
        FloatManager floatManager = FloatManager.INSTANCE;
        // Unlike the adapter above, these callbacks are registered on the application itself and
        // so see every activity created afterwards.
        AppManager.sApp.registerActivityLifecycleCallbacks(new FloatLifecycleCallbacks());
        // Register the utils transparent activity with the float manager
        FloatManager.ignoredActivities.add("UtilsTransActivity");
        // Configure logger
        ActionLogger.LoggerHolder.instance.init();
        // Call management setup
        ActivityCallManager callManager = ActivityCallManager.Holder.instance;
        callManager.helper = CallSocketIoEngine.CallSocketIoEngineHolder.INSTANCE;
        // The session id computed here is replaced in onLogin, and onRecSocketConnectEvent passes
        // whatever value it holds to startHeartbeat.
        callManager.sessionId = android.support.v4.media.b.b();
        callManager.sessionToken = "tophy-android";
        callManager.serializer = JsonConverter.JsonConverterHolder.INSTANCE;
        // Configure logger2
        callManager.logger = CallLogger.LoggerHolder.INSTANCE;
        // Task executor configuration
        callManager.executor = CallTaskExecutor.TaskExecutorHolder.INSTANCE;
        // Offline call merge handler
        callManager.offlineMergeCallback = OfflineCallMergeHandler.InstanceHolder.INSTANCE;
        // Analytics setup
        FirebaseAnalytics.getInstance(AppManager.sApp);
        // Crash reporting setup
        Task<Boolean> task = FirebaseCrashlytics.getInstance().checkForUnsentReports();
        // Only a check already finished at this moment is acted on; a pending one is not waited
        // for, so its reports are not sent from here.
        if (task.isComplete() && task.getResult()) {
            FirebaseCrashlytics.getInstance().sendUnsentReports();
        }
        // Crash collection is on when isReleaseEnv returns false and off when it returns true.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!AppManager.isReleaseEnv());
        // Installation token
        FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(new app.installations.InstallationTokenLogger());

        // Remote Config setup
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets every fetchAndActivate reach the server instead of
        // reusing values fetched earlier.
        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build());
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new RemoteConfigLogger(remoteConfig));

        // Media loader setup
        ZoomMediaLoaderProvider.SingletonHolder.instance.loader = new BirthdayValidator();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTerminate() {
    }

    public AppInitializer() {
        super();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, whichever thread posted the
     * login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent.OnLoginEvent onLoginEvent) {
        // The call module's session is the signed-in user (at start it was set from whoever was signed in then).
        ActivityCallManager.Holder.instance.sessionId = android.support.v4.media.b.b();
        // 首次输入必要信息后，一次提示
        if (AppCacheData.getInstance().get("KEY_NEW_BASE_INFO_YELLOW") != null) {
            // The message is built locally with a fixed sender id, a resource nickname, the
            // signed-in user as recipient, chat status 20 and setNoSend(true), then handed to
            // sendMessageList as a one-element list.
            String message = f0_2.a(R.string.information_photo_Violation_text1);
            long time = System.currentTimeMillis();
            BzzIMMessage bzzIMMessage = IMManager.getInstance().dispatcher.createTextMsg(message);
            bzzIMMessage.setFromId("000001");
            bzzIMMessage.setNickname(f0_2.a(R.string.message_notifications_text4));
            bzzIMMessage.setTimestamp(time);
            bzzIMMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            bzzIMMessage.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
            bzzIMMessage.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
            bzzIMMessage.setChatStatus(20);
            bzzIMMessage.setNoSend(true);
            IMManager.getInstance().dispatcher.sendMessageList(CollectionUtils.newArrayList(bzzIMMessage));
            // Clearing the key is what limits this to one message; it is built again only if the
            // key is set anew.
            AppCacheData.getInstance().clear("KEY_NEW_BASE_INFO_YELLOW");
        }

        ConversationManager conversationManager = IMManager.getInstance().messageQueue;
        // 会话列表
        if (AppCacheData.getInstance().isKey("key_is_check_query_service")) {
            // With key_is_check_query_service set, page 1 of up to 50 sessions is fetched, and its
            // answer passes through QueryConversationCallback into ConversationListCallback.
            ConversationListCallback listCallback = new ConversationListCallback(conversationManager);
            app.conversation.ConversationManager conversationLoader = (app.conversation.ConversationManager) IMManager.getInstance().connection;
            QueryConversationCallback queryCallback = new QueryConversationCallback(conversationLoader, listCallback);
            IMMessageHelper.fetchSessionList(new ArrayList<>(), 1, 50, queryCallback);
        } else {
            // Otherwise AdjustConversationInfoRunnable runs on a cached pool thread, constructed
            // with a ListDispatchCallback for the same ConversationManager.
            ListDispatchCallback dispatchCallback = new ListDispatchCallback(conversationManager);
            ThreadUtils.getCachedPool().execute(new AdjustConversationInfoRunnable(conversationManager, dispatchCallback));
        }

        // 用户信息
        ((app.conversation.ConversationManager) IMManager.getInstance().connection).initUser();
    }

    /**
     * Without a threadMode, EventBus calls this on whichever thread posted the event.
     */
    @Subscribe
    public void onRecSocketConnectEvent(RecSocketConnectEvent event) {

        // clear connected toy from service
        if (event.connected) {
            // Connected: the call engine pulls the offline call events, then keeps the global heartbeat.
            ActivityCallManager.Holder.instance.helper.startHeartbeat(ActivityCallManager.Holder.instance.sessionId);
            // The upload list is built only when the toy session's connected map is empty, and an
            // empty list sends nothing.
            if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                ToyBindManager bindManager = ToyBindManager.Holder.instance;
                List<ToyCommonBindReqBean.UploadToy> toys = bindManager.buildUploadToys();
                if (!toys.isEmpty()) {
                    for (ToyCommonBindReqBean.UploadToy toy : toys) {
                        // Each toy still marked connected is flipped first, so the connected value
                        // read below and saved to the engine is always false.
                        if (toy.isConnected()) {
                            toy.setConnected(false);
                            CallSettings engine = ActivityCallManager.Holder.instance.helper;
                            String address = toy.getAddress();
                            String symbol = toy.getSymbol();
                            int version = toy.getVersion();
                            boolean connected = toy.isConnected();
                            ((CallSocketIoEngine) engine).saveConnectedToy(address, symbol, version, connected);
                        }
                    }
                    // The whole list, including toys that were never marked connected, goes out in
                    // one bind request with an empty string as its first argument.
                    bindManager.sendToyBindRequest("", toys);
                }
            }
        }
    }
}
