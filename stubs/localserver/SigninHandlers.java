// API stand-in, sign-in extras: the forgotten-password mail (printed, as mail can't be had) and
// cancelling an account's pending deletion by signing in again.
package localserver;

final class SigninHandlers {

    static final int NO_SUCH_EMAIL = 10008;

    private SigninHandlers() {
    }

    static void register(ApiServer server) {
        server.open("/dpg/login/forget-password", call -> {
            String email = ApiCrypto.serviceDecrypt(call.json().getString("email"));
            ApiStore.Account account = email == null ? null : ApiStore.get().byEmail(email);
            if (account == null) {
                throw new ApiServer.ApiError(NO_SUCH_EMAIL, "no account with this e-mail");
            }
            ApiStore.get().addLog("mail to " + account.email + ": reset the password of " + account.username
                    + " at " + call.base + "/dpg/mail/reset-password?token=" + ApiCrypto.randomText(24));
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
