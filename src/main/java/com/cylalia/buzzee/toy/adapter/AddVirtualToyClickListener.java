/*
 * Handles a tap on one row of the virtual-toy list by creating a virtual toy for that row's
 * ToyConfigInfoBean. It draws a random 12-digit hex id, builds a colon-separated address and a
 * device-type string from it, and fills a new ToyProfile. It then disconnects or removes the toys
 * already in BleManager's connected map, registers the new profile as a user toy and as connected,
 * and stores its address in the toy session. Finally it posts events, asks ToyBindManager to
 * report toys and closes the list's activity. ToyAddVirtualAdapter fixes the adapter and bean for
 * each row when it binds it.
 */
package com.cylalia.buzzee.toy.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import java.util.List;
import java.util.Random;

import bus.EventBusHelper;
import app.call.ToyBindManager;
import events.PlaceHolderHolderEvent;
import util.AddressUtils;

public class AddVirtualToyClickListener implements View.OnClickListener {
    public final ToyAddVirtualAdapter adapter;
    public final ToyConfigInfoBean bean;

    public AddVirtualToyClickListener(ToyAddVirtualAdapter adapter, ToyConfigInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = this.adapter.activity;
        ToyConfigInfoBean configBean = bean;
        String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
        Random random = new Random();
        String address = "";
        String hex = "";
        // random 12-digit hex id for the virtual toy
        for (int i = 0; i < 12; i++) {
            hex = hex + hexDigits[random.nextInt(16)];
        }
        // Built from the config's first symbol and the raw lowercase hex, so symbol S and hex
        // 3fa09c1b2d4e give "S:300:3fa09c1b2d4e;". AddressUtils derives the profile's symbol from
        // this string.
        String deviceType = configBean.getSymbol().get(0) + ":300:" + hex + ";";
        if (hex.length() == 12) {
            // format the id as XX:XX:XX:XX:XX:XX
            address = "";
            int next;
            // Pair index runs from 0 to 5 and takes hex[2i, 2i+2). For example, 3fa09c1b2d4e
            // becomes 3F:A0:9C:1B:2D:4E, with no colon after the sixth pair.
            for (int index = 0; index <= 5; index = next) {
                next = index + 1;
                int end = next * 2;
                int start = index == 0 ? 0 : end - 2;
                address = address + hex.substring(start, end).toUpperCase() + (index == 5 ? "" : ":");
            }
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("Error!");
        } else {
            ToyProfile profile = new ToyProfile();
            profile.setName(configBean.getShowName());
            // The same address serves as the room id and as the key under which the profile goes
            // into the connected map and the session.
            profile.setRoomId(address);
            profile.setAddress(address);
            profile.setVersion(300);
            profile.setDeviceType(deviceType);
            profile.setSymbol(AddressUtils.toSymbol(deviceType));
            profile.setDeviceName(null);
            // Connect type 4 is the branch the toy list adapters draw with the state2 text. In
            // MineToyAdapter a battery level of 50 maps to 50 / 10 + 1 = 6, which shows
            // icon_battery_50.
            profile.setConnectType(4);
            profile.setBatteryLevel(50);
            profile.setRealType(configBean.getType());
            profile.setSimpleToy(1);
            profile.setEmail(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            BleManager manager = BleManager.getInstance();
            // disconnect real toys and drop earlier virtual ones
            for (ToyProfile connected : manager.toySession.getNowConnectedMap().values()) {
                if (!connected.isVirtualToy()) {
                    manager.disconnectToy(connected);
                    continue;
                }
                manager.toySession.getNowConnectedMap().remove(connected.getAddress());
                List<ToyProfile> virtualToys = manager.getUserToys();
                if (virtualToys != null && virtualToys.contains(connected)) {
                    manager.getUserToys().remove(connected);
                }
            }
            // The toy is added to the user's toys and to the connected map before any events are
            // posted, so listeners find it already registered.
            manager.getUserToys().add(profile);
            manager.toySession.getNowConnectedMap().put(profile.getAddress(), profile);
            WearData.getInstance().getToySession().setVirtualConnectToyMac(profile.getAddress());
            // The event carries the profile read back from the connected map under the new
            // address, which is the one put there just above.
            EventBusHelper.post(new ToyEvent.UpdateToyConnectedEvent((ToyProfile) manager.toySession.getNowConnectedMap()
                    .get(profile.getAddress())));
            ToyBindManager.Holder.instance.reportToys();
            EventBusHelper.post(new PlaceHolderHolderEvent());
            activity.finish();
        }
    }
}
