// Stand-in for the xtremeprog BLE SDK's service (not served): binds to the app and holds the client
// (field c), a BleServiceImpl over the stand-in radio (see VirtualToy).
package com.xtremeprog.sdk.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import bleservice.BleServiceImpl;

public class BleService extends Service {
    public enum BLESDK { NOT_SUPPORTED, BROADCOM, SAMSUNG, ANDROID }

    public com.xtremeprog.sdk.ble.e_2 c;

    @Override
    public void onCreate() {
        super.onCreate();
        c = new BleServiceImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new e_2(this);
    }

    /** The binder, which hands the bound service over. */
    public static class e_2 extends Binder {
        public final BleService this$0;

        public e_2(BleService service) {
            this$0 = service;
        }
    }
}
