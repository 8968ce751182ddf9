// API stand-in, the profile (PROFILE): saving the completed profile (/dpg/cf/user/base-info/save,
// which gives a new account its userId) and changing fields of it (/dpg/cf/user/base-info/update).
// A birthday ("yyyy-MM-dd") also sets the zodiac sign, "constellation" (1 Aquarius .. 12 Capricorn,
// as the app's CommonEnum counts); an update with a birthday answers the new sign as {constellationId}.
// Saved photos make their first one the avatar.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ProfileHandlers {
    /** The day of each month (January first) on which the sign of that month's number begins. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    private ProfileHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/user/base-info/save", call -> {
            ApiStore.Account account = call.account();
            JSONObject fields = fields(call.json());
            account.profile.putAll(fields);
            avatar(account.profile, fields);
            account.profile.put("userId", account.accountId);
            return null;
        });
        server.session("/dpg/cf/user/base-info/update", call -> {
            JSONObject fields = fields(call.json());
            call.account().profile.putAll(fields);
            avatar(call.account().profile, fields);
            if (!fields.containsKey("birthday") || !fields.containsKey("constellation")) {
                return null;
            }
            JSONObject answer = new JSONObject();
            answer.put("constellationId", fields.get("constellation"));
            return answer;
        });
    }

    /** The sent fields less the ids the server keeps, with the sign of a sent birthday. */
    private static JSONObject fields(JSONObject body) {
        body.remove("userId");
        body.remove("shortCode");
        int sign = sign(body.getString("birthday"));
        if (sign > 0) {
            body.put("constellation", sign);
        }
        return body;
    }

    /** The first of the sent photos becomes the avatar. */
    private static void avatar(JSONObject profile, JSONObject fields) {
        JSONArray photos = fields.getJSONArray("photos");
        if (photos != null && !photos.isEmpty()) {
            profile.put("avatar", photos.getString(0));
        }
    }

    /** The sign of a "yyyy-MM-dd" birthday, 0 when it is not one. */
    static int sign(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return 0;
        }
        int month = Integer.parseInt(birthday.substring(5, 7));
        int day = Integer.parseInt(birthday.substring(8, 10));
        if (month < 1 || month > 12) {
            return 0;
        }
        int sign = day >= SIGN_STARTS[month - 1] ? month : month - 1;
        return sign == 0 ? 12 : sign;
    }
}
