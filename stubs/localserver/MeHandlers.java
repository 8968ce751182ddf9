// API stand-in, the Me tab: my base info (/dpg/cf/user/base-info/query, registered after
// AccountHandlers so that this answer is the one served) is my stored profile with the number of
// users who like me (countLikeHer), counted from the likes kept in ApiStore.
package localserver;

import com.alibaba.fastjson.JSONObject;

final class MeHandlers {

    private MeHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/user/base-info/query", call -> {
            JSONObject profile = AccountHandlers.profile(call.account());
            int likers = 0;
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                if (other.likes.contains(call.account().accountId)) {
                    likers++;
                }
            }
            profile.put("countLikeHer", likers);
            return profile;
        });
    }
}
