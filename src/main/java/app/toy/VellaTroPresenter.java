/*
 * Drives the toy list screen. It starts Bluetooth scans, connects or disconnects the toy the user
 * taps, and rebuilds a sorted list for the ToyListListener view on each search, connect and
 * disconnect event. Battery, update and signal events update a single toy in the view instead. A
 * found device matching one of the user's toys is connected automatically while nothing is
 * connected or pending and manualConnect is false.
 */
package app.toy;

import android.os.Bundle;
import android.text.TextUtils;

import app.toy.ble.BleScheduler;

import com.blankj.utilcode.util.LogUtils;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import bus.EventBusHelper;
import mvp.MvpPresenter;

import toy.ToyListListener;

public class VellaTroPresenter extends MvpPresenter<ToyListListener> {

    /**
     * Set true only when connectToy starts a connection, and never reset here; from then on this
     * presenter stops auto-connecting on search events.
     */
    public boolean manualConnect;

    public VellaTroPresenter() {
        manualConnect = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Hears the scan, connect and battery events below (unregistered in onDestroy).
        EventBusHelper.register(this);
    }

    /**
     * Starts the Bluetooth search; what it finds comes back as UpdateVellaTroEvent.
     */
    public void startScan() {
        BleManager.getInstance().startScan(true);
    }

    /**
     * Acts on the tapped toy. Every other real scanned toy is set to connectType 0 and
     * disconnected, and the tapped real toy toggles between connecting and disconnecting. All
     * virtual toys from the scan map and the user list are then removed, and the list is redrawn.
     */
    public void connectToy(ToyProfile profile) {
        BleScheduler.showToast = true;
        Map<String, ToyProfile> foundFoToyMap = BleManager.getInstance().getScannedToys();
        List<ToyProfile> virtualToylist = new ArrayList<>();
        for (String s : foundFoToyMap.keySet()) {
            ToyProfile toyProfile = foundFoToyMap.get(s);
            if (toyProfile == null) {
                continue;
            }
//            如果点击的不是当前已连接的toy，则断开链接
            if (toyProfile.isVirtualToy()) {
                virtualToylist.add(toyProfile);
            } else if (!s.equals(profile.getAddress())) {
                toyProfile.setConnectType(0);
                BleManager.getInstance().disconnectToy(toyProfile);
            }
        }
        if (!profile.isVirtualToy()) {
            // connectType 0 or 1 becomes 2 and starts a connect. Any other value, for example 2
            // after an earlier tap, becomes 0 and disconnects. A tapped virtual toy gets neither.
            if (profile.getConnectType() == 0 || profile.getConnectType() == 1) {
//                继续连接
                profile.setConnectType(2);
                manualConnect = true;
                BleManager.getInstance().connectToy(profile);
            } else {
//                断开连接
                profile.setConnectType(0);
                BleManager.getInstance().disconnectToy(profile);
            }
        }
//        清除列表里的虚拟设备
        for (ToyProfile toyProfile : BleManager.getInstance().getUserToys()) {
            if (toyProfile.isVirtualToy())
                virtualToylist.add(toyProfile);
        }
        for (ToyProfile toyProfile : virtualToylist) {
            BleManager.getInstance().removeToy(toyProfile);
        }
        refreshToyList();
    }

    /**
     * Does nothing without a view; otherwise hands it a freshly sorted list.
     */
    public final void refreshToyList() {
        if (getView() != null)
            getView().onProfilesLoaded(getSortedToys());
    }

    /**
     * Changes session state. It first copies the now-connected map into the scan-found list, or
     * the request-connect map if nothing is connected, so those toys are listed even when a scan
     * missed them. Only the toy at the last connected MAC then has its connectType adjusted, and
     * the list is sorted by ToyProfile's natural order.
     */
    public List<ToyProfile> getSortedToys() {
        BleManager manager = BleManager.getInstance();
        if (!manager.toySession.getNowConnectedMap().isEmpty()) {
            manager.toySession.getScanFoundList().putAll(manager.toySession.getNowConnectedMap());
        } else if (!manager.toySession.getRequestConnectMap().isEmpty()) {
            manager.toySession.getScanFoundList().putAll(manager.toySession.getRequestConnectMap());
        }
        String lastConnectMac = WearData.getInstance().getToySession().getLastConnectToyMac();
        ArrayList<ToyProfile> sortedToys = new ArrayList<>();
        for (ToyProfile toyProfile : manager.toySession.getScanFoundList().values()) {
            // For that toy, 0 becomes 1. Otherwise a live connection gives 4, and otherwise a 1
            // drops to 0 while the now-connected map is not empty. Example: type 1, not connected,
            // another entry in the now-connected map, gives 0.
            if (!TextUtils.isEmpty(lastConnectMac) && toyProfile != null && TextUtils.equals(lastConnectMac, toyProfile.getAddress())) {
                if (toyProfile.getConnectType() == 0) {
                    toyProfile.setConnectType(1);
                } else if (manager.isToyConnected(toyProfile.getAddress())) {
                    toyProfile.setConnectType(4);
                } else if (!manager.toySession.getNowConnectedMap().isEmpty() && toyProfile.getConnectType() == 1) {
                    toyProfile.setConnectType(0);
                }
            }
            sortedToys.add(toyProfile);
        }
        if (sortedToys.size() > 1) {
            Collections.sort(sortedToys);
        }
        return sortedToys;
    }

    @Override
    public void onInit() {
    }

    /**
     * Only when a scan service exists does it call that service and empty scanManager's scan-found
     * list, after logging its size. Unregistering and the superclass teardown run in every case.
     */
    @Override
    public void onDestroy() {
        if (BleManager.getInstance().scanManager != null && BleManager.getInstance().scanManager.bleService != null) {
            BleManager.getInstance().scanManager.bleService.n();
            LogUtils.d("Ble-BtScanMgr", "  mToySession.getScanFoundList() size =  " + BleManager.getInstance().scanManager.session.getScanFoundList().size());
            BleManager.getInstance().scanManager.session.getScanFoundList().clear();
        }
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
        refreshToyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUpdateBatteryEvent(ToyEvent.UpdateToyBatteryEvent event) {
        if (isViewAttached()) {
            getView().onProfileUpdated(event.getToy());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUpdateDfuEvent(ToyEvent.UpdateToyDfuEvent event) {
        if (getView() != null) {
            getView().onProfileUpdated(event.getToy());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDisConnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
        refreshToyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecSearchDeviceEvent(ToyEvent.UpdateVellaTroEvent event) {
        String lastConnectMac = WearData.getInstance().getToySession().getLastConnectToyMac();
        LogUtils.d("VellaTroFragment", " search event  address =  " + event.getAddress() + "  deviceType = " + event.getDeviceType() + "  lastConnectMac = " + lastConnectMac);

        // Auto-connect needs an address on the event, nothing connected or pending in WearData's
        // toy session, and manualConnect false. A matching user toy goes through connectToy, which
        // sets manualConnect when it starts the connection, so later events take the else branch.
        if (!TextUtils.isEmpty(event.getAddress()) && WearData.getInstance().getToySession().getNowConnectedMap().isEmpty() && WearData.getInstance().getToySession().getRequestConnectMap().isEmpty() && !manualConnect) {
            List<ToyProfile> userToys = BleManager.getInstance().getUserToys();
            if (userToys != null && userToys.size() > 0) {
                for (ToyProfile toyProfile : userToys) {
//                        直接连接，不二次确认
                    if (TextUtils.equals(event.getAddress(), toyProfile.getAddress())) {
                        connectToy(toyProfile);
                    }
                }
            } else {
                refreshToyList();
            }
            refreshToyList();
        } else {
            refreshToyList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUpdateRssiEvent(ToyEvent.UpdateToyRssiEvent event) {
        if (isViewAttached()) {
            getView().onProfileUpdated(event.getToy());
        }
    }

}
