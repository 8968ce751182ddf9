/*
 * Lazily created single instance that keeps one LoginProvider together with the type it was built
 * for. login reuses that provider while the requested type stays the same. A different type
 * releases the old provider and creates a new one through createProvider.
 */
package com.cylalia.buzzee.mine.thirdloginsdk;

import android.app.Activity;
import app.thirdlogin.LoginProvider;

public class TLoginMgr {
    public static TLoginMgr instance = null;
    public LoginProvider loginProvider = null;
    public LoginType loginType = null;

    public static TLoginMgr getInstance() {
        if (instance == null) {
            instance = new TLoginMgr();
        }
        return instance;
    }

    public final LoginProvider createProvider(LoginType loginType) {
        if (loginType == LoginType.Facebook) {
            return new FacebookLogin();
        } else if (loginType == LoginType.Google) {
            return new GoogleLoginProvider();
        }
        // Any other type, including null, gives null, and login then does nothing.
        return null;
    }

    public void login(Activity activity, LoginType loginType, LoginListener listener) {
        // For example, Google followed by Google reuses the provider, while Google followed by
        // Facebook releases the Google provider first.
        if (loginProvider == null || this.loginType != loginType) {
            //有缓存的，但是跟现在关系类型不一样
            if (loginProvider != null) {
                //先释放掉
                loginProvider.release();
                loginProvider = null;
            }
            this.loginType = loginType;
            //创建一个新的
            loginProvider = createProvider(loginType);
        }

        if (loginProvider != null) {
            loginProvider.login(activity, listener);
        }
    }

    public enum LoginType {
        Google,
        Facebook
    }
}
