package app.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.cylalia.buzzee.mine.thirdloginsdk.LoginListener;

/** One third-party sign-in (Google, Facebook) as TLoginMgr drives it. */
public interface LoginProvider {
    void login(Activity activity, LoginListener loginListener);

    /**
     * Forwarded from the host activity so that the provider can finish a sign-in it started.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logout(Activity activity, LogoutCallback callback);

    void release();
}
