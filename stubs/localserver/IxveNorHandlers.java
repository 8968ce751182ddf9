// API stand-in, Vibes Park: a user's card (greeting, genders to match, block contacts), joining and
// leaving the park, the list of those waiting, their statuses, and the match: asking for a waiting
// user's info pairs the two until one of them leaves or joins again. Once both liked each other
// (keep-session), the pair's session is kept on both sides as a regular chat (ChatHandlers, type 20).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class IxveNorHandlers {

    /** Statuses of a card: waiting, playing with someone, out of the park. */
    static final int ONLINE = 0;
    static final int BUSY = 1;
    static final int GONE = 2;

    /** Refusals of a match: the user is not in the park, or is playing with someone else. */
    static final int NOT_IN_PARK = 1;
    static final int PARTNER_BUSY = 2;

    /** The chat status of a regular chat, which a kept session becomes. */
    static final int CHAT = 20;

    private IxveNorHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/coaster/user-config", call -> call.account().coaster);
        server.session("/dpg/cf/coaster/save", call -> {
            ApiStore.Account me = call.account();
            me.coaster = card(call.json());
            return me.coaster;
        });
        server.session("/dpg/cf/coaster/join", call -> {
            ApiStore.Account me = call.account();
            synchronized (ApiStore.get()) {
                me.coaster = card(call.json());
                unpair(me);
                me.inPark = true;
            }
            return null;
        });
        server.session("/dpg/cf/coaster/leave", call -> {
            ApiStore.Account me = call.account();
            synchronized (ApiStore.get()) {
                unpair(me);
                me.inPark = false;
            }
            return null;
        });
        server.session("/dpg/cf/coaster/list", call -> {
            ApiStore.Account me = call.account();
            JSONArray genders = call.json().getJSONArray("genderList");
            JSONArray list = new JSONArray();
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                if (other == me || !other.inPark || other.coaster == null) {
                    continue;
                }
                // The park's filter names non-binary (the profile's gender 3) as 4, as the app's filter and card do.
                int gender = other.profile.getIntValue("gender");
                if (genders != null && !genders.isEmpty() && !genders.contains(gender == 3 ? 4 : gender)) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("userId", other.profile.getString("userId"));
                item.put("nickname", other.profile.getString("nickname"));
                item.put("avatar", other.profile.getString("avatar"));
                item.put("gender", other.profile.getIntValue("gender"));
                item.put("photos", other.profile.get("photos") == null ? new JSONArray() : other.profile.get("photos"));
                item.put("greetingMessage", other.coaster.getString("greetingMessage"));
                item.put("status", status(other));
                list.add(item);
            }
            return list;
        });
        server.session("/dpg/cf/coaster/user-status", call -> {
            JSONArray list = new JSONArray();
            JSONArray ids = call.json().getJSONArray("userIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("userId", ids.getString(i));
                item.put("status", status(byUserId(ids.getString(i))));
                list.add(item);
            }
            return list;
        });
        server.session("/dpg/cf/coaster/user-info", call -> {
            ApiStore.Account me = call.account();
            ApiStore.Account other = byUserId(call.json().getString("otherUserId"));
            synchronized (ApiStore.get()) {
                if (other == null || !other.inPark && !me.accountId.equals(other.coasterPartner)) {
                    throw new ApiServer.ApiError(NOT_IN_PARK, "the user has left Vibes Park");
                }
                if (other.coasterPartner != null && !other.coasterPartner.equals(me.accountId)) {
                    throw new ApiServer.ApiError(PARTNER_BUSY, "the user is playing with someone else");
                }
                if (!other.accountId.equals(me.coasterPartner)) {
                    unpair(me);
                    me.coasterPartner = other.accountId;
                    other.coasterPartner = me.accountId;
                }
            }
            JSONObject info = new JSONObject();
            info.put("userInfo", AccountHandlers.profile(other));
            info.put("userConfig", other.coaster);
            return info;
        });
        server.session("/dpg/cf/coaster/keep-session", call -> {
            String me = call.account().accountId;
            ApiStore.Account other = byUserId(call.json().getString("toId"));
            if (other == null) {
                throw new ApiServer.ApiError(ChatHandlers.NO_SUCH_USER, "no such user");
            }
            ChatHandlers.session(me, other.accountId, CHAT).put("type", CHAT);
            ChatHandlers.session(other.accountId, me, CHAT).put("type", CHAT);
            return null;
        });
    }

    /** The card's fields as the app sends them. */
    private static JSONObject card(JSONObject body) {
        JSONObject card = new JSONObject();
        card.put("matchGenderList", body.getJSONArray("matchGenderList") == null ? new JSONArray() : body.getJSONArray("matchGenderList"));
        card.put("greetingMessage", body.getString("greetingMessage") == null ? "" : body.getString("greetingMessage"));
        card.put("blockContacts", body.getIntValue("blockContacts"));
        return card;
    }

    private static int status(ApiStore.Account account) {
        if (account == null || !account.inPark && account.coasterPartner == null) {
            return GONE;
        }
        return account.coasterPartner != null ? BUSY : ONLINE;
    }

    /** Ends the account's match, for both of the pair. */
    private static void unpair(ApiStore.Account account) {
        ApiStore.Account partner = ApiStore.get().account(account.coasterPartner);
        if (partner != null && account.accountId.equals(partner.coasterPartner)) {
            partner.coasterPartner = null;
        }
        account.coasterPartner = null;
    }

    private static ApiStore.Account byUserId(String userId) {
        for (ApiStore.Account account : ApiStore.get().accounts()) {
            if (userId != null && userId.equals(account.profile.getString("userId"))) {
                return account;
            }
        }
        return null;
    }
}
