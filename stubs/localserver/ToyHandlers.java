// API stand-in, my toys: the toy models (/app/toy/config/lastUpdate, sent service-encrypted when the
// app's copy is older), binding a connected toy to the account that uses it (/toy/checkAndBindV2: a
// toy another account holds is refused with 403) and letting it go on disconnect (/toy/unbind/{id}),
// the firmware check (/app/getUpdate/dfu: an update when ApiStore.toyFirmware holds a newer version
// for the toy's type; its url encrypted as the app reads it) and each account's output strengths
// per toy (/dpg/cf/toy-strength/get, /dpg/cf/toy-strength/save).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class ToyHandlers {

    /** The version of the toy models below; the app sends the version it holds (dataVersion). */
    static final int CONFIG_VERSION = 2;
    static final int NO_TOY = 40021;

    /** The toy models: type, names, the symbols their devices report, motors and functions. */
    private static final String[][] MODELS = {
            // type, name, motors, functions
            {"s", "Solo", "v", "v"},
            {"d", "Duo", "v1,v2", "v,v1,v2"},
            {"p", "Pulse", "v,p", "v,p"},
            {"r", "Twirl", "v,r", "v,r"}};

    private ToyHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/app/toy/config/lastUpdate", call -> {
            if (call.json().getIntValue("dataVersion") >= CONFIG_VERSION) {
                return "";
            }
            JSONObject data = new JSONObject();
            data.put("info", models().toJSONString());
            JSONObject config = new JSONObject();
            config.put("dv", CONFIG_VERSION);
            config.put("data", data);
            return ApiCrypto.serviceEncrypt(config.toJSONString());
        });
        server.session("/toy/checkAndBindV2", call -> {
            String me = call.account().accountId;
            JSONArray results = new JSONArray();
            for (String deviceType : call.json().getString("deviceTypes").split("==")) {
                String id = deviceType.replace(";", "");
                String[] fields = id.split(":");
                if (fields.length < 3) {
                    continue;
                }
                String owner = ApiStore.get().toyBindings.putIfAbsent(fields[2].toUpperCase(), me);
                JSONObject result = new JSONObject();
                result.put("id", id);
                result.put("code", owner == null || owner.equals(me) ? "200" : "403");
                results.add(result);
            }
            return results;
        });
        server.sessionPrefix("/toy/unbind/", call -> {
            String toy = call.path.substring("/toy/unbind/".length()).toUpperCase();
            ApiStore.get().toyBindings.remove(toy, call.account().accountId);
            return toy;
        });
        server.open("/app/getUpdate/dfu", call -> {
            // v is the toy's device type, "S:1:AABBCCDDEE01;": its type and firmware version.
            String[] fields = String.valueOf(call.json().getString("v")).replace(";", "").split(":");
            if (fields.length < 2) {
                throw new ApiServer.ApiError(NO_TOY, "no device type");
            }
            JSONObject release = ApiStore.get().toyFirmware.get(fields[0]);
            JSONObject answer = new JSONObject();
            answer.put("code", 0);
            answer.put("message", "success");
            boolean newer = release != null && release.getIntValue("version") > Integer.parseInt(fields[1]);
            answer.put("hasUpdate", newer);
            if (newer) {
                answer.put("url", ApiCrypto.newServiceEncrypt(call.base + release.getString("path")));
            }
            return ApiServer.Raw.json(answer);
        });
        server.session("/dpg/cf/toy-strength/get", call -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> entry : call.account().toyStrengths.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("toyId", entry.getKey());
                item.put("data", entry.getValue());
                list.add(item);
            }
            return list;
        });
        server.session("/dpg/cf/toy-strength/save", call -> {
            JSONObject body = call.json();
            String toyId = body.getString("toyId");
            Object data = body.get("data");
            if (toyId == null || toyId.isEmpty() || data == null) {
                throw new ApiServer.ApiError(NO_TOY, "no toy");
            }
            // The strengths come as JSON text (or an object); they are kept as JSON text.
            call.account().toyStrengths.put(toyId, data instanceof String ? (String) data : JSON.toJSONString(data));
            return toyId;
        });
    }

    private static JSONArray models() {
        JSONArray list = new JSONArray();
        for (String[] model : MODELS) {
            JSONObject bean = new JSONObject();
            bean.put("type", model[0]);
            bean.put("showName", model[1]);
            bean.put("fullName", model[1]);
            bean.put("realType", model[1]);
            bean.put("symbol", new JSONArray(java.util.Collections.singletonList(model[0])));
            bean.put("motors", new JSONArray(java.util.Arrays.asList((Object[]) model[2].split(","))));
            JSONObject func = new JSONObject();
            for (String f : model[3].split(",")) {
                func.put(f, true);
            }
            bean.put("func", func);
            list.add(bean);
        }
        return list;
    }
}
