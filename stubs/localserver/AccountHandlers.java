// API stand-in, accounts: sign-up, logins (ID and password, third party), session renewal, e-mail
// verification, the profile, settings, password change, logout and account deletion.
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountHandlers {

    static final int USERNAME_TAKEN = 50013;
    static final int WRONG_PASSWORD = 10002;
    static final int EMAIL_TAKEN = 50012;
    static final int UNREADABLE = 10004;
    static final int BAD_SIGNATURE = 10005;
    static final int RTOKEN_INVALID = 10006;
    static final int MISSING_FIELD = 10007;
    static final int EMAIL_NOT_VERIFIED = 50016;

    /** An account asked to be deleted is deleted for good after this time. */
    static final long DELETE_GRACE_MS = Long.getLong("buzzee.api.deleteGraceDays", 10L) * 24L * 3600_000L;

    /** Mail sent by this server and not yet confirmed: token to account and address. */
    private static final Map<String, String[]> OUTBOX = new ConcurrentHashMap<>();

    private AccountHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/dpg/login/signup", call -> {
            JSONObject body = call.json();
            String username = required(body, "username");
            String email = required(body, "email");
            String password = ApiCrypto.rsaDecrypt(required(body, "password"));
            if (password == null) {
                throw new ApiServer.ApiError(UNREADABLE, "password could not be read");
            }
            synchronized (ApiStore.get()) {
                if (ApiStore.get().byUsername(username) != null) {
                    throw new ApiServer.ApiError(USERNAME_TAKEN, "username already exists");
                }
                if (ApiStore.get().byEmail(email) != null) {
                    throw new ApiServer.ApiError(EMAIL_TAKEN, "email already registered");
                }
                ApiStore.Account account = ApiStore.get().newAccount();
                // A new account has no user (userId) until its profile is completed (base-info/save).
                account.profile.remove("userId");
                account.username = username;
                account.email = email;
                account.setPassword(password);
                account.language = body.getString("language") == null ? "en" : body.getString("language");
                account.acceptedPolicyVersion = StartHandlers.POLICY_VERSION;
                sendConfirmation(account, call.base);
            }
            return null;
        });
        server.open("/dpg/login/genGtoken", call -> {
            JSONObject body = call.json();
            String username = required(body, "username");
            String encrypted = required(body, "password");
            if (!ApiCrypto.signatureValid(username + "##" + encrypted, body.getString("signature"))) {
                throw new ApiServer.ApiError(BAD_SIGNATURE, "invalid signature");
            }
            String password = ApiCrypto.rsaDecrypt(encrypted);
            ApiStore.Account account = ApiStore.get().byUsername(username);
            if (account == null) {
                account = ApiStore.get().byEmail(username);
            }
            if (account == null || !account.passwordMatches(password)) {
                throw new ApiServer.ApiError(WRONG_PASSWORD, "wrong username or password");
            }
            return loginBean(account, ApiStore.get().openSession(account), call.base);
        });
        server.open("/dpg/login/third-party-login", call -> {
            JSONObject body = call.json();
            String thirdType = required(body, "thirdType");
            String email = body.getString("email");
            String token = body.getString("idToken") != null ? body.getString("idToken") : body.getString("token");
            if (token == null || token.isEmpty()) {
                throw new ApiServer.ApiError(MISSING_FIELD, "token missing");
            }
            // The provider cannot be asked from here: its token (or the e-mail it vouches for) is
            // taken as the user's identity with that provider.
            String thirdId = email != null && !email.isEmpty() ? email : token;
            ApiStore.Account account;
            synchronized (ApiStore.get()) {
                account = ApiStore.get().byThirdParty(thirdType, thirdId);
                if (account == null) {
                    account = ApiStore.get().newAccount();
                    account.profile.remove("userId");
                    account.thirdType = thirdType;
                    account.thirdId = thirdId;
                    account.email = email;
                    // The provider vouched for the sign-in: nothing is left to verify (a Facebook
                    // sign-in brings no e-mail, and the app goes on only with a verified answer).
                    account.emailVerified = true;
                    account.acceptedPolicyVersion = StartHandlers.POLICY_VERSION;
                }
            }
            return loginBean(account, ApiStore.get().openSession(account), call.base);
        });
        server.open("/dpg/login/upgrade-gtoken", call -> {
            ApiStore.Session session = ApiStore.get().renew(call.json().getString("rtoken"));
            if (session == null) {
                throw new ApiServer.ApiError(RTOKEN_INVALID, "rtoken invalid");
            }
            JSONObject tokens = new JSONObject();
            tokens.put("gtoken", session.gtoken);
            tokens.put("rtoken", session.rtoken);
            tokens.put("x", session.x);
            tokens.put("y", session.y);
            return tokens;
        });
        server.open("/dpg/user/check-account", call -> {
            ApiStore.Account account = ApiStore.get().account(ApiCrypto.serviceDecrypt(call.json().getString("accountId")));
            JSONObject state = new JSONObject();
            int deleted = account == null ? 2 : deletingStatus(account);
            state.put("deletedState", deleted);
            state.put("deletedStateDesc", deleted == 2 ? "deleted" : deleted == 1 ? "deleting" : "active");
            JSONObject answer = new JSONObject();
            answer.put("code", 0);
            answer.put("message", "success");
            answer.put("result", true);
            answer.put("data", state);
            return ApiServer.Raw.json(answer);
        });
        server.open("/dpg/mail/confirm", call -> {
            String token = call.query == null ? "" : call.query.replaceFirst("^token=", "");
            String[] mail = OUTBOX.remove(token);
            ApiStore.Account account = mail == null ? null : ApiStore.get().account(mail[0]);
            if (account == null || !mail[1].equalsIgnoreCase(account.email)) {
                throw new ApiServer.ApiError(MISSING_FIELD, "link expired");
            }
            account.emailVerified = true;
            return null;
        });
        // Resend the verification mail, or (update) move the sign-up to another e-mail and mail it there.
        ApiServer.Handler resend = call -> {
            JSONObject body = call.json();
            ApiStore.Account account = call.account();
            if (!account.passwordMatches(ApiCrypto.rsaDecrypt(body.getString("password")))) {
                throw new ApiServer.ApiError(WRONG_PASSWORD, "wrong password");
            }
            String email = ApiCrypto.serviceDecrypt(body.getString("email"));
            if (email == null || email.isEmpty()) {
                throw new ApiServer.ApiError(UNREADABLE, "email could not be read");
            }
            synchronized (ApiStore.get()) {
                ApiStore.Account owner = ApiStore.get().byEmail(email);
                if (owner != null && owner != account) {
                    throw new ApiServer.ApiError(EMAIL_TAKEN, "email already registered");
                }
                if (!email.equalsIgnoreCase(account.email)) {
                    account.email = email;
                    account.emailVerified = false;
                }
            }
            sendConfirmation(account, call.base);
            return verifyState(call, account.emailVerified);
        };
        server.session("/dpg/cf/login/email/resend", resend);
        server.session("/dpg/cf/login/email/update", resend);
        server.session("/dpg/cf/v2/login/email/verify", call -> {
            ApiStore.Account account = call.account();
            String email = ApiCrypto.serviceDecrypt(call.json().getString("email"));
            // The app goes on with any success answer and shows its "not verified" text on an error.
            if (!account.emailVerified || email == null || !email.equalsIgnoreCase(account.email)) {
                throw new ApiServer.ApiError(EMAIL_NOT_VERIFIED, "email not verified");
            }
            return verifyState(call, true);
        });
        server.session("/dpg/cf/user/base-info/query", call -> profile(call.account()));
        server.session("/dpg/cf/settings/view", call -> call.account().settings);
        server.session("/dpg/cf/settings/save", call -> {
            call.account().settings.putAll(call.json());
            return null;
        });
        server.session("/dpg/cf/user/password/update", call -> {
            JSONObject body = call.json();
            ApiStore.Account account = call.account();
            String newPassword = ApiCrypto.rsaDecrypt(body.getString("newPassword"));
            if (!account.passwordMatches(ApiCrypto.rsaDecrypt(body.getString("oldPassword")))) {
                throw new ApiServer.ApiError(WRONG_PASSWORD, "wrong password");
            }
            if (newPassword == null || newPassword.isEmpty()) {
                throw new ApiServer.ApiError(UNREADABLE, "password could not be read");
            }
            account.setPassword(newPassword);
            return null;
        });
        server.session("/dpg/cf/logout", call -> {
            ApiStore.get().closeSession(call.session);
            return null;
        });
        server.session("/dpg/cf/user/delete", call -> {
            ApiStore.Account account = call.account();
            account.deletingStatus = 1;
            account.deletingStatusUpdated = System.currentTimeMillis();
            account.profile.put("deleteReasons", call.json().get("reasons"));
            account.profile.put("deleteComment", call.json().getString("comment"));
            ApiStore.get().closeSessions(account.accountId);
            return null;
        });
    }

    /** 0 active, 1 asked to be deleted, 2 deleted (the grace time has passed). */
    static int deletingStatus(ApiStore.Account account) {
        if (account.deletingStatus == 1 && System.currentTimeMillis() - account.deletingStatusUpdated > DELETE_GRACE_MS) {
            account.deletingStatus = 2;
        }
        return account.deletingStatus;
    }

    private static String required(JSONObject body, String key) throws ApiServer.ApiError {
        String value = body.getString(key);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(MISSING_FIELD, key + " missing");
        }
        return value;
    }

    static JSONObject profile(ApiStore.Account account) {
        JSONObject profile = new JSONObject();
        profile.putAll(account.profile);
        profile.remove("deleteReasons");
        profile.remove("deleteComment");
        return profile;
    }

    /** The e-mail state as UserEmailVerifyBean reads it: the flag, and "vvv" (it encrypted with the session's keys). */
    private static JSONObject verifyState(ApiServer.Call call, boolean verified) {
        JSONObject answer = new JSONObject();
        answer.put("verify", verified);
        answer.put("vvv", ApiCrypto.xyEncrypt(String.valueOf(verified), call.session.x, call.session.y));
        return answer;
    }

    private static void sendConfirmation(ApiStore.Account account, String base) {
        String token = ApiCrypto.randomText(24);
        OUTBOX.put(token, new String[]{account.accountId, account.email});
        ApiStore.get().addLog("mail to " + account.email + ": " + base + "/dpg/mail/confirm?token=" + token);
    }

    private static JSONObject loginBean(ApiStore.Account account, ApiStore.Session session, String base) {
        JSONObject states = new JSONObject();
        states.put("disableStatus", 0);
        states.put("deletingStatus", deletingStatus(account));
        states.put("deletingStatusUpdated", String.valueOf(account.deletingStatusUpdated));
        states.put("userId", account.profile.getString("userId"));
        states.put("nickname", account.profile.getString("nickname"));
        states.put("avatar", account.profile.getString("avatar"));
        JSONObject bean = new JSONObject();
        bean.put("x", session.x);
        bean.put("y", session.y);
        bean.put("gtoken", session.gtoken);
        bean.put("rtoken", session.rtoken);
        bean.put("userEmail", account.email == null ? "" : ApiCrypto.xyEncrypt(account.email, session.x, session.y));
        bean.put("accountId", ApiCrypto.xyEncrypt(account.accountId, session.x, session.y));
        bean.put("verify", account.emailVerified);
        bean.put("vvv", ApiCrypto.xyEncrypt(String.valueOf(account.emailVerified), session.x, session.y));
        bean.put("userStates", states);
        bean.put("openPrePageOne", ApiStore.get().accounts().size() < StartHandlers.WAITLIST_MIN_USERS);
        return bean;
    }
}
