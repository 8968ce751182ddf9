package app.config;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.Locale;

import app.chat3.ActionLogger;
import app.permission.AppManager;
import app.log.BaseLogger;
import network.NetCallback;

/**
 * 用户客户端工具类，用于获取用户信息和执行日志发送操作
 */
public class ClientHelper {

    /**
     * 获取用户邮箱，如果为空则返回默认邮箱
     * @return 用户邮箱或默认邮箱
     */
    public static String getUserEmailOrDefault() {
        // 从用户会话中获取用户邮箱，如果为空则使用默认邮箱
        String email = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail();
        // Covers both null and empty email.
        return TextUtils.isEmpty(email) ? "noemail@mail.example" : email;
    }
    /**
     * True only on API 26 or higher when the adapter supports all four LE features.
     */
    public static boolean isBluetoothLeExtendedSupported(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            BluetoothAdapter adapter = ((BluetoothManager)AppManager.sApp.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if(adapter != null && adapter.isLe2MPhySupported() && adapter.isLeCodedPhySupported() && adapter.isLeExtendedAdvertisingSupported() && adapter.isLePeriodicAdvertisingSupported()){
                return  true;
            } else {
                return  false;
            }
        }
        return  false;
    }

    /**
     * 发送日志到服务器
     * @param email 用户邮箱
     * @param text 日志内容
     * @param callback 回调接口
     */
    public static void sendLog(String email, String text, NetCallback<String> callback) {
        // 构建日志发送的URL参数
        if (TextUtils.isEmpty(text)) {
            // Empty or null text sends nothing, and the callback is never invoked.
            return;
        }

        // Builds a key=value body joined with '&'. The text value is percent-encoded; other values
        // are appended as they are.
        StringBuilder url = new StringBuilder();

        // 对邮箱进行加密处理
        email = AESUtil.encryptEmail(email);

        // 拼接基础参数
        url.append("email=").append(email);
        url.append("&text=").append(Uri.encode(text));
        url.append("&platform=").append("android");
        url.append("&appType=").append("tophy");
        url.append("&sessionId=").append(ActionLogger.getInstance().getSessionId());
        url.append("&deviceId=").append(BaseLogger.getDeviceId(true));
        String openId;
        // The lock makes sure the openId is created once and shared, even if two threads send at
        // the same time.
        synchronized (BaseLogger.class) {
            if (BaseLogger.openId == null) {
                BaseLogger.openId = com.blankj.utilcode.util.j_2.a();
            }
            openId = BaseLogger.openId;
        }
        url.append("&openId=").append(openId);
        url.append("&version=").append(AppManager.sBaseUrl);
        url.append("&model=").append(android.os.Build.MODEL);

        // 获取系统语言并转换为服务器支持的格式
        Locale locale = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        if (language == null) {
            language = "en";
        }
        // Chinese with a country other than cn or ch maps to "zh-tw". For example, zh_HK gives
        // "zh-tw" and zh_CN stays "zh".
        if ("zh".equals(language.toLowerCase())) {
            String lcCountry = locale.getCountry().toLowerCase();
            if (!lcCountry.equals("ch") && !lcCountry.equals("cn")) {
                language = "zh-tw";
            }
        }
        url.append("&language=").append(language);

        // 获取网络类型并拼接到URL
        String nettype = "no_network";
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cm) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                // Wi-Fi is checked first, and a connecting state also counts as Wi-Fi.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                State state = wifi != null ? wifi.getState() : null;
                if (state != null && (state == State.CONNECTED|| state== State.CONNECTING)){
                    nettype = "wifi";
                }else {
                    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if(mobile != null) {
                        state = mobile != null ? mobile.getState() : null ;
                        String subTypeName = mobile != null ? mobile.getSubtypeName() : "unknown";
                        if (state != null && (state == State.CONNECTED || state == State.CONNECTING)) {
                            int subType = activeNetwork.getSubtype();
                            switch (subType) {
                                case TelephonyManager.NETWORK_TYPE_LTE: // 13
                                    nettype = "4G_" + subTypeName;
                                    break;
                                // The literal 20 is used for NR, so it compiles against SDKs that
                                // lack the constant.
                                case 20: // android.telephony.TelephonyManager.NETWORK_TYPE_NR Android 10
                                    nettype = "5G_" + subTypeName;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    nettype = "2G_" + subTypeName;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    nettype = "3G_" + subTypeName;
                                    break;
                                // Unlisted subtypes are classified by subtype name instead.
                                default:
                                    // 中国移动 联通 电信 三种3G制式
                                    if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                                        nettype = "3G_" + subTypeName;
                                    } else {
                                        nettype = "UNKNOW_" + subTypeName;
                                    }
                                    break;
                            }
                        }else{
                            // A mobile interface exists but is neither connected nor connecting.
                            nettype = "no_network_default";
                        }
                    }else{
                        nettype = "no_network_default";
                    }
                }
            }
        }
        url.append("&nettype=").append(nettype);

        // 发送日志到服务器
        NetworkUtil.getInstance().executePostZip("/wear/logsNewV2", url.toString(), callback);
    }


}
