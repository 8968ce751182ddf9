// API stand-in, moments: publishing, showing, changing the visible range of and deleting a moment, the moments tab's list, a user's
// own moments and the reactions (like, clap, heart). Moments are kept in ApiStore.moments; a moment shows
// to its author, and to the users its author likes (visible range 1) or likes back (range 2), not to
// those who blocked the author; on the
// author's profile, to those who like the author (range 1) or are liked back (range 2). A reaction
// to another's moment is a notice to its author (ApiStore.momentNotices): unread count, list, read;
// the author's sockets are sent it as dpg_someone_attitude_your_moment_tc.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import localserver.socket.SocketServer;

final class MomentHandlers {

    /** The app's code for a reaction to a moment that is gone (COMMENT_ERROR_MOMENT_DELETE). */
    static final int MOMENT_DELETED = 50501;
    /** Reaction types as the app sends them (attitudeType) and the counts they make. */
    private static final String[] COUNTS = {null, "likeNum", "clapNum", "heartNum"};
    private static final String[] MINE = {null, "hasMyLike", "hasMyClap", "hasMyHeart"};

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private MomentHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/sm/publish-moment", call -> {
            JSONObject body = call.json();
            JSONObject moment = new JSONObject();
            moment.put("momentId", IDS.incrementAndGet());
            moment.put("userId", call.account().accountId);
            moment.put("publishTimestamp", System.currentTimeMillis());
            moment.put("visibleRange", body.getIntValue("visibleRange"));
            for (String key : new String[]{"bigImageUrl", "smallImageUrl", "mixImageUrl", "centerXScale", "centerYScale"}) {
                moment.put(key, body.getString(key) == null ? "" : body.getString(key));
            }
            JSONObject reactions = new JSONObject();
            for (int type = 1; type < COUNTS.length; type++) {
                reactions.put(String.valueOf(type), new JSONArray());
            }
            moment.put("reactions", reactions);
            ApiStore.get().moments.add(moment);
            JSONObject answer = new JSONObject();
            answer.put("momentId", moment.getLongValue("momentId"));
            return answer;
        });
        server.session("/dpg/cf/sm/moments-list", call -> page(call, null));
        server.session("/dpg/cf/sm/moments-list-in-other-home", call -> page(call, call.json().getString("selectUserId")));
        server.session("/dpg/cf/sm/view-moment", call -> {
            JSONObject moment = find(call.json().getLongValue("momentId"));
            if (moment == null || !visible(moment, call.account())) {
                throw new ApiServer.ApiError(MOMENT_DELETED, "the moment has been deleted");
            }
            return shown(moment, call.account());
        });
        server.session("/dpg/cf/sm/delete-my-moment", call -> {
            JSONObject moment = find(call.json().getLongValue("momentId"));
            if (moment == null || !call.account().accountId.equals(moment.getString("userId"))) {
                throw new ApiServer.ApiError(MOMENT_DELETED, "the moment has been deleted");
            }
            ApiStore.get().moments.remove(moment);
            return new JSONObject();
        });
        server.session("/dpg/cf/sm/change-visible-range", call -> {
            JSONObject moment = find(call.json().getLongValue("momentId"));
            if (moment == null || !call.account().accountId.equals(moment.getString("userId"))) {
                throw new ApiServer.ApiError(MOMENT_DELETED, "the moment has been deleted");
            }
            moment.put("visibleRange", call.json().getIntValue("visibleRange"));
            return new JSONObject();
        });
        server.session("/dpg/cf/sm/star-moment", call -> {
            JSONObject body = call.json();
            int type = body.getIntValue("attitudeType");
            if (type < 1 || type >= COUNTS.length) {
                throw new ApiServer.ApiError(AccountHandlers.MISSING_FIELD, "unknown attitudeType");
            }
            JSONObject moment = find(body.getLongValue("momentId"));
            if (moment == null || !visible(moment, call.account())) {
                throw new ApiServer.ApiError(MOMENT_DELETED, "the moment has been deleted");
            }
            JSONArray who = moment.getJSONObject("reactions").getJSONArray(String.valueOf(type));
            String me = call.account().accountId;
            synchronized (who) {
                who.remove(me);
                ApiStore.get().momentNotices.removeIf(n -> n.getLongValue("momentId") == moment.getLongValue("momentId")
                        && n.getIntValue("attitudeType") == type && me.equals(n.getString("attitudeUserId")));
                if (body.getIntValue("attitudeStatus") == 1) {
                    who.add(me);
                    if (!me.equals(moment.getString("userId"))) {
                        JSONObject notice = new JSONObject();
                        notice.put("attitudeId", IDS.incrementAndGet());
                        notice.put("momentId", moment.getLongValue("momentId"));
                        notice.put("userId", moment.getString("userId"));
                        notice.put("attitudeType", type);
                        notice.put("attitudeTimestamp", System.currentTimeMillis());
                        notice.put("attitudeUserId", me);
                        notice.put("haveRead", false);
                        ApiStore.get().momentNotices.add(notice);
                        // The author's app hears of it while it runs (CommentNoticeHandler).
                        SocketServer.toUser(moment.getString("userId"), "dpg_someone_attitude_your_moment_tc", notice);
                    }
                }
            }
            return new JSONObject();
        });
        server.session("/dpg/cf/sm/moments-unread", call -> {
            int unread = 0;
            for (JSONObject notice : notices(call.account())) {
                unread += notice.getBooleanValue("haveRead") ? 0 : 1;
            }
            JSONObject answer = new JSONObject();
            answer.put("unreadCount", unread);
            return answer;
        });
        server.session("/dpg/cf/sm/moments-notify-list", call -> {
            JSONObject body = call.json();
            long maxId = body.getLongValue("maxAttitudeId");
            int pageNum = Math.max(1, body.getIntValue("pageNum"));
            int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject notice : notices(call.account())) {
                if (maxId <= 0 || notice.getLongValue("attitudeId") <= maxId) {
                    mine.add(0, notice);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                list.add(noticeShown(mine.get(i)));
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            answer.put("pageNum", pageNum);
            answer.put("pageSize", pageSize);
            answer.put("total", mine.size());
            answer.put("pages", (mine.size() + pageSize - 1) / pageSize);
            return answer;
        });
        server.session("/dpg/cf/sm/moment-notify-set-read", call -> {
            long attitudeId = call.json().getLongValue("attitudeId");
            for (JSONObject notice : notices(call.account())) {
                if (notice.getLongValue("attitudeId") == attitudeId) {
                    notice.put("haveRead", true);
                }
            }
            return new JSONObject();
        });
        server.session("/dpg/cf/sm/moments-notify-all-set-read", call -> {
            for (JSONObject notice : notices(call.account())) {
                notice.put("haveRead", true);
            }
            return new JSONObject();
        });
    }

    /**
     * One page (pageNum, pageSize) of the moments the asker may see, newest first; of one user's profile if
     * given, as FriendDetailsActivity reads it: who likes the user sees their moments of range 1, and of
     * range 2 once liked back; to anyone else the section is a teaser, so they get the moments without
     * their pictures.
     */
    private static JSONObject page(ApiServer.Call call, String userId) {
        JSONObject body = call.json();
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
        ApiStore.Account asker = call.account();
        ApiStore.Account author = userId == null ? null : ApiStore.get().account(userId);
        boolean teaser = author != null && author != asker && !asker.likes.contains(author.accountId);
        List<JSONObject> seen = new ArrayList<>();
        List<JSONObject> all = ApiStore.get().moments;
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject moment = all.get(i);
            if (userId == null ? visible(moment, asker)
                    : userId.equals(moment.getString("userId")) && (teaser || onProfile(moment, author, asker))) {
                seen.add(moment);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(seen.size(), pageNum * pageSize); i++) {
            JSONObject shown = shown(seen.get(i), asker);
            if (teaser) {
                for (String key : new String[]{"bigImageUrl", "smallImageUrl", "mixImageUrl"}) {
                    shown.put(key, "");
                }
            }
            list.add(shown);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        answer.put("pageNum", pageNum);
        answer.put("pageSize", pageSize);
        answer.put("total", seen.size());
        answer.put("pages", (seen.size() + pageSize - 1) / pageSize);
        return answer;
    }

    private static boolean visible(JSONObject moment, ApiStore.Account asker) {
        ApiStore.Account author = ApiStore.get().account(moment.getString("userId"));
        if (author == null) {
            return false;
        }
        if (author == asker) {
            return true;
        }
        // A user I blocked is one I don't see any more (the app drops their moments from the feed at once).
        if (asker.blocks.contains(author.accountId)) {
            return false;
        }
        boolean liked = author.likes.contains(asker.accountId);
        return moment.getIntValue("visibleRange") == 2 ? liked && asker.likes.contains(author.accountId) : liked;
    }

    /** Range 1 shows on the author's profile to those who like the author, range 2 to those liked back too. */
    private static boolean onProfile(JSONObject moment, ApiStore.Account author, ApiStore.Account asker) {
        if (author == asker) {
            return true;
        }
        boolean likes = asker.likes.contains(author.accountId);
        return moment.getIntValue("visibleRange") == 2 ? likes && author.likes.contains(asker.accountId) : likes;
    }

    /** The moment as the app reads it (Moment): the author's name and avatar, the counts and the asker's own reactions. */
    private static JSONObject shown(JSONObject moment, ApiStore.Account asker) {
        JSONObject shown = new JSONObject();
        shown.putAll(moment);
        shown.remove("reactions");
        ApiStore.Account author = ApiStore.get().account(moment.getString("userId"));
        shown.put("nickname", author.profile.getString("nickname") == null ? "" : author.profile.getString("nickname"));
        shown.put("avatar", author.profile.getString("avatar") == null ? "" : author.profile.getString("avatar"));
        JSONObject reactions = moment.getJSONObject("reactions");
        for (int type = 1; type < COUNTS.length; type++) {
            JSONArray who = reactions.getJSONArray(String.valueOf(type));
            synchronized (who) {
                shown.put(COUNTS[type], who.size());
                shown.put(MINE[type], who.contains(asker.accountId));
            }
        }
        return shown;
    }

    /** The notices of reactions to the account's moments, oldest first. */
    private static List<JSONObject> notices(ApiStore.Account account) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject notice : ApiStore.get().momentNotices) {
            if (account.accountId.equals(notice.getString("userId"))) {
                mine.add(notice);
            }
        }
        return mine;
    }

    /** A notice as the app reads it (Comment): the moment's pictures, or beenDeletedMoment, and who reacted. */
    private static JSONObject noticeShown(JSONObject notice) {
        JSONObject shown = new JSONObject();
        shown.putAll(notice);
        JSONObject moment = find(notice.getLongValue("momentId"));
        shown.put("beenDeletedMoment", moment == null);
        for (String key : new String[]{"bigImageUrl", "smallImageUrl", "mixImageUrl", "centerXScale", "centerYScale"}) {
            shown.put(key, moment == null ? "" : moment.getString(key));
        }
        ApiStore.Account who = ApiStore.get().account(notice.getString("attitudeUserId"));
        String nickname = who == null ? null : who.profile.getString("nickname");
        String avatar = who == null ? null : who.profile.getString("avatar");
        shown.put("attitudeNickname", nickname == null ? "" : nickname);
        shown.put("attitudeAvatar", avatar == null ? "" : avatar);
        return shown;
    }

    private static JSONObject find(long momentId) {
        for (JSONObject moment : ApiStore.get().moments) {
            if (moment.getLongValue("momentId") == momentId) {
                return moment;
            }
        }
        return null;
    }
}
