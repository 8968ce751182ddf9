// Stand-in for Google sign-in (the Google sign-in SDK is not served and can't run here): the app's
// Google provider, signing in with the Google account that the test or the start command picks
// (GoogleLoginProvider.account, else the system property buzzee.google.account). Its id token is
// "google-standin:" + the e-mail, which the stand-in API server takes as that Google account. With
// no account picked it fails as a cancelled Google sign-in does (status 12501).
package com.cylalia.buzzee.mine.thirdloginsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.thirdlogin.LoginProvider;
import app.thirdlogin.LogoutCallback;

public class GoogleLoginProvider implements LoginProvider {
    public static final String TOKEN_PREFIX = "google-standin:";
    /** The Google account (an e-mail) the next sign-in picks; null: the system property, else none. */
    public static String account;

    private LoginListener listener;

    @Override
    public void login(Activity activity, LoginListener loginListener) {
        listener = loginListener;
        String email = account != null ? account : System.getProperty("buzzee.google.account");
        // The answer comes later on the main thread, as the SDK's account picker answers.
        new Handler(Looper.getMainLooper()).post(() -> {
            LoginListener l = listener;
            if (l == null) return;
            if (email == null || email.isEmpty()) {
                l.onLoginFailed("12501: sign-in cancelled");
                return;
            }
            TLoginBean bean = new TLoginBean();
            bean.loginType = TLoginMgr.LoginType.Google;
            bean.email = email;
            bean.userId = Integer.toHexString(email.toLowerCase().hashCode());
            bean.token = TOKEN_PREFIX + email;
            l.onLoginSuccess(bean);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void logout(Activity activity, LogoutCallback callback) {
    }

    @Override
    public void release() {
        listener = null;
    }
}
