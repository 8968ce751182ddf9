// Socket stand-in, chat: messages relayed between users and kept (in memory) until delivered, each one
// intimacy point for the pair (pushed to both as dpg_lovelevel_upupup_tc), and the
// peer-status question passed to the peer and its report passed back.
package localserver.socket;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.ApiCrypto;
import localserver.ApiStore;

final class ImEvents {

    /** Messages kept for each receiver, oldest first. */
    private static final Map<String, List<JSONObject>> inbox = new ConcurrentHashMap<>();
    private static final Map<String, SocketServer.Request> statusAsks = new ConcurrentHashMap<>();
    private static long lastTimestamp;

    private ImEvents() {
    }

    static void register() {
        SocketServer.on("dpg_send_im_msg_ts", request -> {
            JSONObject message = new JSONObject();
            message.put("fromId", request.from);
            message.put("msgContent", request.json.getString("msgContent"));
            message.put("msgId", UUID.randomUUID().toString().replace("-", ""));
            message.put("msgSeq", request.json.getLongValue("msgSeq"));
            message.put("msgTimestamp", nextTimestamp());
            message.put("msgType", request.json.getIntValue("msgType"));
            // The app sends the receiver service-encrypted (AESUtil.encryptToService).
            String to = ApiCrypto.serviceDecrypt(request.json.getString("toId"));
            if (to == null) {
                request.ack("result", false).ack("code", 1);
                return;
            }
            inbox.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>()).add(message);
            SocketServer.toUser(to, "dpg_new_im_msg_tc", message);
            // Chatting raises the pair's intimacy, one point a message; both are told the new level.
            int level = ApiStore.get().raiseIntimacy(request.from, to);
            SocketServer.toUser(to, "dpg_lovelevel_upupup_tc", loveLevel(request.from, level));
            SocketServer.toUser(request.from, "dpg_lovelevel_upupup_tc", loveLevel(to, level));
            JSONObject data = new JSONObject();
            data.put("msgId", message.getString("msgId"));
            data.put("msgTimeStamp", message.getLongValue("msgTimestamp"));
            request.ack("data", data);
        });
        SocketServer.on("dpg_delivered_im_msg_ts", request -> {
            JSONArray ids = request.json.getJSONArray("msgId");
            List<JSONObject> kept = inbox.get(request.from);
            if (ids != null && kept != null) {
                kept.removeIf(message -> ids.contains(message.getString("msgId")));
            }
        });
        // The app asks at its start (msgTimestamp: then) for the messages kept for it until then, page
        // by page, and confirms them all at the end (dpg_delivered_im_msg_ts).
        SocketServer.on("dpg_get_im_msg_ts", request -> {
            long until = request.json.getLongValue("msgTimestamp");
            int pageSize = Math.max(1, request.json.getIntValue("pageSize"));
            int pageNum = Math.max(1, request.json.getIntValue("pageNum"));
            List<JSONObject> kept = new ArrayList<>();
            for (JSONObject message : inbox.getOrDefault(request.from, new ArrayList<>())) {
                if (message.getLongValue("msgTimestamp") <= until) {
                    kept.add(message);
                }
            }
            int start = Math.min(kept.size(), (pageNum - 1) * pageSize);
            JSONObject data = new JSONObject();
            data.put("list", kept.subList(start, Math.min(kept.size(), start + pageSize)));
            request.ack("data", data);
        });
        // The asker waits for the peer's own report, which answers the question's ack.
        SocketServer.on("dpg_toward_status_ask_ts", request -> {
            String to = ApiCrypto.serviceDecrypt(request.json.getString("toId"));
            String askId = UUID.randomUUID().toString().replace("-", "");
            JSONObject ask = (JSONObject) request.json.clone();
            ask.put("ackId", askId);
            ask.put("fromId", request.from);
            statusAsks.put(askId, request);
            if (!SocketServer.toUser(to, "dpg_toward_status_report_tc", ask)) {
                statusAsks.remove(askId);
                request.ack("result", false);
                return;
            }
            request.defer();
        });
        SocketServer.on("dpg_toward_status_report_ts", request -> {
            SocketServer.Request ask = statusAsks.remove(String.valueOf(request.json.getString("ackId")));
            if (ask != null) {
                ask.ack("data", request.json.getString("data"));
                SocketServer.ack(ask);
            }
        });
    }

    /** A love-level notice about the conversation with the given peer. */
    private static JSONObject loveLevel(String peer, int level) {
        JSONObject notice = new JSONObject();
        notice.put("userId", peer);
        notice.put("lovelevel", level);
        return notice;
    }

    /** Message times in ms, strictly increasing. */
    private static synchronized long nextTimestamp() {
        lastTimestamp = Math.max(lastTimestamp + 1, System.currentTimeMillis());
        return lastTimestamp;
    }
}
