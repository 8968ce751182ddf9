package com.cylalia.buzzee.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;
import com.cylalia.buzzee.toy.databinding.ActivityEditToyNameBinding;
import com.cylalia.buzzee.toy.databinding.ActivityToyStrengthBinding;
import com.cylalia.buzzee.toy.ui.activity.AddVirtualToyActivity;
import com.cylalia.buzzee.toy.ui.activity.EditToyNameActivity;
import com.cylalia.buzzee.toy.ui.activity.ToySettingsActivity;
import com.cylalia.buzzee.toy.ui.activity.ToyStrengthActivity;
import com.cylalia.buzzee.toy.ui.fragment.VellaTroFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.warkiz.widget.IndicatorSeekBar;
import com.xtremeprog.sdk.ble.VirtualToy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.call.ActivityCallManager;
import app.permission.AppManager;
import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * My toy found by the search dialog (as the toy button opens it), paired with a tap
 * and made to vibrate (and dropped when another account is using it); then its settings: renamed, its
 * strength saved, a virtual toy added, and the firmware check answered when the server has newer
 * firmware for its type; disconnected and connected again from its switch, and removed.
 */
@RunWith(AppTestRunner.class)
public class MyToyTest {

    /** The screen the toy dialog opens over. */
    public static final class Host extends BaseActivity {
        @Override
        public ViewBinding createBinding() {
            return null;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    private ApiStore.Account me;
    private Host host;

    @Before
    public void signInWithBluetoothOn() throws Exception {
        LocalServers.start();
        me = ApiStore.get().newAccount();
        SignedIn.as(me);

        // The call engine, as AppInitializer sets it at start: it hears which toys are linked.
        ActivityCallManager.Holder.instance.helper = CallSocketIoEngine.CallSocketIoEngineHolder.INSTANCE;

        SignedIn.loadToyModels();
        // No toy around or known from an earlier test.
        forgetToys();
        SignedIn.bluetoothOn();

        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        controller.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host = controller.setup().get();
    }

    @After
    public void forgetToys() {
        VirtualToy.clear();
        BleManager.getInstance().disconnectAllToys();
        BleManager.getInstance().getUserToys().clear();
    }

    /** Opens the toy dialog, finds the toy and taps it; returns the search page once it is connected. */
    private VellaTroFragment pair(VirtualToy toy) throws Exception {
        // A toy button: with location and nearby devices allowed, it opens the search dialog.
        SignedIn.allow(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ToyDialogFragment");
        VellaTroFragment page = (VellaTroFragment) dialog.getChildFragmentManager()
                .findFragmentByTag(VellaTroFragment.class.getSimpleName());
        RecyclerView found = page.binding.rvVellaTro;
        SignedIn.awaitWithClock(() -> found.getChildCount() == 1);
        // The start animation plays once; when it ends the looping one takes its place, the dialog open.
        SignedIn.awaitWithClock(() -> page.binding.lavCirculationSearchAnim.getVisibility() == View.VISIBLE);
        assertTrue(dialog.getDialog().isShowing());
        found.getChildAt(0).findViewById(R.id.v_background).performClick();
        SignedIn.awaitWithClock(() -> page.binding.rvMineToys.getChildCount() == 1 && page.mineToys.get(0).getConnectType() == 4);
        assertEquals(toy.address, page.mineToys.get(0).getAddress());
        return page;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void pairsMyToyAndMakesItVibrate() throws Exception {
        VirtualToy toy = new VirtualToy("AA:BB:CC:DD:EE:01", "S", 1);
        VirtualToy.place(toy);

        VellaTroFragment page = pair(toy);
        SignedIn.awaitWithClock(() -> toy.received.contains("DeviceType;"));
        SignedIn.awaitWithClock(() -> me.accountId.equals(ApiStore.get().toyBindings.get("AABBCCDDEE01")));
        assertEquals(toy.address, BleManager.getInstance().getUserToys().get(0).getAddress());
        // Kept as the last toy, which the next sign-in or start reconnects (LastToyTest).
        assertEquals(toy.address, WearData.getInstance().getToySession().getLastConnectToyMac());
        assertEquals(View.GONE, page.binding.rvVellaTro.getVisibility());

        // The app's own toy control: a level of 50 reaches the toy as its level 10 (of 20).
        BleManager.getInstance().serviceManager.sendToToy(toy.address, "Vibrate:50;");
        SignedIn.awaitWithClock(() -> toy.vibration == 10);
    }

    @Test
    public void dropsAToyAnotherAccountIsUsing() throws Exception {
        ApiStore.get().toyBindings.put("AABBCCDDEE03", ApiStore.get().newAccount().accountId);
        VirtualToy toy = new VirtualToy("AA:BB:CC:DD:EE:03", "S", 1);
        VirtualToy.place(toy);

        VellaTroFragment page = pair(toy);
        SignedIn.awaitWithClock(() -> !BleManager.getInstance().isToyConnected(toy.address));
        assertTrue(WearData.getInstance().getToySession().getNowConnectedMap().isEmpty());
        // Shown as my last toy, not connected.
        SignedIn.awaitWithClock(() -> page.mineToys.get(0).getConnectType() == 1);
    }

    @Test
    public void disconnectsReconnectsAndRemovesMyToyFromItsSettings() throws Exception {
        VirtualToy toy = new VirtualToy("AA:BB:CC:DD:EE:04", "S", 1);
        VirtualToy.place(toy);
        VellaTroFragment page = pair(toy);
        SignedIn.awaitWithClock(() -> me.accountId.equals(ApiStore.get().toyBindings.get("AABBCCDDEE04")));

        // Its settings' delete button, confirmed: the toy is disconnected, let go and no longer mine.
        page.binding.rvMineToys.getChildAt(0).findViewById(R.id.toy_search_item_check_image).performClick();
        ToySettingsActivity settings = open(host, ToySettingsActivity.class);

        // Its switch disconnects it, and connects it again.
        settings.binding.ivToyConnect.performClick();
        SignedIn.awaitWithClock(() -> !BleManager.getInstance().isToyConnected(toy.address) && !settings.binding.ivToyConnect.isSelected());
        Thread.sleep(500); // the switch takes one tap per half second
        settings.binding.ivToyConnect.performClick();
        SignedIn.awaitWithClock(() -> BleManager.getInstance().isToyConnected(toy.address) && settings.toyProfile.getConnectType() == 4);

        settings.binding.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.cylalia.base.R.id.btn_sure).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(BleManager.getInstance().getUserToys().isEmpty());
        assertEquals("", WearData.getInstance().getToySession().getLastConnectToyMac());
        SignedIn.awaitWithClock(() -> !BleManager.getInstance().isToyConnected(toy.address)
                && !ApiStore.get().toyBindings.containsKey("AABBCCDDEE04"));
    }

    @Test
    public void renamesSetsStrengthAddsVirtualToyAndChecksFirmware() throws Exception {
        String firmware = ApiStore.get().putFile("firmware", "S-2.zip", "application/zip", new byte[]{1, 2, 3});
        JSONObject release = new JSONObject();
        release.put("version", 2);
        release.put("path", firmware);
        ApiStore.get().toyFirmware.put("S", release);
        VirtualToy toy = new VirtualToy("AA:BB:CC:DD:EE:02", "S", 1);
        VirtualToy.place(toy);

        VellaTroFragment page = pair(toy);
        ToyProfile paired = page.mineToys.get(0);
        SignedIn.awaitWithClock(() -> paired.getDfuBean() != null);
        DfuBean dfu = paired.getDfuBean();
        assertTrue(dfu.isHasUpdate());
        assertTrue(dfu.getUrl().endsWith(firmware));

        // Its settings, from the arrow of my toy.
        page.binding.rvMineToys.getChildAt(0).findViewById(R.id.toy_search_item_check_image).performClick();
        ToySettingsActivity settings = open(host, ToySettingsActivity.class);
        assertEquals(View.VISIBLE, settings.binding.rvLayoutStrength.getVisibility());

        settings.binding.rvLayoutName.performClick();
        EditToyNameActivity rename = open(settings, EditToyNameActivity.class);
        ActivityEditToyNameBinding nameBinding = (ActivityEditToyNameBinding) rename.binding;
        nameBinding.nameEdit.setText("Bedside");
        nameBinding.toolbar.rightText.performClick();
        assertTrue(rename.isFinishing());
        assertEquals("Bedside", BleManager.getInstance().getToyName(toy.address));

        settings.binding.rvLayoutStrength.performClick();
        ToyStrengthActivity strength = open(settings, ToyStrengthActivity.class);
        ActivityToyStrengthBinding strengthBinding = (ActivityToyStrengthBinding) strength.binding;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, strengthBinding.rvList.getChildCount());
        ((IndicatorSeekBar) strengthBinding.rvList.getChildAt(0).findViewById(R.id.seekBar)).setProgress(40);
        strengthBinding.toolbar.rightText.performClick();
        SignedIn.awaitWithClock(strength::isFinishing);
        assertEquals(40, JSON.parseObject(me.toyStrengths.get(toy.address)).getIntValue("v"));
        assertEquals(Integer.valueOf(40), WearData.getInstance().getToySession().getToyStrength().get(toy.address).getData().getV());

        // A virtual toy of one of the models takes the place of the real one.
        Router.navigate(host, "/toy/AddVirtualToyActivity");
        AddVirtualToyActivity add = open(host, AddVirtualToyActivity.class);
        RecyclerView models = ((com.cylalia.buzzee.toy.databinding.ActivityAddVirtualToyBinding) add.binding).recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, models.getChildCount());
        models.getChildAt(0).findViewById(R.id.item_view).performClick();
        assertTrue(add.isFinishing());
        Map<String, ToyProfile> connected = WearData.getInstance().getToySession().getNowConnectedMap();
        assertEquals(1, connected.size());
        ToyProfile virtual = connected.values().iterator().next();
        assertTrue(virtual.isVirtualToy());
        assertFalse(toy.address.equals(virtual.getAddress()));
        assertTrue(BleManager.getInstance().isToyConnected(virtual.getAddress()));
    }

    /** A GATT characteristic is found by its own instance id, not its service's. */
    @Test
    public void gattCharacteristicIsFoundByItsInstanceId() {
        UUID uuid = UUID.randomUUID();
        bluetooth.gatt.GattService service = new bluetooth.gatt.GattService(null, UUID.randomUUID(), 1, 0);
        service.characteristics.add(new bluetooth.gatt.GattCharacteristic(service, uuid, 2, 0, 0));
        bluetooth.gatt.GattCharacteristic third = new bluetooth.gatt.GattCharacteristic(service, uuid, 3, 0, 0);
        service.characteristics.add(third);
        assertSame(third, service.getCharacteristic(uuid, 3));
    }
}
