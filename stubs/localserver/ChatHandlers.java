// API stand-in, chat sessions: a session between two users opens with the first message
// (build-session) on both sides (type 0, before any chat: a say hi, kept in ApiStore.Account.saidHi);
// every account also has the service sessions, customer service (000000) and system notices (000001);
// the session list (newest first, paged), the peers' gender and love
// level (session/adjust; the pair's intimacy points kept in ApiStore), and hide/pin/unpin/read/unhide of a session (operate-session types 1..5).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatHandlers {

    static final int NO_SUCH_USER = 40401;
    static final int BAD_OPERATION = 40001;

    /** Each account's sessions, by the peer's account id. */
    private static final Map<String, Map<String, JSONObject>> sessions = new ConcurrentHashMap<>();

    private ChatHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/message/build-session", call -> {
            ApiStore.Account peer = ApiStore.get().account(call.json().getString("toId"));
            if (peer == null) {
                throw new ApiServer.ApiError(NO_SUCH_USER, "no such user");
            }
            String me = call.account().accountId;
            int type = call.json().getIntValue("type");
            // A Vibes Park pair's limited chat is before any chat too, but no say hi.
            if (type == 0 && !peer.accountId.equals(call.account().coasterPartner)) {
                call.account().saidHi.putIfAbsent(peer.accountId, System.currentTimeMillis());
            }
            session(me, peer.accountId, type);
            session(peer.accountId, me, type);
            JSONObject data = new JSONObject();
            data.put("userId", peer.accountId);
            data.put("gender", peer.profile.getIntValue("gender"));
            return data;
        });
        server.session("/dpg/cf/message/session/list", call -> {
            int pageSize = Math.max(1, call.json().getIntValue("pageSize"));
            int pageNum = Math.max(1, call.json().getIntValue("pageNum"));
            List<JSONObject> shown = new ArrayList<>();
            Map<String, JSONObject> mine = sessions.computeIfAbsent(call.account().accountId, k -> new ConcurrentHashMap<>());
            serviceSession(mine, call.account().accountId, "000000", "Customer service");
            serviceSession(mine, call.account().accountId, "000001", "System notice");
            for (JSONObject session : mine.values()) {
                if (!session.getBooleanValue("hidden")) {
                    shown.add(withPeer(call.account().accountId, session));
                }
            }
            shown.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            int start = Math.min(shown.size(), (pageNum - 1) * pageSize);
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<>(shown.subList(start, Math.min(shown.size(), start + pageSize)))));
            return data;
        });
        server.session("/dpg/cf/message/session/adjust", call -> {
            JSONArray list = new JSONArray();
            Map<String, JSONObject> mine = sessions.getOrDefault(call.account().accountId, new ConcurrentHashMap<>());
            JSONArray userIds = call.json().getJSONArray("userIds");
            for (int i = 0; userIds != null && i < userIds.size(); i++) {
                ApiStore.Account peer = ApiStore.get().account(userIds.getString(i));
                if (peer != null) {
                    JSONObject info = new JSONObject();
                    info.put("userId", peer.accountId);
                    info.put("gender", peer.profile.getIntValue("gender"));
                    info.put("lovelevel", ApiStore.get().intimacy(call.account().accountId, peer.accountId));
                    list.add(info);
                }
            }
            return list;
        });
        server.session("/dpg/cf/message/operate-session", call -> {
            JSONObject session = sessions.getOrDefault(call.account().accountId, new ConcurrentHashMap<>())
                    .get(call.json().getString("toId"));
            if (session == null) {
                throw new ApiServer.ApiError(NO_SUCH_USER, "no such session");
            }
            String type = call.json().getString("type");
            switch (type == null ? "" : type) {
                case "1": session.put("hidden", true); break;
                case "5": session.put("hidden", false); break;
                case "2": session.put("top", 1); break;
                case "3": session.put("top", 0); break;
                case "4": break; // read: the list keeps no unread counts
                default: throw new ApiServer.ApiError(BAD_OPERATION, "unknown operation " + type);
            }
            return type;
        });
    }

    /** The owner's session with the peer, opened (or shown again, and made newest) now. */
    static JSONObject session(String owner, String peer, int type) {
        JSONObject session = sessions.computeIfAbsent(owner, k -> new ConcurrentHashMap<>()).computeIfAbsent(peer, k -> {
            JSONObject created = new JSONObject();
            created.put("sessionId", owner + "-" + peer);
            created.put("toId", peer);
            created.put("type", type);
            created.put("top", 0);
            created.put("black", 0);
            return created;
        });
        session.put("hidden", false);
        session.put("time", System.currentTimeMillis());
        return session;
    }

    /** The owner's session with a service account (no user of its own: its name is given), kept like the others. */
    private static void serviceSession(Map<String, JSONObject> mine, String owner, String serviceId, String name) {
        mine.computeIfAbsent(serviceId, k -> {
            JSONObject created = new JSONObject();
            created.put("sessionId", owner + "-" + serviceId);
            created.put("toId", serviceId);
            created.put("type", 20);
            created.put("top", 0);
            created.put("black", 0);
            created.put("nickname", name);
            created.put("time", 0L);
            return created;
        });
    }

    /** The session as listed, with the peer's current name, picture and gender and the pair's love level. */
    private static JSONObject withPeer(String owner, JSONObject session) {
        JSONObject item = (JSONObject) session.clone();
        ApiStore.Account peer = ApiStore.get().account(session.getString("toId"));
        if (peer != null) {
            item.put("nickname", peer.profile.getString("nickname"));
            item.put("avatar", peer.profile.getString("avatar"));
            item.put("gender", peer.profile.getIntValue("gender"));
        }
        item.put("lovelevel", ApiStore.get().intimacy(owner, session.getString("toId")));
        item.remove("hidden");
        return item;
    }
}
