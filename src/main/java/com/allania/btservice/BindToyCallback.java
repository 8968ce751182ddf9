/*
 * Handles the reply to a toy binding request. onSuccess parses the JSON string into
 * BindToyResponse, derives a colon-separated device address from each entry's id, and looks that
 * address up in the toy session's map of connected toys. A matched toy whose entry code is 401,
 * 402 or 403 is disconnected through BleManager. onFailure only logs the message.
 */
package com.allania.btservice;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.allania.btservice.bean.BindToyResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

public class BindToyCallback extends network.NetCallback {
    @Override
    public void onFailure(NetException e) {
        LogUtils.i("ToyModel", " onBindToy  NetException = " + e.getMessage());
    }

    @Override
    public void onSuccess(Object o) {
        // The success payload must be the raw JSON String; any other type throws
        // ClassCastException here.
        String s = (String) o;
        LogUtils.d("ToyModel", " onBindToy  response = " + s);
        BindToyResponse response = new Gson().fromJson(s, BindToyResponse.class);
        for (BindToyResponse.DataBean data : response.getData()) {
            // Stays empty when the id is empty, lacks a colon, or splits into fewer than three
            // segments.
            String deviceAddress = "";
            String id = data.getId();
            try {
                // The third id segment holds the device address without separators
                if (!TextUtils.isEmpty(id) && id.contains(":")) {
                    String[] split = id.split(":");
                    if (split.length > 2) {
                        String originalId = split[2];
                        if (!originalId.contains(":")) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // Inserts a colon before each even index after zero, so AABBCCDDEEFF
                            // becomes AA:BB:CC:DD:EE:FF, and an odd length such as ABC gives AB:C.
                            for (int i = 0; i < originalId.length(); i++) {
                                if (i > 0 && i % 2 == 0) {
                                    stringBuffer.append(":");
                                }
                                stringBuffer.append(originalId.charAt(i));
                            }
                            deviceAddress = stringBuffer.toString();
                        } else {
                            deviceAddress = originalId;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Entries whose address matches no connected toy are skipped, so only toys in the
            // connected map are affected.
            ToyProfile nowConnectToy = (ToyProfile) WearData.getInstance().getToySession().getNowConnectedMap().get(deviceAddress);
            if (nowConnectToy == null) {
                continue;
            }
            if (data.getCode().equals("401") || data.getCode().equals("402") || data.getCode().equals("403")) {
                BleManager.getInstance().disconnectToy(nowConnectToy);
            } else {
                if (nowConnectToy.getDfuBean() == null && !nowConnectToy.isRequestDfuInfo()) {
                    continue;
                }
            }
        }
    }
}
