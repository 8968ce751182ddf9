package app.toy.ble;

import com.allania.btservice.BleManager;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandDataBean;

/**
 * Sends a toy command that came through a call to the connected toys: the levels set for all toys
 * become the toys' commands (Vibrate:N; Air:Level:N; Rotate:N; Thrusting:N; Suction:N; Finger:N;).
 */
public final class ToyBleSender {
    private ToyBleSender() {
    }

    public static void send(ToyCommandDataBean data, int target) {
        ToyCommandBean all = data != null ? data.getAll() : null;
        // With no data or no all-toys levels, nothing is sent.
        if (all == null) {
            return;
        }
        ToyCommandManager manager = BleManager.getInstance().serviceManager;
        // -1 marks a level that is not set. Each set level goes out as its own command, e.g. V=5
        // sends "Vibrate:5;", in the order shown.
        if (all.getV() != -1) manager.sendToAllToys("Vibrate:" + all.getV() + ";", target);
        if (all.getP() != -1) manager.sendToAllToys("Air:Level:" + all.getP() + ";", target);
        if (all.getR() != -1) manager.sendToAllToys("Rotate:" + all.getR() + ";", target);
        if (all.getT() != -1) manager.sendToAllToys("Thrusting:" + all.getT() + ";", target);
        if (all.getS() != -1) manager.sendToAllToys("Suction:" + all.getS() + ";", target);
        if (all.getF() != -1) manager.sendToAllToys("Finger:" + all.getF() + ";", target);
    }
}
