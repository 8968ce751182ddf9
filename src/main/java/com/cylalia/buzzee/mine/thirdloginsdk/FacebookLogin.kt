/*
 * Runs a Facebook read-permission sign-in for the LoginProvider contract and reports the outcome
 * to a LoginListener. login checks the app id string resource and initializes the SDK. It then
 * creates a CallbackManagerImpl, registers a callback under the SDK's login request code, and
 * starts LoginManager with "public_profile" as the only permission. The hosting activity must
 * forward its onActivityResult here, where the stored manager routes the result to LoginManager,
 * which calls the success, cancel or error branch. release unregisters that callback and drops the
 * manager and listener, so login must run again before results are delivered.
 */
package com.cylalia.buzzee.mine.thirdloginsdk

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import com.blankj.utilcode.util.LogUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginConfiguration
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.cylalia.buzzee.mine.R
import app.thirdlogin.LoginProvider
import app.thirdlogin.LogoutCallback
import java.util.Arrays

class FacebookLogin : LoginProvider {

    /**
     * Created fresh on each login and cleared by release; while it is null, onActivityResult does
     * nothing.
     */
    var callbackManager: CallbackManager? = null
    /**
     * The SDK callback reads this field when the result arrives, not the login parameter, so
     * clearing it in release drops late results.
     */
    var listener: LoginListener? = null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The manager acts only on request codes with a registered callback, which here is the
        // login code registered in login.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun login(activity: Activity, loginListener: LoginListener) {
        // An empty resource stops the sign-in before any SDK call, and the listener is never told.
        if (TextUtils.isEmpty(activity.getString(R.string.facebook_app_id))) {
            LogUtils.i(
                "FaceBookLogin",
                "A valid Facebook app id must be set in the AndroidManifest.xml or set by calling FacebookSdk.setApplicationId before initializing the sdk."
            )
            return
        }
        FacebookSdk.sdkInitialize(activity.getApplicationContext())
        FacebookSdk.setIsDebugEnabled(false)
        val sdkInstance = FacebookSdk
        Log.i("FaceBookLogin", " FacebookSdk.getSdkVersion() = 16.0.0")
        listener = loginListener
        callbackManager = CallbackManagerImpl()
        val manager = LoginManager.getInstance()
        val registeredManager = callbackManager
        // The SDK's answer goes to the listener: the token and user id on success, a message else.
        val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
            // userId and token both come from the result's access token; no email is set for
            // Facebook, and LoginActivity sends none for it.
            override fun onSuccess(result: LoginResult) {
                val bean = TLoginBean()
                bean.loginType = TLoginMgr.LoginType.Facebook
                bean.userId = result.accessToken.userId
                bean.token = result.accessToken.token
                listener?.onLoginSuccess(bean)
            }

            override fun onCancel() {
                // A cancel is reported as a failure with the literal message "cancel", which
                // LoginActivity shows as a toast.
                listener?.onLoginFailed("cancel")
            }

            override fun onError(error: FacebookException) {
                // Falls back to toString when the exception has no message, so the listener always
                // gets non-null text.
                listener?.onLoginFailed(error.message ?: error.toString())
            }
        }
        // registerCallback exists only on CallbackManagerImpl; the manager was just created as
        // one, so this throw is not reached from login.
        if (registeredManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Register the login callback under the login request code
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        // Passes the raw result code and intent to LoginManager, which turns them into a
        // LoginResult and calls facebookCallback.
        val loginCallback = CallbackManagerImpl.Callback { resultCode, data -> manager.onActivityResult(resultCode, data, facebookCallback) }
        registeredManager.registerCallback(requestCode, loginCallback)

        val loginManager = LoginManager.getInstance()
        // Adding a publish permission here would make the loop below throw before any login UI
        // opens.
        val permissions: Collection<String> = Arrays.asList("public_profile")
        for (permission in permissions) {
            if (LoginManager.isPublishPermission(permission)) {
                throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }
        val loginConfig = LoginConfiguration(permissions)
        // Only logs a warning; the login still relies on onActivityResult being forwarded either
        // way.
        if (activity is ActivityResultRegistryOwner) {
            Log.w(
                LoginManager::class.java.toString(),
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
            )
        }
        // The outcome returns later through onActivityResult, not from this call.
        loginManager.logIn(activity, loginConfig)
    }

    /**
     * Signs out through the SDK only; the registered callback and listener stay until release.
     */
    override fun logout(activity: Activity, callback: LogoutCallback?) {
        LoginManager.getInstance().logOut()
    }


    /**
     * A second call finds callbackManager null and only clears the listener.
     */
    override fun release() {
        if (callbackManager != null) {
            LoginManager.getInstance()
            val registeredManager = callbackManager
            if (registeredManager !is CallbackManagerImpl) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
            val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
            // Uses the same request code as login, so the callback registered there is the one
            // removed.
            registeredManager.unregisterCallback(requestCode)
            callbackManager = null
        }
        listener = null
    }

}
