package com.cylalia.buzzee.mine.thirdloginsdk

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import com.blankj.utilcode.util.s_2
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import com.facebook.login.g_2
import com.facebook.login.k_2
import com.facebook.login.l_2
import com.cylalia.buzzee.mine.R
import thirdlogin.LoginProvider
import thirdlogin.LogoutCallback
import app.analytics.h_2
import app.analytics.j_2
import app.analytics.m_2
import java.util.Arrays

/**
 * Login provider that drives the Facebook SDK login and forwards activity results to the SDK's
 * callback manager while a login is set up.
 */
class FacebookLogin : LoginProvider {

    var callbackManager: h_2? = null
    var listener: LoginListener? = null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Does nothing until login() has created a callback manager, so results that arrive before
        // then are dropped.
        callbackManager?.a(requestCode, resultCode, data)
    }

    override fun login(activity: Activity, loginListener: LoginListener) {
        // An empty app id stops the login with only a log line, and the listener is never called.
        if (TextUtils.isEmpty(activity.getString(R.string.facebook_app_id))) {
            s_2.c(
                "FaceBookLogin",
                "A valid Facebook app id must be set in the AndroidManifest.xml or set by calling FacebookSdk.setApplicationId before initializing the sdk."
            )
            return
        }
        m_2.m(activity.getApplicationContext())
        m_2.i = false
        val sdkInstance = m_2.a
        Log.i("FaceBookLogin", " FacebookSdk.getSdkVersion() = 16.0.0")
        // The listener is stored but the SDK callback below is empty, so no code shown here ever
        // calls it.
        listener = loginListener
        callbackManager = CallbackManagerImpl()
        val manager = LoginManager.getInstance()
        val registeredManager = callbackManager
        val facebookCallback: j_2<l_2> = object : j_2<l_2>() {}
        // The cast check must pass before the map lookup, because only CallbackManagerImpl exposes
        // the request-code map.
        if (registeredManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Register the login callback under the login request code
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        val loginCallback = k_2(manager, facebookCallback)
        // Each login replaces any callback already registered under the same request code.
        registeredManager.a.put(requestCode, loginCallback)

        val loginManager = LoginManager.getInstance()
        val permissions: Collection<String> = Arrays.asList("public_profile")
        // Only read permissions are allowed. A publish or manage permission throws instead of
        // starting the login.
        for (permission in permissions) {
            if (LoginManager.j.b(permission)) {
                throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }
        val loginConfig = g_2(permissions, null, 2)
        if (activity is ActivityResultRegistryOwner) {
            Log.w(
                LoginManager.l,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
            )
        }
        val request: LoginClient.Request = loginManager.a(loginConfig)
        loginManager.k(LoginManager.a_2(activity), request)
    }

    override fun logout(activity: Activity, callback: LogoutCallback?) {
        LoginManager.getInstance().f()
    }


    /**
     * Removes the login callback and drops the listener. Calling it twice is harmless because the
     * second call only clears the listener.
     */
    override fun release() {
        if (callbackManager != null) {
            LoginManager.getInstance()
            val registeredManager = callbackManager
            if (registeredManager !is CallbackManagerImpl) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
            val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
            registeredManager.a.remove(requestCode)
            callbackManager = null
        }
        listener = null
    }

}
