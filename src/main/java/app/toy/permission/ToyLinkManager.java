/*
 * Hooks the toy module into the app lifecycle and drives the flow for linking a Bluetooth toy.
 * initService registers a BleStateReceiver and binds the BLE service. initData calls
 * AppManager.register(this), loads the encrypted toy configuration and posts a sticky
 * ToyConfigInfoEvent. onRecToyConfigEvent turns that configuration into per-type icon and button
 * tables in ToyIconHelper's static maps. A ShowToyLinkDialogEvent starts a chain: the location
 * permission (through ToyLinkPermissionCallback and PermissionResultListener), then
 * requestBlePermissions, then showVellaTroOrEnableBluetooth. Login triggers the config and
 * strength requests plus auto-connect, and logout disconnects every toy.
 */
package app.toy.permission;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.z_2;
import com.allania.btservice.BleManager;
import com.allania.btservice.ToyConfigCallback;
import com.allania.btservice.ToyStrengthCallback;
import com.allania.btservice.util.ToyIconHelper;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.utils.LocationUtils;
import com.cylalia.buzzee.toy.BleStateReceiver;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;
import com.cylalia.buzzee.wear_data.utils.AESUtil;
import com.xtremeprog.sdk.ble.e_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.AppManager;
import app.permission.PermissionHelper;
import org.greenrobot.eventbus.Subscribe;
import module.ModuleLifecycle;
import permission.PermissionGroups;
import router.AccountDataSource;

public class ToyLinkManager implements ModuleLifecycle {

    @Override
    public void init() {
    }

    /**
     * Registers on the application context rather than an activity, so the receiver covers adapter
     * on/off, connection-state changes and pairing requests for the app's whole lifetime.
     */
    @Override
    public void initService() {

        //蓝牙服务
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        //注册蓝牙广播
        AppManager.sApp.registerReceiver(new BleStateReceiver(), intent);
        // Binding here lets BleManager.ble exist before the first search.
        // showVellaTroOrEnableBluetooth binds again if it is still null.
        BleManager.getInstance().bindBleService(AppManager.sApp);
    }

    /**
     * Prefers the configuration string stored under "config_toy" and falls back to the bundled
     * ConfigToy.txt asset. Either source is encrypted text that AESUtil.decryptFromService turns
     * into the config kept in the toy session.
     */
    @Override
    public void initData() {

        // Called before the sticky ToyConfigInfoEvent is posted further down.
        AppManager.register(this);
        try {
            // The empty default makes a missing key fall through to the asset file.
            String configToys = z_2.b().a.decodeString("config_toy", "");
            if (TextUtils.isEmpty(configToys)) {
                InputStream is = AppManager.sApp.getAssets().open("ConfigToy.txt");
                Writer writer = new StringWriter();
                // The asset is copied in 2048-char chunks. For example, a 5000-char file arrives
                // as reads of 2048, 2048 and 904 chars, and then read returns -1.
                char[] buffer = new char[2048];
                try {
                    Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
                        writer.write(buffer, 0, n);
                    }
                } finally {
                    // Closes the asset stream even when a read throws.
                    is.close();
                }
                configToys = writer.toString();
            }
            // If both the stored value and the asset are empty, nothing is decrypted, the session
            // is left unchanged and no event is posted.
            if (!TextUtils.isEmpty(configToys)) {
                String configInfo = AESUtil.decryptFromService(configToys);
                WearData.getInstance().getToySession().setToyConfig(configInfo);
                AppManager.postStickyEvent(new ToyEvent.ToyConfigInfoEvent());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bluetooth-stage permission check, reached from PermissionResultListener or directly once
     * location is held. When every permission in PermissionGroups.all() is already granted, it
     * goes straight to showVellaTroOrEnableBluetooth without any system prompt.
     */
    public final void requestBlePermissions() {
        String[] permissions = PermissionGroups.all();

        if (PermissionUtils.isGranted(permissions)) {
            showVellaTroOrEnableBluetooth();
        } else {
            PermissionUtils utils = PermissionUtils.permission(permissions);
            utils.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    for (String permission : granted) {
                        LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" granted permission = ", permission));
                    }
                    // Same full-grant rule as PermissionResultListener: a partial grant leaves the
                    // user where they are.
                    if (!(granted.size() < permissions.length)) {
                        showVellaTroOrEnableBluetooth();
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    // A permanent denial can only be undone in system settings, so the dialog
                    // offers that route.
                    if (!deniedForever.isEmpty()) {
                        // Both dialog texts come from the same Bluetooth permission array.
                        // Confirming calls PermissionUtils.launchAppDetailsSettings().
                        PermissionHelper.showPermissionDialog(CollectionUtils.newArrayList(permissions), CollectionUtils.newArrayList(permissions), new DialogBuilder.DialogListener() {
                            @Override
                            public void onConfirm(String custom) {
                                PermissionUtils.launchAppDetailsSettings();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    for (String permission : deniedForever) {
                        LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" deniedForever permission = ", permission));
                        permission.equals(Manifest.permission.BLUETOOTH_SCAN);
                    }

                    for (String permission : denied) {
                        LogUtils.d("ToyLinkEntrance", androidx.appcompat.view.a_2.g(" denied permission = ", permission));
                        permission.equals(Manifest.permission.BLUETOOTH_SCAN);
                    }
                }
            });
            // The request is issued after the callback is attached, so the result reaches the
            // handler above.
            utils.request();
        }
    }

    /**
     * Needs a live top activity that is a FragmentActivity. In any other case it returns silently
     * with no dialog and no prompt.
     */
    public final void showVellaTroOrEnableBluetooth() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity instanceof FragmentActivity) {
                BleManager manager = BleManager.getInstance();
                e_2 ble = manager.bleClient;
                boolean bleEnabled;
                if (ble != null) {
                    bleEnabled = ble.c();
                } else {
                    // Service not bound yet: bind it and treat Bluetooth as disabled
                    manager.bindBleService(AppManager.sApp);
                    bleEnabled = false;
                }
                // With Bluetooth reported on, opens the dialog fragment from the router path on
                // the top activity under the tag "ToyDialogFragment".
                if (bleEnabled) {
                    ((DialogFragment) AccountDataSource.getInstance().build("/toy/dialogfragment/VellaTroDialogFragment").navigation()).show(((FragmentActivity) activity).getSupportFragmentManager(), "ToyDialogFragment");
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // NEW_TASK is added to the system enable-Bluetooth request.
                    enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On Android 12 (S) and later, the enable request is skipped entirely when
                    // BLUETOOTH_CONNECT is not held, so the user sees nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            ContextCompat.checkSelfPermission(AppManager.sApp, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The user's answer comes back to that activity's onActivityResult with
                    // request code 20.
                    activity.startActivityForResult(enableBtIntent, 20);
                }
            }
        }
    }

    /**
     * Runs on the posting thread (the default mode). It sends the last-update config request with
     * the stored config version, then the toy-strength request, and then starts auto-connect.
     */
    @Subscribe
    public void onRecLoginEvent(LoginEvent.OnLoginEvent onLoginEvent) {
        HashMap<String, Object> stringObjectHashMap = android.support.v4.media.session.b.k(
                "appType",
                "tophy", "platform", "android");
        stringObjectHashMap.put("appVersion", AppManager.sBaseUrl);
        stringObjectHashMap.put("dataVersion", WearData.getInstance().getToySession().getConfigVersion());
        NetworkUtil.getInstance().executePost("/app/toy/config/lastUpdate", stringObjectHashMap, new ToyConfigCallback());

        stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("gtoken", WearData.getInstance().getUserSession().getUserLoginBean().getGtoken());
        stringObjectHashMap.put("x", WearData.getInstance().getUserSession().getUserLoginBean().getX());
        NetworkUtil.getInstance().executePost("/dpg/cf/toy-strength/get", new HashMap<>(), new ToyStrengthCallback());
        BleManager.getInstance().startAutoConnect();
    }

    /**
     * Delivered on the main thread. Logging out drops every connected toy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecLogout(LoginEvent.LogoutEvent logoutEvent) {
        BleManager.getInstance().disconnectAllToys();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowLinkBleDialog(ToyEvent.ShowToyLinkDialogEvent showToyLinkDialogEvent) {
        // Location permission must be held before the Bluetooth permissions are asked for.
        // Otherwise an explanation is shown first, but only if ActivityUtils.isActivityAlive accepts the top activity.
        if (PermissionUtils.isGranted(PermissionGroups.getLocationPermissions())) {
            requestBlePermissions();
        } else {
            Activity activity = ActivityUtils.getTopActivity();
            if (ActivityUtils.isActivityAlive(activity)) {
                // Confirming this dialog runs ToyLinkPermissionCallback.onConfirm, which requests
                // location. PermissionResultListener then comes back to requestBlePermissions.
                LocationUtils.showLocationDialog(activity, 2, new ToyLinkPermissionCallback(this));
            }
        }
    }

    /**
     * Builds ToyIconHelper's per-type tables from the session's config list. Icon and icon-state
     * entries are added only for types that have none yet, so existing entries are kept. The
     * button table is replaced on every run.
     */
    @Subscribe
    public void onRecToyConfigEvent(ToyEvent.ToyConfigInfoEvent toyConfigInfoEvent) {
        List<ToyConfigInfoBean> toyConfigInfoList = WearData.getInstance().getToySession().getToyConfigInfoList();
        for (int i = 0; i < toyConfigInfoList.size(); i++) {
            ToyConfigInfoBean toyConfigInfoBean = toyConfigInfoList.get(i);
            Map<String, Integer> toyIcons = ToyIconHelper.toyIcons;
            if (toyIcons.get(toyConfigInfoBean.getType()) == null) {
                toyIcons.put(toyConfigInfoBean.getType(), R.drawable.circle_toy_icon_select);
            }

            Map<String, Integer[]> toyIconStates = ToyIconHelper.toyIconStates;
            if (toyIconStates.get(toyConfigInfoBean.getType()) == null) {
                toyIconStates.put(toyConfigInfoBean.getType(), new Integer[]{R.drawable.circle_toy_icon_select, R.drawable.circle_toy_icon_unselect2, R.drawable.circle_toy_icon_unselect});
            }

            if (toyConfigInfoBean.getFunc() != null) {
                ToyConfigInfoBean.FuncBean func = toyConfigInfoBean.getFunc();
                // Seven slots that start as zero-length arrays. Slot 0 follows isV, slot 2 needs
                // both isV1 and isV2, slot 3 follows isR, slot 4 follows isP and slot 6 follows
                // isT. Slots 1 and 5 are never filled here. For example, a type with only isV and
                // isR set gets slots 0 and 3 filled and the rest empty.
                int[][] buttonDrawables = {new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0]};
                if (func.isV()) {
                    buttonDrawables[0] = new int[]{
                            R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_blue, R.drawable.content_button_vibration_blue
                    };
                }
                // Runs after the isV check, so an XMachine type always gets the speed icon in slot
                // 0, whatever isV says. Both sides are lowercased, so the match ignores case.
                if (toyConfigInfoBean.getType().toLowerCase().equals("XMachine".toLowerCase())) {//XMacine 按钮图标固定一样
                    buttonDrawables[0] = new int[]{
                            R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed
                    };
                }

                if (func.isV1() && func.isV2()) {
                    // Only here does the fifth element differ: it is 1 for qa01, which also gets
                    // the cyan suck icons, and 0 for every other type.
                    if (toyConfigInfoBean.getType().toLowerCase().equals("qa01")) {//qa01要特殊处理
                        buttonDrawables[2] = new int[]{
                                R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_suck_cyan, R.drawable.content_button_suck_cyan, 1
                        };
                    } else {
                        buttonDrawables[2] = new int[]{
                                R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_blue, R.drawable.content_button_vibration_blue, 0
                        };
                    }
                }
                if (func.isR()) {
                    buttonDrawables[3] = new int[]{
                            R.drawable.content_button_rotation_blue, R.drawable.content_button_rotation_blue, R.drawable.content_button_rotation_blue, R.drawable.content_button_rotation_blue
                    };
                }
                if (func.isP()) {
                    buttonDrawables[4] = new int[]{
                            R.drawable.content_button_pump_pink, R.drawable.content_button_pump_pink, R.drawable.content_button_pump_pink, R.drawable.content_button_pump_pink
                    };
                }
                if (func.isT()) {
                    buttonDrawables[6] = new int[]{
                            R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed, R.drawable.chat_toolbar_toyfunction_speed
                    };
                }
                // put replaces any table already stored for this type.
                ToyIconHelper.toyButtonColors.put(toyConfigInfoBean.getType(), buttonDrawables);
            } else {
                // Without a func block, the type gets a single row holding only the vibration
                // drawables, rather than the seven-slot layout.
                ToyIconHelper.toyButtonColors.put(toyConfigInfoBean.getType(), new int[][]{
                        new int[]{
                                R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_blue, R.drawable.content_button_vibration_blue
                        },
                });
            }
        }
    }
}
