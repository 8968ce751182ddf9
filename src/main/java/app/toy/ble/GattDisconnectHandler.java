/*
 * Handles a GATT disconnect for one address. It drops any pending connect request, and if the toy
 * was connected it resets that profile's connection state, fires a server unbind request and tells
 * ToyBindManager. If the address was only scanned it resets the scanned profile. Otherwise it
 * builds a bare profile. Every branch posts exactly one sticky disconnected event, so subscribers
 * hear about the address whichever map knew it.
 */
package app.toy.ble;

import com.blankj.utilcode.util.LogUtils;
import app.call.ToyBindManager;
import app.permission.AppManager;
import com.allania.btservice.UnbindToyCallback;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

public class GattDisconnectHandler {

   public com.xtremeprog.sdk.ble.e_2 bleService;

   public final ToySession session;

   public GattDisconnectHandler(ToySession toySession) {
      session = toySession;
   }

   public void onGattDisconnected(String address) {
      LogUtils.d("BleManager", " on gattDisconnected address = " + address);
      session.getRequestConnectMap().remove(address);
      if (session.getNowConnectedMap().containsKey(address)) {
         ToyProfile remove = session.getNowConnectedMap().remove(address);
         if (remove != null) {
            remove.setConnectType(0);
            remove.setStartConnectTime(0L);
            String address1 = remove.getAddress();
            // The MAC's colons are stripped for the URL path, so six colon-separated pairs become
            // twelve hex characters.
            String url = "/toy/unbind/" + (address1.replace(":", ""));
            NetworkUtil.getInstance().executeGet(url, new UnbindToyCallback());
            ToyBindManager.Holder.instance.sendCommand(address, remove.getSymbol(), remove.getVersion(), false);
         }
         // Posted even if the map held null for this key, so the event's profile can be null here.
         AppManager.postStickyEvent(new ToyEvent.UpdateToyDisConnectedEvent(remove));
      } else if (session.getScanFoundList().containsKey(address)) {
         ToyProfile toyCache = session.getScanFoundList().get(address);
         if (toyCache != null) {
            toyCache.setConnectType(0);
            toyCache.setStartConnectTime(0L);
         }
         AppManager.postStickyEvent(new ToyEvent.UpdateToyDisConnectedEvent(toyCache));
      } else {
         // For an unknown address, a fresh profile carrying only the address still gives
         // subscribers something to match on.
         ToyProfile toyCache = new ToyProfile();
         toyCache.setAddress(address);
         AppManager.postStickyEvent(new ToyEvent.UpdateToyDisConnectedEvent(toyCache));
      }
   }
}
