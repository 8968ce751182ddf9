/*
 * Defines the event objects exchanged about toys and the Bluetooth adapter. Each event holds at
 * most one value, a toy profile, an address and device type, or an on/off flag, set only by its
 * constructor and exposed through getters, because none of the classes has a setter. Two events
 * carry no data at all, so the class of the object is the whole message. Nothing here sends or
 * receives the events.
 */
package com.cylalia.buzzee.wear_data.toy.event;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

public class ToyEvent {
    /**
     * Carries an address and a device type as plain strings rather than a whole toy profile,
     * unlike most of the other events here.
     */
    public static class UpdateVellaTroEvent {
        /**
         * Named with a capital letter, so the constructor can assign it without "this.", since the
         * parameter differs in case.
         */
        private String Address;
        private String deviceType;

        public UpdateVellaTroEvent(String address, String deviceType) {
            Address = address;
            this.deviceType = deviceType;
        }

        public String getAddress() {
            return Address;
        }

        public String getDeviceType() {
            return deviceType;
        }
    }

    /**
     * Built around the profile of a toy, and the same shape repeats for the disconnect, DFU, RSSI,
     * battery and DFU-screen events below, which differ only in their class.
     */
    public static class UpdateToyConnectedEvent {
        private ToyProfile toy;

        public UpdateToyConnectedEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    public static class UpdateToyDisConnectedEvent {
        private ToyProfile toy;

        public UpdateToyDisConnectedEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    public static class UpdateToyDfuEvent {
        private ToyProfile toy;

        public UpdateToyDfuEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    public static class UpdateToyRssiEvent {
        private ToyProfile toy;

        public UpdateToyRssiEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    public static class UpdateToyBatteryEvent {
        private ToyProfile toy;

        public UpdateToyBatteryEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    /**
     * Carries true when Bluetooth is reported on and false when it is reported off.
     */
    public static class BluetoothOnOffEvent {
        private boolean isOn;

        public BluetoothOnOffEvent(boolean isOn) {
            this.isOn = isOn;
        }

        public boolean isOn() {
            return isOn;
        }
    }

    public static class ShowToyUpdateDfuFragmentEvent {
        private ToyProfile toy;

        public ShowToyUpdateDfuFragmentEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }


    /**
     * Has no fields, so listeners can only react to the fact that it was sent.
     */
    public static class ShowToyLinkDialogEvent {

    }

    /**
     * Also empty, so it carries no configuration values itself.
     */
    public static class ToyConfigInfoEvent{

    }
}
