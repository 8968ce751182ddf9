/*
 * A Runnable that, when run, tells BleManager's service manager to stop all toys; the callback
 * passed to its constructor is not kept.
 */
package com.cylalia.buzzee.toy.ui.activity;

import com.allania.btservice.BleManager;
import com.cylalia.buzzee.toy.adapter.ToyFunctionStrengthAdapter;

public class ToyBleStopRunnable implements Runnable {
    public ToyBleStopRunnable(ToyFunctionStrengthAdapter.StrengthCallback callback) {}

    @Override
    public void run() {
        BleManager.getInstance().serviceManager.stopAllToys();
    }
}
