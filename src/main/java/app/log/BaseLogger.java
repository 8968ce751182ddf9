/*
 * Filters and sends analytics events through one shared logger. logEvent checks these in order:
 * whether logging is enabled on an ActionLogger instance, then the feature flags, which are loaded
 * once into the static featuresConfig, then whether this event's flag is 0. It wraps the rest with
 * the code and current time and hands the JSON to ClientHelper.sendLog.
 */
package app.log;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.z_2;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.UUID;

import app.chat3.ActionLogger;
import app.config.ClientHelper;
import network.NetCallback;

/**
 * The app's event log: each event (a code such as "Y0001" and its data) is sent as one line of
 * JSON to the log server (ClientHelper.sendLog). The server's feature flags (featuresConfig, saved
 * under "sp_features_config") switch single events off with the value 0.
 */
public class BaseLogger {
    /** The server's feature flags, loaded on first use; FeaturesConfigCallback merges new ones in. */
    public static HashMap<String, Integer> featuresConfig;
    /** Anonymous id of this install, made once (see ClientHelper.sendLog). */
    public static String openId;

    /** One id per run of the app, sent with every log. */
    private final String sessionId = UUID.randomUUID().toString();

    public static BaseLogger getInstance() {
        // The shared logger comes from the static field of ActionLogger.LoggerHolder, so every
        // caller of getInstance gets the same object.
        return ActionLogger.LoggerHolder.instance;
    }

    public static String getDeviceId(boolean useCache) {
        return DeviceUtils.getUniqueDeviceId(useCache);
    }

    /** Sends one event through the shared logger. */
    public static void reportEvent(String eventCode, Object data) {
        getInstance().logEvent(eventCode, data);
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The feature flags saved from the last answer of the server; empty when none are saved. */
    public HashMap<String, Integer> loadFeaturesConfig() {
        // When nothing is stored the JSON is empty and parsing is skipped.
        String json = z_2.b().a.decodeString("sp_features_config", "");
        HashMap<String, Integer> saved = TextUtils.isEmpty(json) ? null
                : GsonUtils.fromJson(json, new TypeToken<HashMap<String, Integer>>() {
                }.getType());
        // Returning an empty map rather than null lets logEvent call get without a check; a stored
        // JSON null also ends up here.
        return saved != null ? saved : new HashMap<>();
    }

    /** Sends the event unless logging is off or the server switched this event off. */
    public void logEvent(String eventCode, Object data) {
        if (this instanceof ActionLogger && !((ActionLogger) this).enabled) {
            return;
        }
        // Flags load lazily on the first event and then stay in the static field for the life of
        // the process.
        if (featuresConfig == null) {
            featuresConfig = loadFeaturesConfig();
        }
        Integer flag = featuresConfig.get(eventCode);
        // Only an explicit 0 silences an event, and a missing code or any other value lets it
        // through. flag is tested for null first, so unboxing it cannot throw.
        if (flag != null && flag == 0) {
            return;
        }
        // Each line has three keys: the event code, the time in epoch milliseconds, and the
        // caller's data, which Gson serializes along with the rest.
        HashMap<String, Object> line = new HashMap<>();
        line.put("event", eventCode);
        line.put("time", System.currentTimeMillis());
        line.put("data", data);
        // The empty callback ignores the server's answer, and a failed send is not retried here.
        ClientHelper.sendLog(ClientHelper.getUserEmailOrDefault(), GsonUtils.toJson(line), new NetCallback<String>() {
        });
    }
}
