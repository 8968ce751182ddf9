// API stand-in, the Messages screens around the chat (MSGS): the notices' summary
// (/dpg/cf/message/notifications/list, as the Messages tab's new-notify), the visitors of my profile
// and the people who like me (paged, newest first), and reports of a user with the chat messages and
// pictures given as evidence (kept in ApiStore.reports; the reporter gets a system notice of it).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MsgsHandlers {

    private MsgsHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/message/notifications/list", call -> MessageHandlers.notices(call.account()));
        server.session("/dpg/cf/message/visitors/list", call -> {
            List<Map.Entry<String, Long>> visits = newestFirst(call.account().visitors);
            return page(visits, call.json());
        });
        server.session("/dpg/cf/message/like-me/list", call -> {
            ApiStore.Account me = call.account();
            Map<String, Long> likers = new java.util.HashMap<>();
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                if (other.likes.contains(me.accountId)) {
                    likers.put(other.accountId, MessageHandlers.likeSeen(other.accountId, me.accountId));
                }
            }
            return page(newestFirst(likers), call.json());
        });
        server.session("/dpg/cf/chat/report-user", call -> {
            JSONObject body = call.json();
            if (ApiStore.get().account(body.getString("reportUserId")) == null) {
                throw new ApiServer.ApiError(ChatHandlers.NO_SUCH_USER, "no such user");
            }
            JSONObject report = new JSONObject();
            report.put("reporter", call.account().accountId);
            report.put("reportUserId", body.getString("reportUserId"));
            report.put("reason", body.getIntValue("reason"));
            report.put("content", body.getString("content"));
            report.put("reportResources", body.getJSONArray("reportResources"));
            report.put("chatMessageItems", body.getJSONArray("chatMessageItems"));
            report.put("time", System.currentTimeMillis());
            ApiStore.get().reports.add(report);
            // The reporter hears, in the System notice chat, that the report came in.
            MessageHandlers.issueNotice(call.account(), "chat_setting_report_text14", "Thanks for your report");
            return new JSONObject();
        });
    }

    /** The entries (user id, time in ms), latest time first. */
    static List<Map.Entry<String, Long>> newestFirst(Map<String, Long> times) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(times.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return entries;
    }

    /** One page (pageNum from 1, pageSize) of the users with the time of each ("yyyy-MM-dd HH:mm"), and the total. */
    private static JSONObject page(List<Map.Entry<String, Long>> users, JSONObject body) {
        int pageSize = Math.max(1, body.getIntValue("pageSize"));
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(users.size(), pageNum * pageSize); i++) {
            ApiStore.Account user = ApiStore.get().account(users.get(i).getKey());
            if (user != null) {
                JSONObject item = MessageHandlers.person(user);
                item.put("updated", format.format(new Date(users.get(i).getValue())));
                list.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("total", users.size());
        data.put("pageNum", String.valueOf(pageNum));
        data.put("pageSize", String.valueOf(pageSize));
        data.put("list", list);
        return data;
    }
}
