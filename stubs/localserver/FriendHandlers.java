// API stand-in, another user's profile: the profile as the asking user sees it (kept as a visit; our like relation,
// the number of users who like them, whether I have blocked them, their account state, whether they
// show their toys), liking and unliking (ApiStore.Account.likes) and blocking and unblocking (ApiStore.Account.blocks).
package localserver;

import com.alibaba.fastjson.JSONObject;

final class FriendHandlers {

    private FriendHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/discover/otherpeople", call -> {
            ApiStore.Account me = call.account();
            ApiStore.Account other = other(call);
            if (!other.accountId.equals(me.accountId)) {
                other.visitors.put(me.accountId, System.currentTimeMillis());
            }
            JSONObject user = AccountHandlers.profile(other);
            user.put("userId", other.accountId);
            boolean iLike = me.likes.contains(other.accountId);
            boolean likesMe = other.likes.contains(me.accountId);
            // CommonEnum.LikeStatus: 0 stranger, 1 likes me, 2 I like, 4 both
            user.put("likeStatus", iLike && likesMe ? 4 : iLike ? 2 : likesMe ? 1 : 0);
            // 20 once both like each other, 4 when they like me (the chat is open to me), else 0
            user.put("chatStatus", iLike && likesMe ? 20 : likesMe ? 4 : 0);
            int likers = 0;
            for (ApiStore.Account account : ApiStore.get().accounts()) {
                if (account.likes.contains(other.accountId)) {
                    likers++;
                }
            }
            user.put("countLikeHer", likers);
            user.put("isBlackHer", me.blocks.contains(other.accountId) ? 1 : 0);
            user.put("finalState", AccountHandlers.deletingStatus(other) == 2 ? 0 : 1);
            // Whether they show their toys (kept by /dpg/cf/settings/save; on until turned off, as the app's default).
            user.put("showToy", !Boolean.FALSE.equals(other.settings.getBoolean("showToy")));
            return user;
        });
        server.session("/dpg/cf/discover/like-you", call -> {
            ApiStore.Account other = other(call);
            if (call.json().getIntValue("likeStatus") == 1) {
                call.account().likes.add(other.accountId);
            } else {
                call.account().likes.remove(other.accountId);
            }
            return null;
        });
        server.session("/dpg/cf/discover/black-you", call -> {
            ApiStore.Account other = other(call);
            if (call.json().getIntValue("blackStatus") == 1) {
                call.account().blocks.add(other.accountId);
            } else {
                call.account().blocks.remove(other.accountId);
            }
            return null;
        });
    }

    private static ApiStore.Account other(ApiServer.Call call) throws ApiServer.ApiError {
        ApiStore.Account other = ApiStore.get().account(call.json().getString("otherUserId"));
        if (other == null) {
            throw new ApiServer.ApiError(ChatHandlers.NO_SUCH_USER, "no such user");
        }
        return other;
    }
}
