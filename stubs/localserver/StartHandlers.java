// API stand-in, the start of the app: its config, feature flags, dictionaries (genders, interests,
// languages, locations, sensitive words), the wait-list page, policy versions and pages, translations
// and log uploads. (The socket server's address, /dpg/cf/user/sUrl/get, is served by socket.SocketServer.)
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class StartHandlers {

    /** The policy version in force; accounts accept it at sign-up or through user-accept-policy. */
    static final int POLICY_VERSION = Integer.getInteger("buzzee.api.policyVersion", 1);
    /** With fewer registered users than this, the wait-list page is shown. */
    static final int WAITLIST_MIN_USERS = Integer.getInteger("buzzee.api.waitlistMinUsers", 0);

    private static final String PRIVACY_PAGE = "/oss3/dpg/privacy/privacy-policy.html";
    private static final String TERMS_PAGE = "/oss3/dpg/privacy/terms-conditions.html";

    private static final List<String> SENSITIVE_WORDS = Arrays.asList("scam", "wire money", "bank account");
    private static final String[][] LANGUAGES = {{"1", "English"}, {"2", "Deutsch"}, {"3", "Español"}, {"4", "Français"}};
    private static final String[][] LOCATIONS = {{"1", "United States"}, {"2", "United Kingdom"}, {"3", "Germany"}, {"4", "France"}};
    private static final String[] GENDER_TAGS_MALE = {"Man", "Trans man"};
    private static final String[] GENDER_TAGS_FEMALE = {"Woman", "Trans woman"};
    private static final String[] GENDER_TAGS_NON_BINARY = {"Non-binary", "Genderfluid"};
    private static final String[] ORIENTATIONS = {"Straight", "Gay", "Lesbian", "Bisexual"};
    /** Interest groups (the first word) and their tags; the app's pickers show one tab per group. */
    private static final String[][] INTERESTS = {
            {"Lifestyle", "Travel", "Cooking", "Fitness", "Pets", "Fashion", "Photography"},
            {"Entertainment", "Music", "Movies", "Games", "Books", "Anime", "Dancing"},
            {"Sports", "Football", "Basketball", "Tennis", "Swimming", "Yoga", "Hiking"}};

    private StartHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/dpg/common/app-config.json", call -> {
            JSONObject config = new JSONObject();
            config.put("modulus", ApiCrypto.RSA_MODULUS);
            config.put("exponent", ApiCrypto.RSA_EXPONENT);
            config.put("resourceDomain", call.base);
            config.put("sayHiCount", FriendHandlers.SAY_HI_PER_DAY);
            config.put("privacyUrl", call.base + PRIVACY_PAGE);
            config.put("termsUrl", call.base + TERMS_PAGE);
            return config;
        });
        // The policy pages this server hands out (app config, policy check): a plain page each.
        server.open(PRIVACY_PAGE, call -> page("Privacy Policy"));
        server.open(TERMS_PAGE, call -> page("Terms and Conditions"));
        server.open("/wear/log/featuresConfig", call -> {
            JSONObject features = new JSONObject();
            // Log kinds this server takes: logsNewV2 yes, crash files no.
            features.put("logsNewV2", 1);
            features.put("crashFile", 0);
            return features;
        });
        server.open("/wear/logsNewV2", call -> {
            ApiStore.get().addLog(call.text());
            return null;
        });
        server.open("/date-web-api/appTranslation/social/getLang", call -> {
            // The languages whose texts are newer than the app's copy (the app sends its versions).
            JSONObject have = call.json().getJSONObject("lang");
            JSONObject versions = new JSONObject();
            JSONObject texts = new JSONObject();
            for (java.util.Map.Entry<String, JSONObject> entry : ApiStore.get().translations.entrySet()) {
                long version = entry.getValue().getLongValue("version");
                if (have == null || version > have.getLongValue(entry.getKey())) {
                    versions.put(entry.getKey(), version);
                    texts.put(entry.getKey(), entry.getValue().getJSONObject("texts").toJSONString());
                }
            }
            JSONObject data = new JSONObject();
            data.put("version", versions);
            data.put("lang", texts);
            JSONObject answer = new JSONObject();
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("data", data);
            return ApiServer.Raw.json(answer);
        });
        server.open("/dpg/common/language-config", call -> {
            JSONArray list = new JSONArray();
            for (String[] language : LANGUAGES) {
                JSONObject item = new JSONObject();
                item.put("id", Integer.parseInt(language[0]));
                item.put("en", language[1]);
                list.add(item);
            }
            return list;
        });
        server.open("/dpg/common/location-config", call -> {
            JSONArray list = new JSONArray();
            for (String[] location : LOCATIONS) {
                JSONObject names = new JSONObject();
                names.put("en", location[1]);
                JSONObject item = new JSONObject();
                item.put("id", Integer.parseInt(location[0]));
                item.put("multilingualEntity", names);
                list.add(item);
            }
            return list;
        });
        server.open("/dpg/common/sensitive-words-list", call -> {
            StringBuilder reg = new StringBuilder();
            for (String word : SENSITIVE_WORDS) {
                reg.append(reg.length() == 0 ? "" : "|").append(java.util.regex.Pattern.quote(word));
            }
            JSONObject bean = new JSONObject();
            bean.put("reg", "(?i)(" + reg + ")");
            bean.put("words", SENSITIVE_WORDS);
            return bean;
        });
        server.open("/dpg/dict/gender-config/query", call -> {
            JSONObject config = new JSONObject();
            config.put("male", dictionary(GENDER_TAGS_MALE, 100));
            config.put("female", dictionary(GENDER_TAGS_FEMALE, 200));
            config.put("nonBinary", dictionary(GENDER_TAGS_NON_BINARY, 300));
            config.put("sexOrientation", dictionary(ORIENTATIONS, 400));
            return config;
        });
        server.open("/dpg/dict/interest/query", call -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < INTERESTS.length; i++) {
                JSONObject item = new JSONObject();
                item.put("dictId", 500 + i);
                item.put("dictValue", INTERESTS[i][0]);
                item.put("sortOrder", i);
                JSONArray child = new JSONArray();
                for (int j = 1; j < INTERESTS[i].length; j++) {
                    JSONObject tag = new JSONObject();
                    tag.put("dictId", 600 + 10 * i + j);
                    tag.put("dictValue", INTERESTS[i][j]);
                    tag.put("sortOrder", j);
                    tag.put("parentId", String.valueOf(500 + i));
                    tag.put("child", new JSONArray());
                    child.add(tag);
                }
                item.put("child", child);
                list.add(item);
            }
            return list;
        });
        server.open("/dpg/prepage/info", call -> {
            int count = ApiStore.get().accounts().size();
            JSONArray users = new JSONArray();
            for (ApiStore.Account account : ApiStore.get().accounts()) {
                String avatar = account.profile.getString("avatar");
                if (avatar != null && users.size() < 6) {
                    JSONObject user = new JSONObject();
                    user.put("avatarsUrl", avatar);
                    users.add(user);
                }
            }
            JSONObject page = new JSONObject();
            page.put("userCount", count);
            page.put("prePageOne", count < WAITLIST_MIN_USERS);
            page.put("users", users);
            return page;
        });
        server.session("/dpg/cf/protocol/check-version-update", call -> {
            boolean outdated = call.account().acceptedPolicyVersion < POLICY_VERSION;
            JSONObject policy = new JSONObject();
            policy.put("privacy_policy", outdated);
            policy.put("privacy_url", call.base + PRIVACY_PAGE);
            policy.put("terms_and_conditions", outdated);
            policy.put("terms_url", call.base + TERMS_PAGE);
            return policy;
        });
        server.session("/dpg/cf/protocol/user-accept-policy", call -> {
            JSONArray keys = call.json().getJSONArray("policyKeys");
            if (keys != null && keys.contains("privacy_policy") && keys.contains("terms_and_conditions")) {
                call.account().acceptedPolicyVersion = POLICY_VERSION;
            }
            return null;
        });
    }

    private static ApiServer.Raw page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>A placeholder page of the local stand-in server.</p></body></html>";
        return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONArray dictionary(String[] values, int firstId) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < values.length; i++) {
            JSONObject item = new JSONObject();
            item.put("id", firstId + i);
            item.put("value", values[i]);
            item.put("sort", i);
            list.add(item);
        }
        return list;
    }
}
