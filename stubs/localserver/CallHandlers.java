// API stand-in, calls: the channel token of a voice or video call (/dpg/cf/common/agoraIO-token).
// The token names the asking account and the channel (the callId) and is signed with a key of this
// server, valid for buzzee.api.callTokenTtlSeconds (3600); the Agora stand-in takes any token.
// The call events the socket stand-in kept for the account while it had no socket (/dpg/cf/int-act/msg,
// newest first, up to endTimestamp, paged as asked) until the app ends those calls (/dpg/cf/int-act/end-callId).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CallHandlers {

    static final int NO_CHANNEL = 40001;
    private static final byte[] KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private CallHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/common/agoraIO-token", call -> {
            String channel = call.json().getString("callId");
            if (channel == null || channel.isEmpty()) {
                throw new ApiServer.ApiError(NO_CHANNEL, "no callId");
            }
            long expires = System.currentTimeMillis() / 1000 + Long.getLong("buzzee.api.callTokenTtlSeconds", 3600);
            String claim = call.account().accountId + ":" + channel + ":" + expires;
            JSONObject data = new JSONObject();
            data.put("token", Base64.getUrlEncoder().withoutPadding().encodeToString(claim.getBytes(StandardCharsets.UTF_8))
                    + "." + sign(claim));
            data.put("channelName", channel);
            data.put("expireTime", expires);
            return data;
        });
        server.session("/dpg/cf/int-act/msg", call -> {
            JSONObject ask = call.json();
            int pageNum = Math.max(1, ask.getIntValue("pageNum"));
            int pageSize = Math.max(1, ask.getIntValue("pageSize"));
            List<JSONObject> kept = new ArrayList<>();
            for (JSONObject event : call.account().callEvents) {
                if (event.getLongValue("eventTimestamp") <= ask.getLongValue("endTimestamp")) {
                    kept.add(0, event);
                }
            }
            int start = Math.min(kept.size(), (pageNum - 1) * pageSize);
            JSONObject data = new JSONObject();
            data.put("pageNum", pageNum);
            data.put("pageSize", pageSize);
            data.put("total", kept.size());
            data.put("list", kept.subList(start, Math.min(kept.size(), start + pageSize)));
            return data;
        });
        server.session("/dpg/cf/int-act/end-callId", call -> {
            JSONArray callIds = call.json().getJSONArray("callIds");
            call.account().callEvents.removeIf(event -> callIds != null && callIds.contains(event.getString("callId")));
            return null;
        });
    }

    static String sign(String claim) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(claim.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
