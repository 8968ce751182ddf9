/*
 * Builds one "#"-joined line from the device model, OS release, the fixed tag "tophy",
 * AppManager.sBaseUrl, the address from NetworkUtils.getIPAddress(true) and a Bluetooth LE
 * extended-support flag, and reports it as event "S0006" whenever run is called.
 */
package app.chat3;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;

import app.log.BaseLogger;
import app.permission.AppManager;
import app.config.ClientHelper;

public class DeviceInfoReporter implements Runnable {
    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MODEL);
        sb.append("#");
        sb.append(Build.VERSION.RELEASE);
        sb.append("#");
        sb.append("tophy");
        sb.append("#");
        sb.append(AppManager.sBaseUrl);
        sb.append("#");
        sb.append(NetworkUtils.getIPAddress(true));
        sb.append("#");
        // The last field is "longrange_1" or "longrange_0", so a line ends like
        // "...#<ip>#longrange_0".
        sb.append(ClientHelper.isBluetoothLeExtendedSupported() ? "longrange_1" : "longrange_0");
        BaseLogger.reportEvent("S0006", sb.toString());
    }
}
