// API stand-in, the Discover tab: the filtered list of other users (genders, age range, zodiac signs,
// dating purposes; a page at a time) and the nearby list (users who reported a location, nearest first,
// within buzzee.api.nearbyKm, default 100), from the profiles and locations kept in ApiStore.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DiscoverHandlers {

    /** Ages above 60 are sent as this (the open top of the range). */
    static final int NO_TOP_AGE = 999;

    private DiscoverHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/v3/discover/filter", call -> {
            ApiStore.Account me = call.account();
            JSONObject filter = call.json();
            JSONArray genders = filter.getJSONArray("genders");
            JSONArray ages = filter.getJSONArray("ageRange");
            JSONArray signs = filter.getJSONArray("constellationRange");
            JSONArray purposes = filter.getJSONArray("datingPurposeList");
            boolean otherPurposes = filter.getBooleanValue("seeOtherPurpose");
            List<JSONObject> matching = new ArrayList<>();
            List<JSONObject> others = new ArrayList<>();
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                JSONObject profile = other.profile;
                if (other == me || profile.getString("nickname") == null) {
                    continue;
                }
                if (genders != null && !genders.contains(profile.getIntValue("gender"))) {
                    continue;
                }
                int age = age(profile.getString("birthday"));
                if (ages != null && ages.size() == 2 && age >= 0
                        && (age < ages.getIntValue(0) || (ages.getIntValue(1) != NO_TOP_AGE && age > ages.getIntValue(1)))) {
                    continue;
                }
                int sign = profile.getIntValue("constellation");
                if (signs != null && sign > 0 && !signs.contains(sign)) {
                    continue;
                }
                boolean purposeMatches = purposes == null || purposes.contains(profile.getIntValue("datingPurpose"));
                if (!purposeMatches && !otherPurposes) {
                    continue;
                }
                JSONObject user = card(me, other);
                user.put("nickname", profile.getString("nickname"));
                user.put("joinTimestamp", profile.getLongValue("joinTimestamp"));
                user.put("recommendScore", purposeMatches ? 1f : 0f);
                (purposeMatches ? matching : others).add(user);
            }
            matching.addAll(others);
            int pageSize = Math.max(1, filter.getIntValue("pageSize") == 0 ? 20 : filter.getIntValue("pageSize"));
            int pageNum = Math.max(1, filter.getIntValue("pageNum"));
            int from = Math.min(matching.size(), (pageNum - 1) * pageSize);
            int to = Math.min(matching.size(), from + pageSize);
            JSONObject page = new JSONObject();
            page.put("total", matching.size());
            page.put("pages", (matching.size() + pageSize - 1) / pageSize);
            page.put("pageSize", pageSize);
            page.put("pageNum", pageNum);
            page.put("haveNext", to < matching.size());
            page.put("list", new JSONArray(new ArrayList<>(matching.subList(from, to))));
            return page;
        });
        server.session("/dpg/cf/nearby/report-location", call -> {
            JSONObject body = call.json();
            if (!body.containsKey("latitude") || !body.containsKey("longitude")) {
                throw new ApiServer.ApiError(400, "latitude and longitude are required");
            }
            call.account().location = new double[]{body.getDoubleValue("latitude"), body.getDoubleValue("longitude")};
            return null;
        });
        server.session("/dpg/cf/nearby/list", call -> {
            ApiStore.Account me = call.account();
            JSONArray list = new JSONArray();
            if (me.location == null) {
                return list;
            }
            double radius = Double.parseDouble(System.getProperty("buzzee.api.nearbyKm", "100"));
            List<Object[]> near = new ArrayList<>();
            for (ApiStore.Account other : ApiStore.get().accounts()) {
                if (other == me || other.location == null || other.profile.getString("nickname") == null) {
                    continue;
                }
                double km = kilometres(me.location, other.location);
                if (km <= radius) {
                    near.add(new Object[]{km, other});
                }
            }
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            for (Object[] entry : near) {
                JSONObject profile = ((ApiStore.Account) entry[1]).profile;
                JSONObject user = card(me, (ApiStore.Account) entry[1]);
                user.put("nickName", profile.getString("nickname"));
                user.put("distance", (int) Math.round((Double) entry[0]));
                user.put("recommendScore", 0f);
                list.add(user);
            }
            return list;
        });
    }

    /** The fields a user's card shows in both lists, to me (the chat status as on their profile). */
    static JSONObject card(ApiStore.Account me, ApiStore.Account other) {
        JSONObject profile = other.profile;
        JSONObject user = new JSONObject();
        user.put("userId", profile.getString("userId"));
        user.put("avatar", profile.getString("avatar"));
        JSONArray photos = profile.getJSONArray("photos");
        user.put("cover", photos != null && !photos.isEmpty() ? photos.getString(0) : profile.getString("avatar"));
        user.put("birthday", profile.getString("birthday"));
        user.put("gender", profile.getIntValue("gender"));
        user.put("datingPurpose", profile.getIntValue("datingPurpose"));
        user.put("selfDescription", profile.getString("selfDescription"));
        user.put("chatStatus", FriendHandlers.chatStatus(me, other));
        return user;
    }

    /** Whole years since a birthday written yyyy-MM-dd, as the app writes it; -1 when unknown. */
    static int age(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return -1;
        }
        try {
            Date born = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
            Calendar then = Calendar.getInstance();
            then.setTime(born);
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return years;
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Great-circle distance between two latitude/longitude points. */
    static double kilometres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
