/*
 * Sets up a phone that paired LAST_TOY before: an account with a saved strength for it, the stored
 * last-toy address, a virtual toy at that address and Bluetooth on. Each test then signs in,
 * either directly or through the splash start, and awaitTheLastToyBack waits step by step for the
 * models, the strength, the connection and the server-side binding. forgetTheToy undoes the state
 * of BleManager, the socket holders and the toy session, which live on between tests.
 */
package com.cylalia.buzzee.toy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.allania.btservice.BleManager;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.app.SplashActivity;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.config.SPKeyConstance;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.xtremeprog.sdk.ble.VirtualToy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.conversation.SocketConnector;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The phone keeps the toy it last paired (as the pairing stores
 * it) and the account's strengths are on the server from an earlier run. After signing in, and when the
 * app is opened again with the saved session, the app gets the toy models and the saved strengths and
 * reconnects that toy by itself.
 */
@RunWith(AppTestRunner.class)
public class LastToyTest {

    /**
     * This address keys toyStrengths and the session's strength map; the server's bindings key it
     * without colons, as "AABBCCDDEE04".
     */
    private static final String LAST_TOY = "AA:BB:CC:DD:EE:04";

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStore.Account me;
    /**
     * Kept so forgetTheToy can take the home screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void phoneThatPairedTheToyBefore() throws Exception {
        LocalServers.start();
        SignedIn.plainPagesForMissingTabs();
        me = ApiStore.get().newAccount();
        // Integer.getInteger reads the system property and falls back to 1 when it is unset.
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        // The strength as saved JSON; 40 is what awaitTheLastToyBack expects back.
        me.toyStrengths.put(LAST_TOY, "{\"v\":40}");
        // The earlier pairing: nearby devices allowed, the toy's address kept as the last connected one.
        SignedIn.allow(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        z_2.b().a.putString(SPKeyConstance.TOY_LAST_CONNECT_MAC_KEY, LAST_TOY);
        // Placed at the stored address so the reconnect can find it.
        VirtualToy.place(new VirtualToy(LAST_TOY, "S", 1));

        SignedIn.bluetoothOn();
    }

    @After
    public void forgetTheToy() {
        // Null when a test failed before building the home screen.
        if (home != null) {
            home.pause().stop().destroy();
        }
        // The home screen's socket, and the toy the reconnect found.
        SocketConnector.InstanceHolder.instance.stopReconnectTimer();
        SocketDispatcher.InstanceHolder.instance.reset();
        // Pending reconnect tasks would otherwise carry over into the next test.
        BleManager.getInstance().reconnectManager.tasks.clear();
        VirtualToy.clear();
        BleManager.getInstance().disconnectAllToys();
        BleManager.getInstance().getUserToys().clear();
        // Reset to "" rather than removed, the value MyToyTest also finds after a toy is deleted.
        WearData.getInstance().getToySession().setLastConnectToyMac("");
        WearData.getInstance().getToySession().getToyStrength().remove(LAST_TOY);
    }

    /** The login event's work: the server's toy models, my saved strength, my last toy connected. */
    private void awaitTheLastToyBack() throws Exception {
        ToySession toys = WearData.getInstance().getToySession();
        // The answer of the models' request is kept (empty when the app's models are already the latest).
        SignedIn.awaitWithClock(() -> z_2.b().a.decodeString("config_toy", null) != null);
        assertEquals(2, toys.getConfigVersion());
        SignedIn.awaitWithClock(() -> toys.getToyStrength().get(LAST_TOY) != null);
        assertEquals(Integer.valueOf(40), toys.getToyStrength().get(LAST_TOY).getData().getV());
        SignedIn.awaitWithClock(() -> BleManager.getInstance().isToyConnected(LAST_TOY));
        // The binding is made for this account, so the reconnect went through to the server.
        SignedIn.awaitWithClock(() -> me.accountId.equals(ApiStore.get().toyBindings.get("AABBCCDDEE04")));
    }

    @Test
    public void afterSigningInTheLastToyComesBack() throws Exception {
        // Saves the session as a sign-in would, before the home screen opens.
        SignedIn.as(me);
        // Where a sign-in leads.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        awaitTheLastToyBack();
    }

    @Test
    public void afterReopeningWithTheSavedSessionTheLastToyComesBack() throws Exception {
        // Saved by the earlier run, as was the storage the user allowed at its start.
        SignedIn.as(me);
        SignedIn.allow(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash's next step is posted, so the looper is idled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A saved session leads straight home.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, as Android would start it.
        home = Robolectric.buildActivity(MainActivity.class, next).setup();
        awaitTheLastToyBack();
    }
}
