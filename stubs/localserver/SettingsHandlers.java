// API stand-in, settings area (SETTINGS): feedback to customer service. A feedback needs a text or
// pictures; the reply e-mail comes encrypted for the service (empty when the app found it invalid).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SettingsHandlers {

    private SettingsHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/user/feedback", call -> {
            JSONObject body = call.json();
            String content = body.getString("content");
            JSONArray resources = body.getJSONArray("resources");
            if ((content == null || content.isEmpty()) && (resources == null || resources.isEmpty())) {
                throw new ApiServer.ApiError(AccountHandlers.MISSING_FIELD, "content missing");
            }
            String email = body.getString("email");
            JSONObject feedback = new JSONObject();
            feedback.put("accountId", call.account().accountId);
            feedback.put("nickname", body.getString("nickname"));
            feedback.put("content", content);
            feedback.put("resources", resources);
            feedback.put("email", email == null || email.isEmpty() ? "" : ApiCrypto.serviceDecrypt(email));
            feedback.put("time", System.currentTimeMillis());
            ApiStore.get().feedback.add(feedback);
            return new JSONObject();
        });
    }
}
