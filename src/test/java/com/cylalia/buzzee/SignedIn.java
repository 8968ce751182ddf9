package com.cylalia.buzzee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allania.btservice.BleManager;
import com.allania.btservice.ToyConfigCallback;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.common.floatview.BaseFloatView;
import com.cylalia.buzzee.common.floatview.FloatManager;
import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.VirtualToy;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.socket.SocketDispatcher;
import floatwindow.FloatWindowManager;
import app.socket.SocketLayerTest;
import localserver.ApiStore;
import localserver.LocalServers;
import network.NetCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The tests' one signed-in helper: an account of the API stand-in, signed in as the app keeps a session. */
public final class SignedIn {

    /**
     * Static helpers only; never instantiated.
     */
    private SignedIn() {
    }

    /** A new account of the stand-in (servers started), signed in. */
    public static ApiStore.Account newUser() {
        // The servers are started before the account is made on them.
        LocalServers.start();
        ApiStore.Account account = ApiStore.get().newAccount();
        as(account);
        return account;
    }

    /** Signs in as the account: a live session on the stand-in, kept in WearData as the sign-in leaves it. */
    public static ApiStore.Session as(ApiStore.Account account) {
        // The session's gtoken, x and y go into the login bean the app keeps, as a sign-in leaves
        // them.
        ApiStore.Session session = ApiStore.get().openSession(account);
        UserLoginBean login = new UserLoginBean();
        login.setAccountId(account.accountId);
        login.setGtoken(session.gtoken);
        login.setX(session.x);
        login.setY(session.y);
        login.setUserEmail(account.email);
        login.setVVVVerify(true);
        WearData.getInstance().getUserSession().setUserLoginBean(login);
        UserInfoBean info = new UserInfoBean();
        info.setUserId(account.accountId);
        info.setNickname(account.profile.getString("nickname"));
        WearData.getInstance().getUserSession().setUserInfoBean(info);
        return session;
    }

    /** A new account of the nickname that has accepted the stand-in's policy (the home screen asks for none), signed in. */
    public static ApiStore.Session newUserPolicyAccepted(String nickname) {
        ApiStore.Account account = ApiStore.get().newAccount();
        account.profile.put("nickname", nickname);
        // The accepted version is taken from the buzzee.api.policyVersion system property, 1 when
        // unset.
        account.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        return as(account);
    }

    /**
     * The user allows the permissions, as Android 13 and later can grant them: only ones the app declares, and
     * the storage ones only to an app targeting below 33.
     */
    public static void allow(String... permissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Only permissions in the app's manifest are allowed; granting others would let tests pass
        // that a phone would fail.
        List<String> declared = Arrays.asList(info.requestedPermissions);
        for (String permission : permissions) {
            assertTrue(permission + " is not declared", declared.contains(permission));
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // TIRAMISU is API 33.
                assertTrue(permission + " is never granted from target 33", info.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU);
            }
        }
        // Granted only after every check passes, so a failing check grants nothing.
        shadowOf(app).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds (10 s at most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 passes of 10 ms, about 10 s of real time. idle() runs only tasks already due;
        // it does not move the looper's clock.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserts once more, so a condition that never held fails here.
        assertTrue(done.getAsBoolean());
    }

    /** As await, the main looper's clock going on with the time waited (for posted delays). */
    public static void awaitWithClock(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Each pass also moves the looper's clock 10 ms, up to 10 s in all, so delayed posts
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Backs out of a chat screen to the home screen under it, as the back key does. */
    public static void leaveChat(ActivityController<?> chat, ActivityController<?> home) {
        // As Android does: back, the chat pauses, the home screen resumes, and only then is the
        // chat stopped and destroyed.
        chat.get().onBackPressed();
        chat.pause();
        home.pause().resume();
        chat.stop().destroy();
    }

    /** Drags the float of the tag, once shown, onto the exit area that dragging it brings up. */
    public static void dragFloatToItsExit(String tag) throws InterruptedException {
        // The clock moves while waiting, because the float may show only after a posted delay.
        awaitWithClock(() -> FloatManager.normalFloats.get(tag) != null && FloatManager.normalFloats.get(tag).isShown());
        BaseFloatView bubble = FloatManager.normalFloats.get(tag);
        // A first 200 px move starts the drag, which brings up the exit area.
        touch(bubble, MotionEvent.ACTION_DOWN, 0, 0);
        touch(bubble, MotionEvent.ACTION_MOVE, 0, 200);
        // Lets the exit area be added and laid out before its place is read.
        shadowOf(Looper.getMainLooper()).idle();
        View exit = FloatWindowManager.getFloatWindow("DragFloatViewDeleteArea").view;
        int[] at = new int[2];
        exit.getLocationOnScreen(at);
        // The centre of the exit area on screen, where the finger moves and lifts.
        float x = at[0] + exit.getWidth() / 2f, y = at[1] + exit.getHeight() / 2f;
        touch(bubble, MotionEvent.ACTION_MOVE, x, y);
        touch(bubble, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger drags the slider (of a toy-control panel, 0 at its foot, 100 at its top) from its foot to the value; it is drawn with a width, at full height on screen. */
    public static void dragSliderTo(View slider, int value) {
        Rect shown = new Rect();
        // The slider must be laid out, fully shown and on screen, or touches at its own
        // coordinates would miss its real place.
        assertTrue(slider.getWidth() > 0 && slider.getGlobalVisibleRect(shown) && shown.height() == slider.getHeight()
                && shown.bottom <= slider.getResources().getDisplayMetrics().heightPixels);
        // 0 is the foot and 100 the top. With a height of 400 and value 25: 400 × 75 / 100 + 0.5 =
        // 300.5. The 0.5 puts the finger inside the pixel row.
        float x = slider.getWidth() / 2f, y = slider.getHeight() * (100 - value) / 100f + 0.5f;
        // The finger goes down on the bottom pixel row, the slider's foot.
        touch(slider, MotionEvent.ACTION_DOWN, x, slider.getHeight() - 1);
        touch(slider, MotionEvent.ACTION_MOVE, x, y);
        touch(slider, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        // Coordinates are in the view's own frame, because the event is dispatched straight to the
        // view.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched.
        event.recycle();
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view), null when none showed. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The message is read from android.R.id.message inside the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The app config (its RSA key and resource host among it), fetched as the app's start fetches it and kept in the app session. */
    public static void loadAppConfig() throws InterruptedException {
        List<AppConfigBean> config = new ArrayList<>();
        NetworkUtil.getInstance().executeGetAllRaw(NetConfig.URL_APP_CONFIG, new NetCallback<BaseResponse<AppConfigBean>>() {
            @Override
            public void onResponse(BaseResponse<AppConfigBean> response) {
                config.add(response.getData());
            }
        });
        // The answer is delivered while await runs the main looper.
        await(() -> !config.isEmpty());
        // The first answer is kept, as the app's start keeps it.
        WearData.getInstance().getAppSession().setAppConfigBean(config.get(0));
    }

    /**
     * Another user's phone: a socket.io client of the socket stand-in, at the address the API stand-in
     * hands the session; not connected yet, so that its handlers can be set first (then {@link #connect}).
     */
    public static Socket phone(ApiStore.Session session) throws Exception {
        UpdateSocketIoUrlResBean address = SocketLayerTest.socketAddress(session);
        IO.Options options = new IO.Options();
        options.path = address.getsPath();
        // Created without connecting, so handlers added before connect see every event.
        return IO.socket(address.getsUrl(), options);
    }

    /** Connects the phone and waits until it is up (10 s at most). */
    public static void connect(Socket phone) throws InterruptedException {
        CountDownLatch up = new CountDownLatch(1);
        // Registered before connect so that a quick connect is not missed.
        phone.on(Socket.EVENT_CONNECT, args -> up.countDown());
        phone.connect();
        // Fails if the phone is not up within 10 s.
        assertTrue(up.await(10, TimeUnit.SECONDS));
    }

    /** Each of the events the phone hears goes into the queue, with its name under "event". */
    public static void hear(Socket phone, BlockingQueue<JSONObject> heard, String... events) {
        for (String event : events) {
            phone.on(event, args -> {
                // The payload is the first argument; String.valueOf accepts it as a string or as a
                // JSON object.
                JSONObject got = JSON.parseObject(String.valueOf(args[0]));
                // The event name goes under "event", replacing a payload field of that name.
                got.put("event", event);
                heard.add(got);
            });
        }
    }

    /** The next event of the given name that the phone heard (others are passed over), the main looper's clock going on meanwhile. */
    public static JSONObject nextHeard(BlockingQueue<JSONObject> heard, String event) throws InterruptedException {
        // Up to 300 polls of 20 ms, about 6 s. Events of other names are taken off the queue and
        // dropped.
        for (int i = 0; i < 300; i++) {
            JSONObject got = heard.poll(20, TimeUnit.MILLISECONDS);
            if (got != null && event.equals(got.getString("event"))) {
                return got;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError(event + " did not reach the phone");
    }

    /** A text message from one user to another, as the app makes one. */
    public static BzzIMMessage text(String fromId, String toId, String words) {
        BzzIMMessage message = new BzzIMMessage();
        message.setFromId(fromId);
        message.setToId(toId);
        message.setElemType(101);
        BzzIMTextElem text = new BzzIMTextElem();
        text.setText(words);
        message.setTextElem(text);
        return message;
    }

    /** The phone sends the chat message as the app sends one (its content encrypted), under the ack id. */
    public static void phoneSends(Socket phone, BzzIMMessage message, String ackId) {
        JSONObject request = new JSONObject();
        request.put("ackId", ackId);
        // The receiver id is encrypted on its own; the whole message, as JSON, becomes the
        // encrypted content.
        request.put("toId", AESUtil.encryptToService(message.getToId()));
        request.put("msgContent", AESUtil.encryptChat(GsonUtils.toJson(message)));
        request.put("msgType", message.getElemType());
        // Sent as a JSON string, not as an object.
        phone.emit("dpg_send_im_msg_ts", request.toJSONString());
    }

    /** Ends the app's socket (its listeners dropped) and the phone's, when there is one. */
    public static void closeSockets(Socket phone) {
        SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
        // Listeners are cleared after the reset, so the next test's socket starts with none. phone
        // may be null.
        dispatcher.reset();
        dispatcher.listeners.clear();
        if (phone != null) {
            phone.close();
        }
    }

    /** The toy models, as the app asks for them after signing in; the toy, paired over Bluetooth. */
    public static void pair(VirtualToy toy) throws Exception {
        loadToyModels();
        bluetoothOn();
        BleManager ble = BleManager.getInstance();
        // The toy is placed before the scan so that the scan finds it.
        VirtualToy.place(toy);
        ble.startScan(false);
        awaitWithClock(() -> !ble.getScannedToys().isEmpty());
        // Connects to the first toy scanned; only one is placed.
        ble.connectToy(ble.getScannedToys().values().iterator().next());
        // Done once WearData holds a connected toy.
        awaitWithClock(() -> !WearData.getInstance().getToySession().getNowConnectedMap().isEmpty());
    }

    /** The toy models, as the app asks for them after signing in. */
    public static void loadToyModels() throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        // Sends the config version WearData holds now.
        params.put("dataVersion", WearData.getInstance().getToySession().getConfigVersion());
        NetworkUtil.getInstance().executePost(NetConfig.TOY_CONFIG_UPDATE, params, new ToyConfigCallback());
        // Done once the config for "s" is in the toy session.
        awaitWithClock(() -> WearData.getInstance().getToySession().getToyConfigInfoBean("s") != null);
    }

    /** Bluetooth is on and the system binds the app's BLE service. */
    public static void bluetoothOn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth is on before the service binds.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleService service = Robolectric.buildService(BleService.class).create().get();
        // Robolectric hands this binder back when the app binds the BleService component, so the
        // manager gets the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent()));
        BleManager.getInstance().bindBleService(app);
        // Binding completes on the looper; done once the manager holds this very service.
        awaitWithClock(() -> BleManager.getInstance().bleService == service);
    }

    /** A home-screen tab whose screen is not in the build gets a plain page under its route. */
    public static void plainPagesForMissingTabs() {
        for (String path : MainActivity.fragmentPaths) {
            // navigation() gives null when no route answers the path.
            if (ARouter.getInstance().build(path).navigation() == null) {
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                        RouteMeta.build(RouteType.FRAGMENT, Fragment.class, path, path.split("/")[1], -1, Integer.MIN_VALUE)));
            }
        }
    }
}
