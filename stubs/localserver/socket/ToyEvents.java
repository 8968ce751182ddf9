// Socket stand-in, toys: mutual toy control between two users (the pairing and each instruction
// passed to the peer) and the toy reports passed to the other users of a call; the last report is the
// user's toy list on their profile.
package localserver.socket;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.ApiStore;

final class ToyEvents {

    /** Mutual control pairings by callId: the inviter's and the receiver's user ids. */
    private static final Map<String, String[]> pairs = new ConcurrentHashMap<>();

    private ToyEvents() {
    }

    static void register() {
        SocketServer.on("dpg_toy_mutual_ctrl_build_ts", request -> {
            String callId = request.json.getString("callId");
            String inviterId = request.json.getString("inviterId");
            String receiverId = request.json.getString("receiverId");
            String peer = request.from.equals(inviterId) ? receiverId : inviterId;
            if (callId == null || !SocketServer.isOnline(peer)) {
                JSONObject fail = new JSONObject();
                fail.put("callId", callId);
                fail.put("inviterId", inviterId);
                fail.put("receiverId", receiverId);
                SocketServer.toUser(request.from, "dpg_toy_mutual_ctrl_build_fail_tc", fail);
                return;
            }
            pairs.put(callId, new String[]{inviterId, receiverId});
            JSONObject success = (JSONObject) request.json.clone();
            success.remove("ackId");
            success.put("build", 1);
            SocketServer.toUser(inviterId, "dpg_toy_mutual_ctrl_build_success_tc", success);
            SocketServer.toUser(receiverId, "dpg_toy_mutual_ctrl_build_success_tc", success);
        });
        SocketServer.on("dpg_toy_mutual_ctrl_send_ins_ts", request -> {
            String callId = String.valueOf(request.json.getString("callId"));
            JSONObject ins = new JSONObject();
            ins.put("callId", callId);
            ins.put("insData", request.json.getString("insData"));
            ins.put("fromId", request.from);
            String[] pair = pairs.get(callId);
            if (pair != null) {
                SocketServer.toUser(request.from.equals(pair[0]) ? pair[1] : pair[0], "dpg_toy_mutual_ctrl_send_ins_tc", ins);
                return;
            }
            CallEvents.Call call = CallEvents.calls.get(callId);
            if (call == null) {
                request.ack("result", false);
                return;
            }
            for (String userId : call.othersThan(request.from)) {
                SocketServer.toUser(userId, "dpg_toy_mutual_ctrl_send_ins_tc", ins);
            }
        });
        SocketServer.on("dpg_common_toy_info_report_ts", request -> {
            // The reported toys are the user's toys as their profile shows them (toyList; TOY).
            ApiStore.Account account = ApiStore.get().account(request.from);
            if (account != null && request.json.get("toyList") != null) {
                account.profile.put("toyList", request.json.get("toyList"));
            }
            JSONObject push = new JSONObject();
            push.put("userId", request.from);
            push.put("toyList", request.json.get("toyList"));
            JSONArray callIds = request.json.getJSONArray("callIdList");
            for (int i = 0; callIds != null && i < callIds.size(); i++) {
                CallEvents.Call call = CallEvents.calls.get(callIds.getString(i));
                if (call == null) {
                    continue;
                }
                synchronized (call) {
                    call.toys.put(request.from, request.json.get("toyList"));
                }
                for (String userId : call.othersThan(request.from)) {
                    SocketServer.toUser(userId, "dpg_common_toy_info_push_tc", push);
                }
            }
        });
    }
}
