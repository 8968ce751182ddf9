// API stand-in, the Messages tab (APPHOME): the people I like and the mutual likes (paged, from each
// account's likes), and the notification summary (who likes me; the badge counts the likes that came
// in after the last read-notify; the visitors of my profile; the greetings and system notices that came
// in after it). System notices (the "System notice" chat, 000001): each account's are kept as issued
// (issueNotice, on a report received), served since the app's createdTime and announced
// over the socket (dpg_cf_message_load_system_notices_event_tc).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.socket.SocketServer;

final class MessageHandlers {

    /** When each account last read its like notifications. */
    private static final Map<String, Long> readAt = new ConcurrentHashMap<>();
    /** When each like (liker + "/" + liked) was first seen by a notification summary. */
    private static final Map<String, Long> seenAt = new ConcurrentHashMap<>();

    private MessageHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/message/i-like-peoples/list", call -> {
            ApiStore.Account me = call.account();
            List<ApiStore.Account> people = new ArrayList<>();
            for (String id : me.likes) {
                ApiStore.Account other = ApiStore.get().account(id);
                if (other != null) {
                    people.add(other);
                }
            }
            return page(people, call.json());
        });
        server.session("/dpg/cf/message/like-each-other/list", call -> {
            ApiStore.Account me = call.account();
            List<ApiStore.Account> people = new ArrayList<>();
            for (String id : me.likes) {
                ApiStore.Account other = ApiStore.get().account(id);
                if (other != null && other.likes.contains(me.accountId)) {
                    people.add(other);
                }
            }
            return page(people, call.json());
        });
        server.session("/dpg/cf/message/new-notify", call -> notices(call.account()));
        server.session("/dpg/cf/message/load-system-notices", call -> {
            long since = call.json().getLongValue("createdTime");
            JSONArray list = new JSONArray();
            for (JSONObject notice : call.account().notices) {
                if (notice.getLongValue("created") > since) {
                    list.add(notice);
                }
            }
            return list;
        });
        server.session("/dpg/cf/message/read-notify", call -> {
            readAt.put(call.account().accountId, System.currentTimeMillis());
            return null;
        });
    }

    /**
     * The notification summary of the account (also /dpg/cf/message/notifications/list, MsgsHandlers):
     * who likes it and who viewed its profile, newest visit first.
     */
    static JSONObject notices(ApiStore.Account me) {
        long read = readAt.getOrDefault(me.accountId, 0L);
        JSONArray likers = new JSONArray();
        int badge = 0;
        for (ApiStore.Account other : ApiStore.get().accounts()) {
            if (other.likes.contains(me.accountId)) {
                long seen = likeSeen(other.accountId, me.accountId);
                if (seen > read) {
                    badge++;
                }
                JSONObject item = person(other);
                item.put("updated", String.valueOf(seen));
                likers.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("userId", me.accountId);
        data.put("likeBadge", badge);
        data.put("likeCount", String.valueOf(likers.size()));
        data.put("likeList", likers);
        JSONArray greetings = new JSONArray();
        for (ApiStore.Account other : ApiStore.get().accounts()) {
            Long saidHi = other.saidHi.get(me.accountId);
            if (saidHi != null && saidHi > read) {
                JSONObject item = person(other);
                item.put("updated", String.valueOf(saidHi));
                greetings.add(item);
            }
        }
        data.put("newGreetingsCount", greetings.size());
        data.put("newGreetingsList", greetings);
        JSONArray visitors = new JSONArray();
        for (Map.Entry<String, Long> visit : MsgsHandlers.newestFirst(me.visitors)) {
            ApiStore.Account other = ApiStore.get().account(visit.getKey());
            if (other != null) {
                JSONObject item = person(other);
                item.put("updated", String.valueOf(visit.getValue()));
                visitors.add(item);
            }
        }
        data.put("visitorCount", String.valueOf(visitors.size()));
        data.put("visitorList", visitors);
        JSONArray sysMessages = new JSONArray();
        for (JSONObject notice : me.notices) {
            if (notice.getLongValue("created") > read) {
                sysMessages.add(notice);
            }
        }
        data.put("sysMessageList", sysMessages);
        return data;
    }

    /**
     * Issues a text notice to the account (contentKey names the app's text, content is the text itself)
     * and tells its sockets that there are new notices to load.
     */
    static void issueNotice(ApiStore.Account to, String contentKey, String content) {
        JSONObject notice = new JSONObject();
        notice.put("userId", to.accountId);
        notice.put("type", "text");
        notice.put("contentKey", contentKey);
        notice.put("content", content);
        synchronized (to.notices) {
            // Strictly increasing per account, so that "since the last one" never skips one.
            long last = to.notices.isEmpty() ? 0L : to.notices.get(to.notices.size() - 1).getLongValue("created");
            notice.put("created", Math.max(last + 1, System.currentTimeMillis()));
            to.notices.add(notice);
        }
        JSONObject event = new JSONObject();
        event.put("userId", to.accountId);
        SocketServer.toUser(to.accountId, "dpg_cf_message_load_system_notices_event_tc", event);
    }

    /** When the like (liker to liked) was first seen by a notification summary. */
    static long likeSeen(String liker, String liked) {
        return seenAt.computeIfAbsent(liker + "/" + liked, k -> System.currentTimeMillis());
    }

    /** One page (pageNum from 1, pageSize) of the people, with the total. */
    private static JSONObject page(List<ApiStore.Account> people, JSONObject body) {
        int pageSize = Math.max(1, body.getIntValue("pageSize"));
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(people.size(), pageNum * pageSize); i++) {
            list.add(person(people.get(i)));
        }
        JSONObject data = new JSONObject();
        data.put("total", people.size());
        data.put("list", list);
        return data;
    }

    static JSONObject person(ApiStore.Account account) {
        JSONObject item = new JSONObject();
        item.put("userId", account.accountId);
        item.put("nickname", account.profile.getString("nickname"));
        item.put("avatar", account.profile.getString("avatar"));
        item.put("selfDescription", account.profile.getString("selfDescription"));
        item.put("finalState", AccountHandlers.deletingStatus(account) == 2 ? 0 : 1);
        return item;
    }
}
