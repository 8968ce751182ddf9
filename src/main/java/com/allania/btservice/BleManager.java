/*
 * Drives the app's Bluetooth LE toy handling from one shared singleton. It binds to BleService and
 * passes the resulting client to four helper objects, three of which share one ToySession. It also
 * routes the client's callbacks (device found, services discovered, connected, data received,
 * request failed) into that session's scan-found, request-connect and now-connected maps, posting
 * sticky ToyEvents as they change. Incoming device data is split into three cases: type/version
 * replies, which trigger binding and update checks; masked command frames, which are unmasked and
 * sent back; and battery or power-off notices. Saved toys, custom names and per-user strength
 * settings are stored as JSON strings under fixed keys through z_2.
 */
package com.allania.btservice;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.SimpleExpandableListAdapter;

import androidx.core.content.ContextCompat;

import app.chat3.ActionLogger;
import app.permission.AppManager;
import blecallback.BleCallback;
import broadcom.BroadcomCharacteristic;
import events.PlaceHolderHolderEvent;
import permission.PermissionGroups;
import samsung.SamsungCharacteristic;
import app.toy.ble.BleScheduler;
import app.toy.ble.FoundToyCache;
import app.toy.ble.GattDisconnectHandler;
import app.toy.ble.QueryDeviceTypeTask;
import app.toy.ble.ToyCommandManager;
import app.toy.ble.ToyConnection;
import toyble.UuidNames;
import app.call.ToyBindManager;
import util.AddressUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.z_2;
import com.google.gson.reflect.TypeToken;
import com.allania.btservice.bean.CustomToyConfig;
import com.allania.btservice.bean.ToyStrengthBean;
import com.allania.btservice.device.GetCharAscii;
import com.allania.btservice.device.UuidDevice;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.LogsFoundToy;
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.xtremeprog.sdk.ble.BleRequest;
import com.xtremeprog.sdk.ble.BleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

public class BleManager {
    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference before the constructor has finished.
     */
    public static volatile BleManager instance;
    /**
     * Taken from the bound service's c field in onServiceConnected and set back to null in
     * onServiceDisconnected; startAutoConnect treats null as "not bound yet" and binds first.
     */
    public com.xtremeprog.sdk.ble.e_2 bleClient;
    public BleService bleService;
    /**
     * Captured once in the constructor and passed to three of the helpers, so they all read and
     * write the same scan-found, request-connect and now-connected maps.
     */
    public ToySession toySession;
    /**
     * Lazy cache of the saved toy list: it stays null until getUserToys or saveToys sets it, and
     * saveToys replaces it outright.
     */
    public List<ToyProfile> toyProfiles;
    /**
     * Lazy cache of custom toy names, filled by the first getToyName call and never null after
     * that call.
     */
    public List<CustomToyConfig> customToyConfigs;

    /**
     * The helper field names differ from their class names and are used as they stand; three
     * helpers are built from toySession, while reconnectManager receives this manager itself.
     */
    public final FoundToyCache scanManager;
    public final GattDisconnectHandler connectManager;
    public final ToyCommandManager serviceManager;
    public final BleScheduler reconnectManager;

    /**
     * The first null check avoids locking once the instance exists; the second one, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }

        return instance;
    }

    public BleManager() {
        // The session must be read before the helpers are built, because three of the constructors
        // below take it.
        this.toySession = WearData.getInstance().getToySession();
        this.scanManager = new FoundToyCache(this.toySession);
        this.connectManager = new GattDisconnectHandler(this.toySession);
        this.serviceManager = new ToyCommandManager(this.toySession);
        this.reconnectManager = new BleScheduler(this);
    }

    /**
     * The client receives this callback through o(bleCallback) when the service binds and gets
     * o(null) when it unbinds, so none of these methods run while unbound.
     */
    public final BleCallback bleCallback = new BleCallback() {
        @Override
        public void onNoBluetoothAdapter() {
            LogUtils.i("BleManager", "No bluetooth adapter");
            LogUtils.d("B0005", "");
        }

        // Scans the device's services and characteristics after discovery, wraps each
        // characteristic in a ToyConnection, keeps a writable one as the toy's command channel,
        // enables notifications on the rest, and builds an expandable list adapter of names and
        // UUIDs. If no writable characteristic turned up, the device is disconnected; otherwise a
        // device type query is scheduled.
        @Override
        public void onServicesDiscovered(String address) {
            LogUtils.d("BleManager", " btServiceDiscovered-> address:" + address);
            ToyCommandManager manager = serviceManager;
            com.xtremeprog.sdk.ble.e_2 client = manager.bleService;
            // With no client bound, the whole scan is skipped and control goes straight to the
            // connection check below.
            if (client != null) {
                ArrayList<com.xtremeprog.sdk.ble.c_2> services = client.f(address);
                if (services != null) {
                    // connectionGroups holds one list per service, while serviceData and
                    // characteristicData are filled in the same order as the adapter's groups and
                    // children, so their indexes must stay aligned.
                    ArrayList<ArrayList<ToyConnection>> connectionGroups = new ArrayList<>();
                    ArrayList<HashMap<String, String>> serviceData = new ArrayList<>();
                    ArrayList<ArrayList<HashMap<String, String>>> characteristicData = new ArrayList<>();
                    for (com.xtremeprog.sdk.ble.c_2 service : services) {
                        HashMap<String, String> serviceItem = new HashMap<>();
                        BleService.BLESDK sdk = service.a;
                        BleService.BLESDK broadcomSdk = BleService.BLESDK.BROADCOM;
                        // The UUID comes from whichever per-SDK object the service holds, chosen
                        // by its BLESDK kind, and is upper-cased before the name lookup and before
                        // it is stored.
                        String serviceUuid = (sdk == broadcomSdk ? service.c.uuid
                                : sdk == BleService.BLESDK.SAMSUNG ? service.b.uuid
                                : sdk == BleService.BLESDK.ANDROID ? service.d.getUuid() : null).toString().toUpperCase();
                        serviceItem.put("NAME",
                                ((HashMap) UuidNames.SERVICE_NAMES).containsKey(serviceUuid)
                                        ? (String) ((HashMap) UuidNames.SERVICE_NAMES).get(serviceUuid)
                                        : "Unknown service");
                        serviceItem.put("UUID", serviceUuid);
                        serviceData.add(serviceItem);
                        ArrayList<HashMap<String, String>> characteristicItems = new ArrayList<>();
                        // Each characteristic is wrapped in the same b type whatever its SDK kind,
                        // so the loop below can treat them all alike.
                        ArrayList<com.xtremeprog.sdk.ble.b> characteristics = new ArrayList<>();
                        BleService.BLESDK serviceSdk = service.a;
                        if (serviceSdk == broadcomSdk) {
                            for (BroadcomCharacteristic item : service.c.characteristics) {
                                characteristics.add(new com.xtremeprog.sdk.ble.b(item));
                            }
                        } else if (serviceSdk == BleService.BLESDK.SAMSUNG) {
                            for (SamsungCharacteristic item : (List<SamsungCharacteristic>) service.b.characteristics) {
                                characteristics.add(new com.xtremeprog.sdk.ble.b(item));
                            }
                        } else if (serviceSdk == BleService.BLESDK.ANDROID) {
                            for (BluetoothGattCharacteristic item : service.d.getCharacteristics()) {
                                characteristics.add(new com.xtremeprog.sdk.ble.b(item));
                            }
                        }
                        ArrayList<ToyConnection> connections = new ArrayList<>();
                        for (com.xtremeprog.sdk.ble.b characteristic : characteristics) {
                            HashMap<String, String> characteristicItem = new HashMap<>();
                            BleService.BLESDK charSdk = characteristic.d;
                            BleService.BLESDK androidSdk = BleService.BLESDK.ANDROID;
                            // Uses the same per-kind choice as for services, this time keyed on
                            // the wrapper's d field.
                            String charUuid = (charSdk == androidSdk ? characteristic.a.getUuid()
                                    : charSdk == BleService.BLESDK.BROADCOM ? characteristic.b.uuid
                                    : charSdk == BleService.BLESDK.SAMSUNG ? characteristic.c.uuid : null).toString().toUpperCase();
                            characteristicItem.put("NAME",
                                    ((HashMap) UuidNames.CHARACTERISTIC_NAMES).containsKey(charUuid)
                                            ? (String) ((HashMap) UuidNames.CHARACTERISTIC_NAMES).get(charUuid)
                                            : "Unknown characteristic");
                            characteristicItem.put("UUID", charUuid);
                            characteristicItems.add(characteristicItem);
                            com.xtremeprog.sdk.ble.e_2 connectionClient = manager.bleService;
                            BleService.BLESDK propertySdk = characteristic.d;
                            // A characteristic of an unlisted kind gets properties 0.
                            int properties;
                            if (propertySdk == androidSdk) {
                                properties = characteristic.a.getProperties();
                            } else if (propertySdk == BleService.BLESDK.BROADCOM) {
                                properties = characteristic.b.properties;
                            } else if (propertySdk == BleService.BLESDK.SAMSUNG) {
                                properties = characteristic.c.properties;
                            } else {
                                properties = 0;
                            }
                            ToyConnection connection = new ToyConnection(connectionClient, address, characteristic,
                                    serviceUuid, charUuid, properties);
                            connections.add(connection);
                            boolean isFiltered;
                            // A writable characteristic counts as the command channel and is
                            // stored below. A non-writable one that is notifiable gets a delayed
                            // notification request. Neither case is stored.
                            if (connection.writable) {
                                isFiltered = true;
                            } else {
                                // The delay counter belongs to the manager and keeps growing
                                // across services, so the third notifiable characteristic is
                                // requested at 2 * 50 = 100 ms; it is set back to zero only after
                                // a writable connection has been found for the address.
                                if (connection.notifiable) {
                                    LogUtils.d("BleManager", "filterService->requestNotification.ON - > " + connection.address);
                                    // notification requests are staggered 50 ms apart
                                    long delay = manager.notifyDelayCount++ * 50;
                                    ThreadUtils.getMainHandler().postDelayed(() -> connection.requestNotification(), delay);
                                }
                                isFiltered = false;
                            }
                            if (isFiltered) {
                                // Stored under the address, so a later writable characteristic of
                                // the same device takes the place of an earlier one.
                                manager.connections.put(address, connection);
                            } else {
                                LogUtils.d("BleManager", "Toy not filterService " + address + " S_uuid:" + serviceUuid
                                        + " C_uuid:" + charUuid + " getCharaProp=" + connection.properties
                                        + " address:" + address);
                            }
                        }
                        connectionGroups.add(connections);
                        characteristicData.add(characteristicItems);
                    }
                    // An empty service list is logged; with nothing stored, the check below then
                    // disconnects the device.
                    if (services.size() == 0) {
                        LogUtils.d("BleManager", "Toy gattServices.size() == 0 -> address:" + address);
                        LogUtils.d("B0011", AddressUtils.maskAddress(address));
                    }
                    // Both the connection groups and the adapter are keyed by address and are
                    // replaced each time discovery runs again for that device.
                    manager.serviceGroups.put(address, connectionGroups);
                    SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(AppManager.sApp, serviceData,
                            android.R.layout.simple_expandable_list_item_2, new String[]{"NAME", "UUID"},
                            new int[]{android.R.id.text1, android.R.id.text2}, characteristicData,
                            android.R.layout.simple_expandable_list_item_2, new String[]{"NAME", "UUID"},
                            new int[]{android.R.id.text1, android.R.id.text2});
                    manager.adapters.put(address, adapter);
                }
            }
            // No writable characteristic means the device cannot take commands, so it is
            // disconnected, but only if it still reports as connected.
            if (manager.connections.get(address) == null) {
                LogUtils.d("B0011", AddressUtils.maskAddress(address));
                if (manager.bleService != null && manager.isConnected(address)) {
                    manager.bleService.disconnect(address);
                }
            } else {
                manager.notifyDelayCount = 0;
                ToyConnection connection = (ToyConnection) manager.connections.get(address);
                if (connection != null) {
                    // The device type query is posted 500 ms later, which gives the staggered
                    // notification requests above time to be issued first.
                    ThreadUtils.getMainHandler().postDelayed(new QueryDeviceTypeTask(manager, connection), 500L);
                }
            }
        }

        @Override
        public void onToyConnected(String address, String name, boolean connected) {
            if (connected) {
                GattDisconnectHandler connector = connectManager;
                LogUtils.d("BleManager", " on gattConnected address = " + address);
                ActionLogger.LoggerHolder.instance.logEvent("B0003", AddressUtils.maskAddress(address));
                if (connector.session.getRequestConnectMap().containsKey(address)) {
                    ToyProfile profile = connector.session.getRequestConnectMap().remove(address);
                    if (profile != null) {
                        profile.setConnectType(4);
                        profile.setStartConnectTime(0L);
                        connector.session.getNowConnectedMap().put(address, profile);
                        ToyBindManager.Holder.instance.sendCommand(address, profile.getSymbol(), profile.getVersion(), true);
                    }
                } else if (connector.session.getScanFoundList().containsKey(address)) {
                    ToyProfile profile = connector.session.getScanFoundList().get(address);
                    if (profile != null) {
                        profile.setConnectType(4);
                        profile.setStartConnectTime(0L);
                        connector.session.getNowConnectedMap().put(address, profile);
                        ToyBindManager.Holder.instance.sendCommand(address, profile.getSymbol(), profile.getVersion(), false);
                    }
                }
                // Posted whenever connected is true, even if neither map held the address, in
                // which case the event carries null.
                AppManager.postStickyEvent(new ToyEvent.UpdateToyConnectedEvent(
                        connector.session.getNowConnectedMap().get(address)));
            }
        }

        @Override
        public void onGattDisconnected(String address, int status) {
            LogUtils.d("BleManager", " on gattDisconnected address = " + address + " status = " + status);
            connectManager.onGattDisconnected(address);
            serviceManager.currentMac = null;
        }

        @Override
        public void onGattConnected(String address) {
            LogUtils.d("BleManager", " gattConnected status address = " + address);
        }

        @Override
        public void onDataReceived(String address, String uuid) {
            String[] splitStrings = uuid.split(";");
            if (splitStrings.length > 1) {
                for (String itemDeviceType : splitStrings) {
                    handleDeviceData(BleManager.this, address, itemDeviceType + ";");
                }
                return;
            }
            handleDeviceData(BleManager.this, address, uuid);
        }

        @Override
        public void onConnectionStateChange(String address, int status, int newState) {
            LogUtils.d("BleManager", " onConnectionStateChange status = " + status + "  newState = " + newState);
        }

        @Override
        public void onDeviceFound(BluetoothDevice device, int i, byte[] bArr) {
            FoundToyCache scanner = scanManager;
            if (scanner != null) {
                if (device != null && i >= -80) {
                    String name = device.getName();
                    ToyProfile profile = scanner.session.getScanFoundList().get(device.getAddress());
                    if (profile != null) {
                        // The event is posted only when isSameRssi reports a change, which limits
                        // UI updates from repeated advertisements.
                        if (!AddressUtils.isSameRssi(i, profile.getRssi())) {
                            profile.setRssi(i);
                            AppManager.postStickyEvent(new ToyEvent.UpdateToyRssiEvent(profile));
                        }
                    } else {
                        long foundTime = new Date().getTime();
                        String address = device.getAddress();
                        String deviceName = device.getName();
                        String deviceAddress = device.getAddress();
                        UuidDevice.Device uuidDevice;
                        try {
                            // Every advertised service UUID is checked; if more than one carries
                            // the suffix, the last one wins.
                            Iterator<UUID> iterator = UuidDevice.parseServiceUuids(bArr).iterator();
                            String lvsName = "";
                            String lvsDeviceType = "";
                            String toyUuid = "";
                            while (iterator.hasNext()) {
                                String uuid = iterator.next().toString();
                                // toys advertise their type and version in a service UUID with this suffix
                                if (uuid.toUpperCase().endsWith("-BBD5-A6920E4C5653")) {
                                    // The first two pairs of hex digits are read as characters:
                                    // "41" gives 'A', and a second pair of "30" gives '0', in
                                    // which case only the first character is used as the prefix.
                                    char first = (char) Integer.valueOf(uuid.substring(0, 2), 16).intValue();
                                    char second = (char) Integer.valueOf(uuid.substring(2, 4), 16).intValue();
                                    String prefix;
                                    if (second == '0') {
                                        prefix = "" + first;
                                    } else {
                                        prefix = "" + first + second;
                                    }
                                    // Characters 9 to 12 are the second group of the UUID. If that
                                    // group is "000C" and the prefix is "A", the result is name
                                    // "LVS-A12" and device type "A:12:" plus the address without
                                    // colons, followed by ';'.
                                    int number = Integer.valueOf(uuid.substring(9, 13), 16);
                                    lvsName = "LVS-" + prefix + number;
                                    lvsDeviceType = prefix + ":" + number + ":" + deviceAddress.replaceAll(":", "") + ";";
                                    LogUtils.d("BleManager", "parseDevice: rUuid = " + uuid + "   address=" + deviceAddress
                                            + "   name = " + lvsName + "   deviceType = " + lvsDeviceType);
                                    toyUuid = uuid;
                                }
                            }
                            if (!g0_2.c(lvsName)) {
                                uuidDevice = new UuidDevice.Device(!g0_2.d(deviceName) ? deviceName : lvsName,
                                        deviceAddress, lvsDeviceType, toyUuid);
                            } else {
                                uuidDevice = null;
                            }
                        } catch (Exception e) {
                            LogUtils.d("BleManager", " UuidDevice parseDevice " + e.toString());
                            uuidDevice = null;
                        }
                        String foundDeviceType;
                        if (uuidDevice != null) {
                            if (!g0_2.d(uuidDevice.name)) {
                                deviceName = uuidDevice.name;
                            }
                            foundDeviceType = uuidDevice.deviceType;
                        } else {
                            foundDeviceType = null;
                        }
                        // foundToys keeps one log entry per address. An existing entry has its
                        // RSSI and found time refreshed only while the scan list has no profile
                        // for the address, and its scan start time is always reset.
                        LogsFoundToy foundToy = scanner.foundToys.get(address);
                        if (foundToy != null) {
                            if (scanner.session.getScanFoundList().get(address) == null) {
                                foundToy.setRssi(i);
                                foundToy.setFt(foundTime);
                            }
                            foundToy.setStartScanTime(0L);
                        } else {
                            LogsFoundToy newFoundToy = new LogsFoundToy();
                            newFoundToy.setName(deviceName);
                            newFoundToy.setMac(address);
                            newFoundToy.setRssi(i);
                            newFoundToy.setDt(foundDeviceType);
                            newFoundToy.setFt(foundTime);
                            newFoundToy.setStartScanTime(0L);
                            scanner.foundToys.put(address, newFoundToy);
                        }
                        String currentName = device.getName();
                        // The name test is case-insensitive, so "LVS-A12" and "lvs-a12" both
                        // qualify.
                        if (uuidDevice != null
                                || currentName != null && currentName.length() > 0 && currentName.toLowerCase().startsWith("lvs")) {
                            LogUtils.d("B0012", AddressUtils.maskAddress(device.getAddress()));
                            ToyProfile newProfile = new ToyProfile();
                            newProfile.setAddress(device.getAddress());
                            String shortName;
                            // Uses the raw advertised name read at the top: "LVS-A12" becomes
                            // "A12", and a name without '-' is kept whole. Only the part after the
                            // first '-' is kept.
                            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                                shortName = name.split("-")[1];
                            } else {
                                shortName = name;
                            }
                            newProfile.setName(shortName);
                            newProfile.setDeviceName(name);
                            newProfile.setRssi(i);
                            newProfile.setAddress(device.getAddress());
                            newProfile.setEmail(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                            if (uuidDevice != null) {
                                LogUtils.d("Ble-BtScanMgr", " found->uuidDevice : " + uuidDevice.name
                                        + "  uuidDeviceType : " + uuidDevice.deviceType);
                                newProfile.setDeviceType(uuidDevice.deviceType);
                                newProfile.setSymbol(AddressUtils.toSymbol(uuidDevice.deviceType));
                                // A matching config entry overrides the short name, using the full
                                // name and falling back to the show name when the full name is
                                // empty.
                                ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession()
                                        .getToyConfigInfoBean(newProfile.getSymbol());
                                if (toyConfigInfoBean != null) {
                                    String showName;
                                    if (TextUtils.isEmpty(toyConfigInfoBean.getFullName())) {
                                        showName = toyConfigInfoBean.getShowName();
                                    } else {
                                        showName = toyConfigInfoBean.getFullName();
                                    }
                                    newProfile.setName(showName);
                                    newProfile.setRealType(toyConfigInfoBean.getRealType());
                                    LogUtils.d("Ble-BtScanMgr", " found-> ToyConfigInfoBean != null name : " + showName
                                            + "  RealType : " + toyConfigInfoBean.getRealType());
                                }
                            }
                            String profileAddress = device.getAddress();
                            com.xtremeprog.sdk.ble.e_2 client = scanner.bleService;
                            boolean isConnected;
                            if (client != null) {
                                ArrayList<com.xtremeprog.sdk.ble.c_2> services = client.f(profileAddress);
                                LogUtils.d("BleManager", " onScanMgr isConnected status services = " + services
                                        + " address = " + profileAddress);
                                // The same connected test as isToyConnected; a toy that reads as
                                // connected is also put into the now-connected map with connect
                                // type 4.
                                isConnected = services != null && !services.isEmpty() && scanner.bleService.c();
                            } else {
                                isConnected = false;
                            }
                            if (isConnected) {
                                newProfile.setConnectType(4);
                                scanner.session.getNowConnectedMap().put(device.getAddress(), newProfile);
                            }
                            // Once the toy is in the scan list, its later advertisements take the
                            // RSSI-only branch above.
                            scanner.session.getScanFoundList().put(device.getAddress(), newProfile);
                            AppManager.postStickyEvent(new ToyEvent.UpdateVellaTroEvent(newProfile.getAddress(),
                                    newProfile.getDeviceType()));
                        }
                    }
                }
            }
        }

        @Override
        public void onRssiRead(String address, int rssi) {
            ToyProfile toyProfile = serviceManager.toySession.getNowConnectedMap().get(address);
            if (toyProfile != null) {
                if (!AddressUtils.isSameRssi(rssi, toyProfile.getRssi())) {
                    toyProfile.setRssi(rssi);
                    AppManager.postStickyEvent(new ToyEvent.UpdateToyRssiEvent(toyProfile));
                    return;
                }
                toyProfile.setRssi(rssi);
            }
        }

        @Override
        public void onRequestFailed(String address, BleRequest.RequestType reqType, int status) {
            LogUtils.i("BleManager", " requestFailed -> address:" + address + " reqType = " + reqType + " ordinal = " + status);
            if (reqType == BleRequest.RequestType.CONNECT_GATT || reqType == BleRequest.RequestType.CHARACTERISTIC_NOTIFICATION || reqType == BleRequest.RequestType.DISCOVER_SERVICE) {
                BleScheduler scheduler = reconnectManager;
                ToySession session = WearData.getInstance().getToySession();
                ToyProfile failedToy = scheduler.currentToy;
                // A pending retry for a different toy is dropped, so the scheduler holds one toy
                // at a time.
                if (failedToy != null && !Objects.equals(failedToy.getAddress(), address)) {
                    scheduler.clearCurrentToy();
                }
                // The request-connect map is checked before the scan list. If neither holds the
                // address, currentToy keeps its previous value.
                if (session.getRequestConnectMap().containsKey(address)) {
                    scheduler.currentToy = session.getRequestConnectMap().get(address);
                } else if (session.getScanFoundList().containsKey(address)) {
                    scheduler.currentToy = session.getScanFoundList().get(address);
                }
                // The connect task is queued once, however many failures arrive before it runs.
                if (!scheduler.tasks.contains(scheduler.connectTask)) {
                    scheduler.tasks.add(scheduler.connectTask);
                }
            }
        }
    };

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                if (iBinder instanceof BleService.e_2) {
                    BleService service = ((BleService.e_2) iBinder).this$0;
                    bleService = service;
                    com.xtremeprog.sdk.ble.e_2 client = service.c;
                    bleClient = client;
                    if (client != null) {
                        client.o(bleCallback);
                        scanManager.bleService = bleClient;
                        connectManager.bleService = bleClient;
                        serviceManager.bleService = bleClient;
                        reconnectManager.running = true;
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
            if (bleClient != null) {
                bleClient.o(null);
                bleClient = null;
            }
            scanManager.bleService = null;
            connectManager.bleService = null;
            serviceManager.bleService = null;
            reconnectManager.running = false;
        }
    };

    /**
     * Disconnects toys that are still requesting and those already connected, then clears the
     * session maps.
     */
    public void disconnectAllToys() {
        for (ToyProfile toyProfile : WearData.getInstance().getToySession().getRequestConnectMap().values()) {
            disconnectToy(toyProfile);
        }
        for (ToyProfile toyProfile : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
            disconnectToy(toyProfile);
        }
        WearData.getInstance().getToySession().clear();
    }

    /**
     * Returns the custom name saved for the address, or "" if there is none. After the first call
     * the list is non-null, so the store is read once and later saves by other code are not picked
     * up here.
     */
    public String getToyName(String mac) {
        String name = "";
        if (customToyConfigs == null) {
            String json = z_2.b().a.decodeString("toys_name_data", "");
            if (TextUtils.isEmpty(json)) {

            } else {
                customToyConfigs = GsonUtils.fromJson(json, new TypeToken<List<CustomToyConfig>>() {
                }.getType());
            }
        }
        if (customToyConfigs != null) {
            for (CustomToyConfig config : customToyConfigs) {
                if (TextUtils.equals(mac, config.getAddress())) {
                    name = config.getName();
                    break;
                }
            }
        } else {
            customToyConfigs = new ArrayList<>();
        }
        return name;
    }

    /**
     * Reads the saved list once and caches it. An empty store or unparsable JSON yields an empty
     * list, so callers never get null; the returned list is the cached one itself.
     */
    public List<ToyProfile> getUserToys() {
        if (toyProfiles == null) {
            String json = z_2.b().a.decodeString("user_toy_data", "");

            if (TextUtils.isEmpty(json)) {

            } else {
                toyProfiles = GsonUtils.fromJson(json, new TypeToken<List<ToyProfile>>() {
                }.getType());
            }

            if (toyProfiles == null) {
                toyProfiles = new ArrayList<>();
            }
        }
        return toyProfiles;
    }

    public Map<String, ToyProfile> getScannedToys() {
        return this.toySession.getScanFoundList();
    }

    /**
     * Reads the store on every call and matches on both the logged-in user's email and the
     * address. With no match, a new bean for that address and user is returned but not saved.
     */
    public ToyStrengthBean getToyStrength(String mac) {
        boolean isFind = false;
        List<ToyStrengthBean> strengths = new ArrayList<>();
        ToyStrengthBean tempBean = null;

        if (!TextUtils.isEmpty(z_2.b().a.decodeString("user_toy_strength_data", "")))
            strengths = GsonUtils.fromJson(z_2.b().a.decodeString("user_toy_strength_data", ""), new TypeToken<List<ToyStrengthBean>>() {
            }.getType());
        if (strengths != null && strengths.size() > 0) {
            for (ToyStrengthBean item : strengths) {
                if (TextUtils.equals(WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail(), item.getUserId())
                        && TextUtils.equals(item.getToyAddress(), mac)) {
                    isFind = true;
                    tempBean = item;
                    break;
                }
            }
        }
        if (strengths == null || !isFind) {
            ToyStrengthBean toyStrengthBean = new ToyStrengthBean(mac, WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail());
            return toyStrengthBean;
        } else {
            return tempBean;
        }
    }

    /**
     * Binding is asynchronous: bleClient is set only later, in
     * serviceConnection.onServiceConnected, and BIND_AUTO_CREATE starts the service if it is not
     * already running.
     */
    public void bindBleService(Application mApp) {
        Intent mBLEServiceIntent = new Intent(mApp, BleService.class);
        mApp.bindService(mBLEServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isToyConnected(String macAddress) {
        ToyProfile toyProfile = toySession.getNowConnectedMap().get(macAddress);

        // A virtual toy counts as connected without asking the client.
        if (toyProfile != null && toyProfile.isVirtualToy())
            return true;

        GattDisconnectHandler connector = connectManager;
        com.xtremeprog.sdk.ble.e_2 client = connector.bleService;
        boolean isConnected = false;
        if (client != null) {
            ArrayList<com.xtremeprog.sdk.ble.c_2> services = client.f(macAddress);
            // Counts as connected only when the client has a non-empty result from f for the
            // address and c() returns true.
            isConnected = services != null && !services.isEmpty() && connector.bleService.c();
        }
        return isConnected;
    }

    /**
     * Removes the toy from the cached list without saving it; saveToys does the saving. Session
     * cleanup, the unbind command and the disconnect event happen only if the toy is in the
     * now-connected map.
     */
    public void removeToy(ToyProfile toy) {
        if (toyProfiles != null && toyProfiles.contains(toy)) {
            toyProfiles.remove(toy);
        }
        if (toy != null && !TextUtils.isEmpty(toy.getAddress()) && toySession.getNowConnectedMap().get(toy.getAddress()) != null) {
            toySession.getScanFoundList().remove(toy.getAddress());
            toySession.getRequestConnectMap().remove(toy.getAddress());
            toySession.getNowConnectedMap().remove(toy.getAddress());
            WearData.getInstance().getToySession().setVirtualConnectToyMac("");
            ToyBindManager.Holder.instance.sendCommand(toy.getAddress(), toy.getSymbol(), toy.getVersion(), false);
            AppManager.postStickyEvent(new ToyEvent.UpdateToyDisConnectedEvent(toy));
        }
    }

    public void connectToy(ToyProfile toy) {
        // Connect type 2 is set before anything else, even when no client is bound and no
        // connection is attempted.
        toy.setConnectType(2);
        GattDisconnectHandler connector = connectManager;
        if (connector != null) {
            // Sent with false whether or not a client is bound.
            ToyBindManager.Holder.instance.sendCommand(toy.getAddress(), toy.getSymbol(), toy.getVersion(), false);
            if (connector.bleService != null) {
                // Kept if already set, so repeated attempts are timed from the first one;
                // onToyConnected sets it back to 0.
                if (toy.getStartConnectTime() == 0L) {
                    toy.setStartConnectTime(System.currentTimeMillis());
                }
                // Clearing the map first leaves at most one pending connect request, so starting a
                // new toy drops the previous request.
                if (!connector.session.getRequestConnectMap().isEmpty()) {
                    connector.session.getRequestConnectMap().clear();
                }
                connector.session.getRequestConnectMap().put(toy.getAddress(), toy);
                connector.bleService.a(toy.getAddress());
            }
        }
    }

    /**
     * Sets connect type 0 and runs the local disconnect handling before asking the client to
     * disconnect, so the session is updated even when no client is bound.
     */
    public void disconnectToy(ToyProfile toyProfile) {
        toyProfile.setConnectType(0);
        GattDisconnectHandler connector = connectManager;
        if (connector != null) {
            String address = toyProfile.getAddress();
            connector.onGattDisconnected(address);
            com.xtremeprog.sdk.ble.e_2 client = connector.bleService;
            if (client != null) {
                client.disconnect(address);
            }
        }
    }

    /**
     * Replaces the cached list, saves it as JSON, logs "add" and "delete" actions with the new
     * list size, reports the toys, and posts a refresh event. toyProfile is read only for those
     * two types.
     */
    public void saveToys(List<ToyProfile> toyProfiles, ToyProfile toyProfile, String type) {
        this.toyProfiles = toyProfiles;

        z_2.b().a.encode("user_toy_data", GsonUtils.toJson(this.toyProfiles));
        if (TextUtils.equals(type, "delete")) {
            ActionLogger.logToyClick(type, new String[]{AddressUtils.formatAddressForLog(toyProfile.getAddress())}, this.toyProfiles.size());
        } else if (TextUtils.equals(type, "add")) {
            ActionLogger.logToyClick(type, new String[]{AddressUtils.formatAddressForLog(toyProfile.getAddress())}, this.toyProfiles.size());
        }

        ToyBindManager.Holder.instance.reportToys();
        AppManager.postStickyEvent(new PlaceHolderHolderEvent());
    }

    /**
     * Replaces the entry with the same user id and address, or appends one, then writes the whole
     * list back. With an empty store the list starts empty.
     */
    public void saveToyStrength(ToyStrengthBean toyStrength) {
        boolean isFind = false;
        List<ToyStrengthBean> strengths = new ArrayList<>();

        String tempValue = z_2.b().a.decodeString("user_toy_strength_data", "");
        if (!TextUtils.isEmpty(tempValue))
            strengths = GsonUtils.fromJson(tempValue, new TypeToken<List<ToyStrengthBean>>() {
            }.getType());
        if (strengths != null && strengths.size() > 0) {
            for (int i = 0; i < strengths.size(); i++) {
                ToyStrengthBean item = strengths.get(i);
                if (TextUtils.equals(toyStrength.getUserId(), item.getUserId())
                        && TextUtils.equals(item.getToyAddress(), toyStrength.getToyAddress())) {
                    isFind = true;
                    strengths.set(i, toyStrength);
                    break;
                }
            }
        } else {
            strengths = new ArrayList<>();
        }
        if (!isFind) {
            strengths.add(toyStrength);
        }
        z_2.b().a.encode("user_toy_strength_data", GsonUtils.toJson(strengths));
    }

    /**
     * Resets the retry counter and the static toast flag, then scans and queues the connect check.
     * This happens only if every permission in PermissionGroups.all() is granted, the client's c()
     * returns true, and a last-connected address is stored.
     */
    public void startAutoConnect() {
        if (bleClient == null) {
            bindBleService(AppManager.sApp);
        }
        reconnectManager.connectRetries = 0;
        BleScheduler.showToast = false;
        String lastMacId = WearData.getInstance().getToySession().getLastConnectToyMac();
        LogUtils.d("BleManager", " start onAppStartConnect lastMacId = " + lastMacId);
        if (PermissionUtils.isGranted(PermissionGroups.all())) {
            BleManager manager = reconnectManager.bleManager;
            com.xtremeprog.sdk.ble.e_2 client = manager.bleClient;
            boolean isEnableBle;
            if (client != null) {
                isEnableBle = client.c();
            } else {
                // Without a client the service is bound here and this attempt stops. Binding
                // completes later, so a second call is needed before a scan starts.
                manager.bindBleService(AppManager.sApp);
                isEnableBle = false;
            }
            if (isEnableBle && !TextUtils.isEmpty(lastMacId)) {
                LogUtils.d("BleManager", " start onAppStartConnect ");
                reconnectManager.bleManager.startScan(false);
                // The check task is queued once, however often this method is called.
                if (!reconnectManager.tasks.contains(reconnectManager.connectCheckTask)) {
                    LogUtils.d("BleManager", " start onAppStartConnect add(mStartConnectAction)");
                    reconnectManager.tasks.add(reconnectManager.connectCheckTask);
                }
            }
        }
    }

    /**
     * Does nothing until a client is bound. With askEnableBt set and c() false, it opens the
     * system enable-Bluetooth prompt, but only if BLUETOOTH_CONNECT is granted. The scan call m()
     * is guarded by c(), and any exception is logged and swallowed.
     */
    public void startScan(boolean askEnableBt) {
        if (scanManager == null || scanManager.bleService == null) {
            return;
        }
        if (askEnableBt && !scanManager.bleService.c()) {
            Intent enableBtIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            int hasAhthority = ContextCompat.checkSelfPermission(AppManager.sApp, Manifest.permission.BLUETOOTH_CONNECT);
            if (hasAhthority == PackageManager.PERMISSION_GRANTED) {
                AppManager.sApp.startActivity(enableBtIntent);
            }
        }
        try {
            if (scanManager.bleService.c()) {
                scanManager.bleService.m();
            }
        } catch (Exception e) {
            LogUtils.i("Ble-BtScanMgr", " startScan exception = " + e);
        }
    }

    /**
     * Handles one ';'-terminated reply from a toy. A valid type/version reply triggers binding, a
     * battery request, and update and bind checks. A command frame is unmasked and sent back. A
     * plain number is taken as a battery level, and "POWEROFF;" as a disconnect.
     */
    public static void handleDeviceData(BleManager m, String address, String uuid) {
        if (TextUtils.isEmpty(uuid)) return;

        String toyName = uuid.toLowerCase();
        boolean checkAutoStatus = false;

        // The lower-cased text is used only for matching; uuid keeps its original case for
        // everything below.
        if (toyName.startsWith("autoswith")) {
            checkAutoStatus = false;
        } else {
            // A device type reply looks like "name:number:address"; when the third field passes
            // ObjectUtils.isEmpty it must hold exactly 12 characters once ';' is removed, or the reply is
            // rejected.
            boolean isFind = Pattern.compile("^\\w+:\\d+:\\w+").matcher(toyName).find();
            if (isFind) {
                String[] lc_str = toyName.split(":");
                if (lc_str.length == 3) {
                    String checkStr = lc_str[2];
                    if (ObjectUtils.isEmpty(checkStr)) {
                        checkStr = checkStr.replace(";", "");
                        if (checkStr.length() != 12) {
                            LogUtils.d("B0018", toyName);
                            isFind = false;
                        }
                    }
                }
            }

            checkAutoStatus = isFind;
        }

        // Only replies that passed the pattern check reach binding; "autoswith" replies and
        // rejected ones fall through to the frame and battery checks.
        if (checkAutoStatus) {
            ToyCommandManager manager = m.serviceManager;

            if (manager != null) {
                String symbol = AddressUtils.toSymbol(uuid);
                String version = "";
                int intVersion = 0;
                // For "A:12:aabbccddeeff;" the second field "12" becomes version 12. A non-numeric
                // field leaves intVersion at 0, and the exception is only printed.
                try {
                    if (!TextUtils.isEmpty(uuid)) {
                        if (uuid.contains(":")) {
                            String[] array = uuid.split(":");
                            if (array.length > 1) {
                                version = array[1];
                                intVersion = Integer.parseInt(version);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent with true for the replying address before the profile checks below.
                ToyBindManager.Holder.instance.sendCommand(address, symbol, intVersion, true);

                if (manager.bleService != null) {
                    manager.bleService.d(address);
                }

                // Immediately asks the toy for its battery level over its writable connection; the
                // reply comes back through the battery branch below.
                ToyConnection connection = (ToyConnection) manager.connections.get(address);
                if (connection != null) {
                    connection.send("Battery;");
                }
                ToyProfile profile = manager.toySession.getNowConnectedMap().get(address);
                if (profile != null) {
                    // isRequestDfuInfo is set to true here, so the update and bind requests below
                    // are sent once per profile until something resets it.
                    if (profile.getDfuBean() == null && !profile.isRequestDfuInfo()) {
                        profile.setDeviceType(uuid);
                        profile.setSymbol(symbol);
                        profile.setVersion(intVersion);
                        profile.setRequestDfuInfo(true);
                        List<String> values = new ArrayList();
                        // One update query is posted per non-virtual connected toy, and each toy's
                        // device type is collected for the bind request.
                        for (ToyProfile profileItem : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                            if (!profileItem.isVirtualToy()) {
                                values.add(profileItem.getDeviceType());
                                String v = profileItem.getDeviceType();
                                DfuUpdateCallback callback = new DfuUpdateCallback(profileItem);

                                HashMap<String, Object> params = new HashMap();
                                String helper_sign = "";
                                params.put("uid", helper_sign);
                                params.put("v", v);
                                params.put("apiVer", 100);
                                NetworkUtil.getInstance().executePost("/app/getUpdate/dfu", params, new ToyDfuCallback(callback));
                            }
                        }

                        HashMap<String, Object> params = new HashMap();
                        String deviceTypes = "";

                        // Joins the collected types with the separator held in where: with two
                        // entries the result is the first, then where, then the second. A single
                        // entry is used unchanged, and no entries leave an empty string.
                        if (!values.isEmpty()) {
                            Iterator<String> iterator = values.iterator();
                            if (iterator != null) {
                                if (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    if (iterator.hasNext()) {
                                        String where = "==";
                                        if (g0_2.c(where)) {
                                            where = ";";
                                        }

                                        StringBuffer buf = new StringBuffer();
                                        if (next != null) {
                                            buf.append(next);
                                        }
                                        while (iterator.hasNext()) {
                                            buf.append(where);
                                            Object ele = iterator.next();
                                            if (ele != null) {
                                                buf.append(ele);
                                            }
                                        }

                                        deviceTypes = buf.toString();
                                    } else {
                                        if (next != null) {
                                            deviceTypes = next.toString();
                                        }
                                    }
                                }
                            }
                        }

                        params.put("deviceTypes", deviceTypes);
                        params.put("proType", "buzzee");
                        params.put("softVersion", AppManager.sBaseUrl);
                        params.put("clientType", "android");
                        params.put("clientVersion", android.os.Build.VERSION.RELEASE);
                        params.put("deviceInfo", android.os.Build.MODEL);
                        params.put("clientMac", "");

                        NetworkUtil.getInstance().executePost("/toy/checkAndBindV2", params, new BindToyCallback());
                    }
                }
            }
        } else if (GetCharAscii.isValidCommandFrame(uuid)) {
            // A frame is one type character, a two-character flag, four two-digit hex values and a
            // trailing check part; the check is repeated on the line below.
            String handle_v = "";
            if (!g0_2.c(uuid) && GetCharAscii.isValidCommandFrame(uuid)) {
                String type = uuid.substring(0, 1);
                String flag = uuid.substring(1, 3);
                String value1 = uuid.substring(3, 5);
                String value2 = uuid.substring(5, 7);
                String value3 = uuid.substring(7, 9);
                String value4 = uuid.substring(9, 11);
                String check = uuid.substring(11);

                // Each two-digit field is turned into bytes and then into an int. For the key
                // below, if v3 is 1 and v4 is 2, then v3*v4 is 2 and v3+v4 is 3, so the key is 1 ^
                // 2 ^ 3 ^ 2 = 2.
                int v1 = GetCharAscii.bytesToLittleEndianInt(GetCharAscii.hexToBytes(value1));
                int v2 = GetCharAscii.bytesToLittleEndianInt(GetCharAscii.hexToBytes(value2));
                int v3 = GetCharAscii.bytesToLittleEndianInt(GetCharAscii.hexToBytes(value3));
                int v4 = GetCharAscii.bytesToLittleEndianInt(GetCharAscii.hexToBytes(value4));

                // the first two values are masked with a key derived from the last two
                byte v = (byte) ((byte) v3 ^ (byte) ((byte) v3 * v4) ^
                        (byte) ((byte) v3 + v4) ^ (byte) v4);

                // Each masked value is written back as exactly two hex digits.
                int hv1 = (int) ((byte) v1 ^ (byte) v);
                int hv2 = (int) ((byte) v2 ^ (byte) v);

                // The reply keeps the type, flag and check part, XORs the first two values with
                // the key, and replaces the last two with "0000", so its length matches the input.
                // With key 2, a first value of 0x10 becomes "12".
                handle_v = type + flag + String.format("%02X", hv1 & 0xFF) +
                        String.format("%02X", hv2 & 0xFF) + "0000" + check;
                handle_v = handle_v.toUpperCase();
            }

            // The rebuilt frame is sent back to the same address through the command manager.
            if (!g0_2.d(handle_v)) {
                ToyCommandManager manager = m.serviceManager;
                if (manager != null) {
                    manager.sendToToy(address, handle_v);
                }
            }
        } else {
            // Remains -1 if the text without ';' is not an integer, so "85;" gives 85 while
            // "POWEROFF;" falls through to the check below.
            int battery = -1;
            try {
                battery = Integer.parseInt(uuid.replace(";", ""));
            } catch (Exception e) {
            }

            if (battery >= 0) {
                ToyCommandManager manager = m.serviceManager;
                if (manager != null) {
                    ToyProfile profile = manager.toySession.getNowConnectedMap().get(address);
                    if (profile != null) {
                        try {
                            // At 3 or below, the toast is shown once per address, because
                            // currentMac blocks repeats until a disconnect or power-off clears it.
                            if (battery <= 3 && !TextUtils.equals(manager.currentMac, address)) {
                                ToastUtils.showShort(f0_2.a(R.string.message_toy_toast6));
                                manager.currentMac = address;
                            }
                            profile.setBatteryLevel(battery);
                            AppManager.postStickyEvent(new ToyEvent.UpdateToyBatteryEvent(profile));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // A power-off notice is handled like a GATT disconnect: local session cleanup
                // runs, and currentMac is cleared so the low-battery toast can show again.
                if (uuid.contains("POWEROFF;")) {
                    GattDisconnectHandler connector = m.connectManager;

                    if (connector != null) {
                        connector.onGattDisconnected(address);
                        m.serviceManager.currentMac = null;
                    }
                }
            }
        }
    }
}
