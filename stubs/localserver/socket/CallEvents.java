// Socket stand-in, calls and interactive activities: the calls in memory (who was invited, who takes
// part, their toys), each request passed to the other users of the call (an invite, start or stop for
// a user with no socket is kept on the account for /dpg/cf/int-act/msg), and the heartbeat answered
// with who still takes part in the calls the app names.
package localserver.socket;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import localserver.ApiStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CallEvents {

    static final class Call {
        String callId;
        final String inviter;
        String businessType;
        final JSONArray userInfoList;
        final Set<String> invited = new LinkedHashSet<>();
        final Set<String> participating = new LinkedHashSet<>();
        final Map<String, Object> toys = new LinkedHashMap<>();

        Call(String callId, String inviter, String businessType, JSONArray userInfoList) {
            this.callId = callId;
            this.inviter = inviter;
            this.businessType = businessType;
            this.userInfoList = userInfoList == null ? new JSONArray() : userInfoList;
        }

        /** Everyone the call concerns (taking part or still invited) but the given user. */
        synchronized List<String> othersThan(String userId) {
            Set<String> all = new LinkedHashSet<>(participating);
            all.addAll(invited);
            all.remove(userId);
            return new ArrayList<>(all);
        }

        synchronized JSONArray toyList() {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Object> entry : toys.entrySet()) {
                JSONObject toy = new JSONObject();
                toy.put("userId", entry.getKey());
                toy.put("toyList", entry.getValue());
                list.add(toy);
            }
            return list;
        }
    }

    static final Map<String, Call> calls = new ConcurrentHashMap<>();

    private CallEvents() {
    }

    /** A Vibes Park match lasts as long as its play: whoever leaves the call ends the pair. */
    private static void endVibesParkPair(String leaverId, List<String> others) {
        synchronized (ApiStore.get()) {
            ApiStore.Account leaver = ApiStore.get().account(leaverId);
            if (leaver != null && others.contains(leaver.coasterPartner)) {
                ApiStore.Account partner = ApiStore.get().account(leaver.coasterPartner);
                if (partner != null && leaverId.equals(partner.coasterPartner)) {
                    partner.coasterPartner = null;
                }
                leaver.coasterPartner = null;
            }
        }
    }

    static void register() {
        SocketServer.on("dpg_global_heartbeat_ts", request -> {
            JSONArray callList = new JSONArray();
            JSONArray callIds = request.json.getJSONArray("callIds");
            for (int i = 0; callIds != null && i < callIds.size(); i++) {
                Call call = calls.get(callIds.getString(i));
                JSONObject entry = new JSONObject();
                entry.put("callId", callIds.getString(i));
                entry.put("participating", call == null ? new ArrayList<>() : new ArrayList<>(call.participating));
                callList.add(entry);
            }
            JSONObject data = new JSONObject();
            data.put("callList", callList);
            request.ack("data", data);
        });
        SocketServer.on("dpg_int_activity_inti_ts", request -> {
            Call call = new Call(request.json.getString("callId"), request.from,
                    request.json.getString("businessType"), request.json.getJSONArray("userInfoList"));
            call.participating.add(request.from);
            call.toys.put(request.from, request.json.get("toyList"));
            JSONArray answers = new JSONArray();
            JSONArray invitee = request.json.getJSONArray("invitee");
            for (int i = 0; invitee != null && i < invitee.size(); i++) {
                String userId = invitee.getString(i);
                // 1 busy (in a call), 2 offline (the invite waits for the user's next connect), 0 free.
                int busyCode = isBusy(userId) ? 1 : SocketServer.isOnline(userId) ? 0 : 2;
                call.invited.add(userId);
                JSONObject answer = new JSONObject();
                answer.put("userId", userId);
                answer.put("busyCode", busyCode);
                answers.add(answer);
            }
            calls.put(call.callId, call);
            JSONObject invite = new JSONObject();
            invite.put("callId", call.callId);
            invite.put("userInfoList", call.userInfoList);
            invite.put("inviter", call.inviter);
            invite.put("toys", call.toyList());
            invite.put("businessType", call.businessType);
            invite.put("data", request.json.getString("data"));
            for (String userId : call.invited) {
                toUserOrKeep(userId, "dpg_int_activity_invite_you_tc", 20, request.from, invite);
            }
            request.ack("data", answers);
        });
        SocketServer.on("dpg_int_activity_res_ts", request -> {
            Call call = calls.get(String.valueOf(request.json.getString("callId")));
            if (call == null) {
                request.ack("result", false);
                return;
            }
            boolean accepted = request.json.getIntValue("resCode") == 1;
            JSONObject answer = new JSONObject();
            answer.put("callId", call.callId);
            answer.put("data", request.json.getString("data"));
            answer.put("resCode", request.json.getIntValue("resCode"));
            answer.put("userId", request.from);
            toOthers(call, request.from, "dpg_int_activity_res_tc", answer);
            synchronized (call) {
                call.invited.remove(request.from);
                if (accepted) {
                    call.participating.add(request.from);
                    call.toys.put(request.from, request.json.get("toyList"));
                }
            }
            if (accepted) {
                for (String userId : new ArrayList<>(call.participating)) {
                    toUserOrKeep(userId, "dpg_int_activity_start_tc", 60, request.from, start(call));
                }
            } else if (call.invited.isEmpty() && call.participating.size() < 2) {
                calls.remove(call.callId);
            }
        });
        // A participant that reports its arrival (after its answer) is sent the call's start: who
        // takes part and their toys.
        SocketServer.on("dpg_int_activity_arrive_ts", request -> {
            Call call = calls.get(String.valueOf(request.json.getString("callId")));
            if (call == null || !call.participating.contains(request.from)) {
                request.ack("result", false);
                return;
            }
            SocketServer.toUser(request.from, "dpg_int_activity_start_tc", start(call));
        });
        SocketServer.on("dpg_int_activity_send_data_ts", request -> {
            Call call = calls.get(String.valueOf(request.json.getString("callId")));
            if (call == null) {
                request.ack("result", false);
                return;
            }
            JSONObject data = new JSONObject();
            data.put("callId", call.callId);
            data.put("data", request.json.getString("data"));
            data.put("fromId", request.from);
            data.put("type", request.json.getString("type"));
            toOthers(call, request.from, "dpg_int_activity_send_data_tc", data);
        });
        SocketServer.on("dpg_int_activity_switch_ts", request -> {
            Call call = calls.get(String.valueOf(request.json.getString("callId")));
            if (call == null) {
                request.ack("result", false);
                return;
            }
            call.businessType = request.json.getString("businessType");
            JSONObject data = new JSONObject();
            data.put("callId", call.callId);
            data.put("businessType", call.businessType);
            for (String userId : new ArrayList<>(call.participating)) {
                SocketServer.toUser(userId, "dpg_int_activity_switch_suc_tc", data);
            }
        });
        SocketServer.on("dpg_int_activity_stop_send_ts", request -> {
            // Each stopped call with its own data (the end reason), top-level or in the call list.
            Map<String, String> callIds = new LinkedHashMap<>();
            if (request.json.getString("callId") != null) {
                callIds.put(request.json.getString("callId"), request.json.getString("data"));
            }
            JSONArray callList = request.json.getJSONArray("callList");
            for (int i = 0; callList != null && i < callList.size(); i++) {
                callIds.put(callList.getJSONObject(i).getString("callId"), callList.getJSONObject(i).getString("data"));
            }
            for (String callId : callIds.keySet()) {
                Call call = calls.get(callId);
                if (call == null) {
                    continue;
                }
                List<String> others = call.othersThan(request.from);
                synchronized (call) {
                    call.participating.remove(request.from);
                    call.invited.remove(request.from);
                    call.toys.remove(request.from);
                }
                JSONObject end = new JSONObject();
                end.put("callId", callId);
                end.put("data", callIds.get(callId));
                end.put("endId", request.from);
                end.put("participating", new ArrayList<>(call.participating));
                JSONObject stop = new JSONObject(end);
                JSONArray endCallList = new JSONArray();
                endCallList.add(end);
                stop.put("endCallList", endCallList);
                for (String userId : others) {
                    toUserOrKeep(userId, "dpg_int_activity_stop_receive_tc", 210, request.from, stop);
                }
                endVibesParkPair(request.from, others);
                if (call.participating.size() < 2 && call.invited.isEmpty()) {
                    calls.remove(callId);
                }
            }
        });
        SocketServer.on("dpg_int_activity_upgrade_ts", request -> {
            String oldCallId = String.valueOf(request.json.getString("oldCallId"));
            String newCallId = request.json.getString("newCallId");
            Call call = calls.remove(oldCallId);
            if (call == null || newCallId == null) {
                request.ack("result", false);
                return;
            }
            call.callId = newCallId;
            calls.put(newCallId, call);
            JSONObject data = new JSONObject();
            data.put("oldCallId", oldCallId);
            data.put("newCallId", newCallId);
            request.ack("oldCallId", oldCallId).ack("newCallId", newCallId).ack("data", data);
            toOthers(call, request.from, SocketServer.ackEvent(request.event), data);
        });
    }

    private static JSONObject start(Call call) {
        JSONObject start = new JSONObject();
        start.put("callId", call.callId);
        start.put("userInfoList", call.userInfoList);
        start.put("inviter", call.inviter);
        start.put("participating", new ArrayList<>(call.participating));
        start.put("toys", call.toyList());
        start.put("businessType", call.businessType);
        return start;
    }

    private static boolean isBusy(String userId) {
        for (Call call : calls.values()) {
            if (call.participating.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a call event to the user; a user with no socket keeps it instead, with its type as the app's
     * offline merge reads it (20 invited, 60 started, 210 stopped), for /dpg/cf/int-act/msg.
     */
    private static void toUserOrKeep(String userId, String event, int eventType, String fromId, JSONObject payload) {
        ApiStore.Account account = ApiStore.get().account(userId);
        if (SocketServer.toUser(userId, event, payload) || account == null) {
            return;
        }
        JSONObject kept = new JSONObject();
        kept.put("callId", payload.getString("callId"));
        kept.put("fromId", fromId);
        kept.put("eventType", eventType);
        kept.put("eventTimestamp", System.currentTimeMillis());
        kept.put("eventData", payload.toJSONString());
        account.callEvents.add(kept);
    }

    private static void toOthers(Call call, String from, String event, Object payload) {
        for (String userId : call.othersThan(from)) {
            SocketServer.toUser(userId, event, payload);
        }
    }
}
