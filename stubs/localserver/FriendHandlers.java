// API stand-in, another user's profile: the profile as the asking user sees it (kept as a visit; our like relation,
// the number of users who like them, whether I have blocked them, their account state, whether they
// show their toys; also settings/query, as the chat asks it), liking and unliking (ApiStore.Account.likes; the liked user is told over the socket,
// dpg_dislike_or_like_you_tc), blocking and unblocking (ApiStore.Account.blocks), and the say-hi count left
// today (say-hi/get: the daily limit less the users said hi to today, ApiStore.Account.saidHi).
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import localserver.socket.SocketServer;

final class FriendHandlers {

    /** How many users an account may say hi to a day (also the app config's sayHiCount). */
    static final int SAY_HI_PER_DAY = Integer.getInteger("buzzee.api.sayHiPerDay", 10);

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
            user.put("chatStatus", chatStatus(me, other));
            int likers = 0;
            for (ApiStore.Account account : ApiStore.get().accounts()) {
                if (account.likes.contains(other.accountId)) {
                    likers++;
                }
            }
            user.put("countLikeHer", likers);
            user.put("isBlackHer", me.blocks.contains(other.accountId) ? 1 : 0);
            user.put("finalState", AccountHandlers.deletingStatus(other) == 2 ? 0 : 1);
            user.put("showToy", showsToys(other));
            return user;
        });
        server.session("/dpg/cf/discover/like-you", call -> {
            ApiStore.Account other = other(call);
            int likeStatus = call.json().getIntValue("likeStatus");
            if (likeStatus == 1) {
                call.account().likes.add(other.accountId);
            } else {
                call.account().likes.remove(other.accountId);
            }
            // The liked user hears of it at once (DislikeOrLikeBean: type 1 a like, else taken back).
            JSONObject notice = new JSONObject();
            notice.put("type", likeStatus);
            notice.put("userId", call.account().accountId);
            SocketServer.toUser(other.accountId, "dpg_dislike_or_like_you_tc", notice);
            return null;
        });
        server.session("/dpg/cf/say-hi/get", call -> {
            LocalDate today = day(System.currentTimeMillis());
            int said = 0;
            for (long when : call.account().saidHi.values()) {
                if (day(when).equals(today)) {
                    said++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("sayHiLeftTimes", Math.max(0, SAY_HI_PER_DAY - said));
            return data;
        });
        // Whether a chat's peer shows their toys (the chat's top bar then names the toy being controlled).
        server.session("/dpg/cf/settings/query", call -> {
            ApiStore.Account other = ApiStore.get().account(call.json().getString("userId"));
            JSONObject data = new JSONObject();
            data.put("showToy", other != null && showsToys(other));
            return data;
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

    /** The other's chat status to me: 20 once both like each other, 4 when they like me (the chat is open to me), else 0. */
    static int chatStatus(ApiStore.Account me, ApiStore.Account other) {
        boolean likesMe = other.likes.contains(me.accountId);
        return likesMe && me.likes.contains(other.accountId) ? 20 : likesMe ? 4 : 0;
    }

    /** Whether the user shows their toys (kept by /dpg/cf/settings/save; on until turned off, as the app's default). */
    private static boolean showsToys(ApiStore.Account account) {
        return !Boolean.FALSE.equals(account.settings.getBoolean("showToy"));
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static ApiStore.Account other(ApiServer.Call call) throws ApiServer.ApiError {
        ApiStore.Account other = ApiStore.get().account(call.json().getString("otherUserId"));
        if (other == null) {
            throw new ApiServer.ApiError(ChatHandlers.NO_SUCH_USER, "no such user");
        }
        return other;
    }
}
