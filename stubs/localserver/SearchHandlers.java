// API stand-in, the user search (DISCO): other users whose nickname holds the searched text (case
// ignored) or whose user id is the text, a page at a time, as the Discover list's cards.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class SearchHandlers {

    private SearchHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/discover/search", call -> {
            ApiStore.Account me = call.account();
            JSONObject body = call.json();
            String text = body.getString("nickname") == null ? "" : body.getString("nickname").trim();
            List<JSONObject> found = new ArrayList<>();
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                JSONObject profile = other.profile;
                String nickname = profile.getString("nickname");
                if (other == me || nickname == null || text.isEmpty()) {
                    continue;
                }
                if (text.equals(profile.getString("userId"))
                        || nickname.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    JSONObject user = DiscoverHandlers.card(me, other);
                    user.put("nickname", nickname);
                    found.add(user);
                }
            }
            int pageSize = Math.max(1, body.getIntValue("pageSize") == 0 ? 20 : body.getIntValue("pageSize"));
            int pageNum = Math.max(1, body.getIntValue("pageNum"));
            int from = Math.min(found.size(), (pageNum - 1) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            JSONObject page = new JSONObject();
            page.put("total", found.size());
            page.put("pageSize", pageSize);
            page.put("pageNum", pageNum);
            page.put("haveNext", to < found.size());
            page.put("list", new JSONArray(new ArrayList<>(found.subList(from, to))));
            return page;
        });
    }
}
