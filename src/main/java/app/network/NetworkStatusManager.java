package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;

/**
 * Follows connectivity from broadcasts. networkType holds ConnectivityManager.TYPE_WIFI,
 * TYPE_MOBILE or -1.
 */
public final class NetworkStatusManager {
    public static NetworkStatusManager sInstance = new NetworkStatusManager();
    public int networkType = -1; // 网络类型
    public boolean wasConnected = false; // 上次记录的网络连接状态
    public long lastChangeTime = System.currentTimeMillis(); // 记录上次回调 过滤掉广播回调中的重复回调
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Wi-Fi state changes are only logged. They change no field.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING: {
                        LogUtils.i("NetWorkStatusManager", "wifiState WIFI_STATE_DISABLING");
                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLED: {
                        LogUtils.i("NetWorkStatusManager", "wifiState WIFI_STATE_DISABLED");
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLING: {
                        LogUtils.i("NetWorkStatusManager", "wifiState WIFI_STATE_ENABLING");
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLED: {
                        LogUtils.i("NetWorkStatusManager", "wifiState WIFI_STATE_ENABLED");
                        break;
                    }
                    case WifiManager.WIFI_STATE_UNKNOWN: {
                        LogUtils.i("NetWorkStatusManager", "wifiState WIFI_STATE_UNKNOWN");
                        break;
                    }
                    default: {
                        LogUtils.i("NetWorkStatusManager", "wifiState default");
                        break;
                    }
                }
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                LogUtils.i("NetWorkStatusManager", "onReceive connectChangeTime: " + lastChangeTime);
                // Posts a change only when the connected state differs from wasConnected, so
                // repeated broadcasts in the same state post nothing. wasConnected starts false,
                // so the first connected broadcast posts.
                if (wasConnected != isNetworkConnected()) {
                    wasConnected = isNetworkConnected();
                    ThreadUtils.getMainHandler().postDelayed(new NetworkChangeTask(NetworkStatusManager.this, false), 2000);
                }

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo(); // 获取当前网络默认连接
                if (activeNetwork != null) {
                    if (activeNetwork.isConnected()) {
                        // A connected network that is neither Wi-Fi nor mobile leaves networkType
                        // as it was.
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            LogUtils.i("NetWorkStatusManager", "当前WiFi连接可用 ");
                            networkType = ConnectivityManager.TYPE_WIFI;
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            networkType = ConnectivityManager.TYPE_MOBILE;
                            LogUtils.i("NetWorkStatusManager", "当前移动网络连接可用 ");
                        }
                    } else {
                        networkType = -1;
                        LogUtils.i("NetWorkStatusManager", " activeNetwork.isConnected = false ,当前没有网络连接 ， 请确保你已经打开网络 ");
                    }
                    // lastChangeTime moves only when more than 5000 ms have passed. Example: last
                    // 10000, a broadcast at 14000 keeps it, and one at 15001 updates it. It only
                    // affects logging.
                    if (System.currentTimeMillis() - 5000 > lastChangeTime) {
                        lastChangeTime = System.currentTimeMillis();
                        LogUtils.i("NetWorkStatusManager", "网络状况回调 ");
                    }
                } else {
                    LogUtils.i("NetWorkStatusManager", "activeNetwork = null , 当前没有网络连接，请确保你已经打开网络 ");
                    networkType = -1;
                }
            }
        }
    };

    /**
     * Uses the application context. True only when an active network exists and is connected.
     */
    public static boolean isNetworkConnected() {
        NetworkInfo ni = ((ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
