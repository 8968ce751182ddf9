package com.cylalia.buzzee.toy;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import bus.EventBusHelper;

/**
 * The Bluetooth broadcasts ToyLinkManager registers: the adapter turning on or off is told to the
 * app as a BluetoothOnOffEvent.
 */
public class BleStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // With ERROR as the default, a broadcast that lacks the extra matches neither state.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // The turning-on and turning-off states are dropped, so listeners hear only settled
            // states.
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                EventBusHelper.post(new ToyEvent.BluetoothOnOffEvent(state == BluetoothAdapter.STATE_ON));
            }
        }
    }
}
