package com.allania.btservice.device;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no fields; its constructor creates two ArrayLists and a HashMap locally.
 */
public class ScanDevices {

    public ScanDevices() {
        new ArrayList<>();
        new ArrayList<>();
        new HashMap<>();
    }
}
