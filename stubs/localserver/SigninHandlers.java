// API stand-in, sign-in extras: the forgotten-password mail (printed, as mail can't be had) and its
// reset page, and cancelling an account's pending deletion by signing in again.
package localserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SigninHandlers {

    static final int NO_SUCH_EMAIL = 10008;

    /** Password-reset mails not yet used: token to account. */
    private static final Map<String, String> RESETS = new ConcurrentHashMap<>();

    private SigninHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/dpg/login/forget-password", call -> {
            String email = ApiCrypto.serviceDecrypt(call.json().getString("email"));
            ApiStore.Account account = email == null ? null : ApiStore.get().byEmail(email);
            if (account == null) {
                throw new ApiServer.ApiError(NO_SUCH_EMAIL, "no account with this e-mail");
            }
            String token = ApiCrypto.randomText(24);
            RESETS.put(token, account.accountId);
            // The reset link is only added to the server log, while the real service mails it to
            // the account's address, so nothing reaches an inbox here.
            ApiStore.get().addLog("mail to " + account.email + ": reset the password of " + account.username
                    + " at " + call.base + "/dpg/mail/reset-password?token=" + token);
            return null;
        });
        // The mailed page: opened with the new password (&password=…), it sets it, once per mail.
        server.open("/dpg/mail/reset-password", call -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : (call.query == null ? "" : call.query).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String password = query.get("password");
            ApiStore.Account account = password == null || password.isEmpty() ? null
                    : ApiStore.get().account(RESETS.remove(query.getOrDefault("token", "")));
            if (account == null) {
                throw new ApiServer.ApiError(AccountHandlers.MISSING_FIELD, "link expired or no password");
            }
            account.setPassword(password);
            return null;
        });
        server.session("/dpg/cf/user/cancel-delete", call -> {
            ApiStore.Account account = call.account();
            account.deletingStatus = 0;
            account.deletingStatusUpdated = System.currentTimeMillis();
            return null;
        });
    }
}
