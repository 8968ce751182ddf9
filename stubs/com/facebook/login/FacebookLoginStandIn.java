// Stand-in for the Facebook login page (a Facebook sign-in can't happen here): answers the login that
// the served SDK started (the Intent it sent to FacebookActivity) for the account that the test or the
// start command chooses, as the login page would: the result Intent carries an access token
// "facebook-standin:" + user id for that user. Hand it back as that activity's result
// (Robolectric: shadowOf(activity).receiveResult(loginIntent, RESULT_OK, answer)); the app's own
// sign-in code then runs on to its server call.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

public final class FacebookLoginStandIn {
    public static final String TOKEN_PREFIX = "facebook-standin:";

    private FacebookLoginStandIn() {
    }

    private static LoginClient.Request request(Intent loginIntent) {
        Bundle bundle = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        return bundle == null ? null : bundle.getParcelable(LoginFragment.EXTRA_REQUEST);
    }

    /** The login page's answer: signed in as userId with the permissions asked for. */
    public static Intent answer(Intent loginIntent, String userId) {
        LoginClient.Request request = request(loginIntent);
        AccessToken token = new AccessToken(TOKEN_PREFIX + userId, request.getApplicationId(), userId,
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token));
    }

    /** The login page's answer when the user backs out. */
    public static Intent cancel(Intent loginIntent) {
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createCancelResult(request(loginIntent), "User canceled log in."));
    }
}
