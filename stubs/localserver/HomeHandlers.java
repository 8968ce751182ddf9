// API stand-in, the home screen: the app-update check. The latest version and whether it is forced
// are settings (buzzee.api.latestVersion, default 1.0.0; buzzee.api.forceUpdate), read at each call.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/common/app-update", call -> {
            String latest = System.getProperty("buzzee.api.latestVersion", "1.0.0");
            String current = call.json().getString("versionName");
            boolean hasUpdate = current != null && compare(latest, current) > 0;
            JSONObject update = new JSONObject();
            update.put("hasUpdate", hasUpdate);
            update.put("force", hasUpdate && Boolean.getBoolean("buzzee.api.forceUpdate"));
            update.put("dialog", hasUpdate);
            update.put("dialogCount", -1);
            update.put("versionName", latest);
            update.put("message", new JSONArray(java.util.Collections.singletonList("Version " + latest + " is available.")));
            update.put("url", call.base + "/store/app");
            return update;
        });
    }

    /** Compares dotted version names number by number ("1.10.0" is newer than "1.9.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
