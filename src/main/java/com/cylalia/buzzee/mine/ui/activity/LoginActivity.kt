/*
 * Shows the third-party sign-in screen and sends a successful Facebook or Google result to the
 * server. initData adjusts the status bar, then gives the sign-in view a listener whose success
 * branch builds a request map and posts it to the third-party login endpoint with LoginPresenter's
 * model. initView sizes the layout, starts the animation and requests the sensitive-word list.
 * Result intents from the provider SDKs reach TLoginMgr's current provider through
 * onActivityResult. The presenter later calls onLoginFinished or onLoginError, which choose the
 * next screen or run the account-state check, and onExit releases the provider.
 */
package com.cylalia.buzzee.mine.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.databinding.ActivityLoginBinding
import com.cylalia.buzzee.mine.presenter.LoginCallback
import com.cylalia.buzzee.mine.presenter.LoginStatusCallback
import com.cylalia.buzzee.mine.presenter.LoginPresenter
import com.cylalia.buzzee.mine.presenter.SensitiveWordCallback
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginBean
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginMgr
import com.cylalia.buzzee.mine.thirdloginsdk.LoginListener
import com.cylalia.buzzee.mine.thirdloginsdk.GoogleLoginProvider
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import java.lang.reflect.Field
import java.util.HashMap
import app.ui.listener.ActionClickListener
import contract.LoginView
import app.chat3.ActionLogger as EventLogger
import app.chat3.Router
import env.EnvironmentUtils
import mine.callbacks.LoginCallback as LoginStateCallback
import app.network.callback.ThirdLoginCallback
import mvp.MvpPresenter
import app.startup2.AppNavigator
import app.config.UserApi
import app.network.callback.ResponseForwardCallback
import account.UserStateChecker
import app.callback3.DebouncedClickListener

@Route(path = "/mine/ui/activity/LoginActivity")
class LoginActivity : MVPBaseActivity(), LoginView {
    var state =
        DEFAULT_STATE

    /**
     * The Bundle overload is left empty; all setup is done in the no-argument initData.
     */
    override fun initData(bundle: Bundle?) {}
    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {
        // Clear the dark status bar flag on MIUI
        val context = window.javaClass
        // On systems without this class the lookup throws and the empty catch skips the block, so
        // the Meizu block below still runs.
        try {
            val aClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = aClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")

            val darkModeFlag = field.getInt(aClass)
            val extraFlagField = context.getMethod(
                "setExtraFlags",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            extraFlagField.invoke(window, 0, darkModeFlag)
        } catch (ignored: Exception) {
        }
        // Clear the dark status bar icon flag on Meizu
        try {
            val lp = window.attributes
            val darkFlag: Field = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            // Clears only that bit: with meizuFlags 0b1010 and bit 0b0010, value becomes 0b1000
            // and the other bits stay.
            value = value and bit.inv()
            meizuFlags.setInt(lp, value)
            // Reassigning the attributes is what makes the window apply the edited params;
            // changing lp alone would not.
            window.attributes = lp
        } catch (ignored: Exception) {
        }
        // From API 23 the layout extends under the status bar; the assignment replaces any other
        // systemUiVisibility flags set before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        (binding as ActivityLoginBinding).viewTLogin.setLoginListener(object : ThirdLoginListener {
            override fun onLoginFailed(msg: String) {
                // The loading indicator is hidden before the message shows, for the "cancel" case
                // too.
                hideLoading()
                // Messages containing "12500" are replaced by a string resource; every other
                // message, such as "cancel", is shown unchanged.
                ToastUtils.showShort(
                    if (msg.contains("12500")) f0_2.a(
                        R.string.login_toast4
                    ) else msg
                )
            }

            // A new attempt starts from a signed-out Google client, so its account choice shows again.
            override fun resetGoogleLogin() {
                (TLoginMgr.getInstance().loginProvider as? GoogleLoginProvider)?.logout(this@LoginActivity, null)
            }

            // Both providers send uid and thirdType; Facebook adds token and applicationId, while
            // Google sends its token as idToken plus the email.
            override fun onLoginSuccess(loginBean: TLoginBean) {
                val loginPresenter = presenter as LoginPresenter
                val loginModel = loginPresenter.model
                val callback = LoginCallback(loginPresenter)
                val map = HashMap<String, Any?>()
                map["uid"] = loginBean.userId
                val loginType = loginBean.loginType
                if (loginType == TLoginMgr.LoginType.Facebook) {
                    // Read from the top activity's resources; it is the same resource
                    // FacebookLogin requires to be non-empty before signing in.
                    val applicationId = ActivityUtils.getTopActivity().getString(R.string.facebook_app_id)
                    map["token"] = loginBean.token
                    map["applicationId"] = applicationId
                    map["thirdType"] = "Facebook"
                } else if (loginType == TLoginMgr.LoginType.Google) {
                    map["idToken"] = loginBean.token
                    map["thirdType"] = "Google"
                    map["email"] = loginBean.email
                }
                // Only the parameter names are logged so tokens stay out of the log
                LogUtils.d("LoginModel", " params = ${map.keys}")
                // The response handling gets the model, a LoginCallback bound to the presenter and
                // the original bean.
                NetworkUtil.getInstance()
                    .executePostAllRaw("/dpg/login/third-party-login", map, ThirdLoginCallback(loginModel, callback, loginBean))
            }
        })
        (binding as ActivityLoginBinding).llNavToIdLogin.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Logs event Y0001 with a two-argument bean, then routes to the ID login screen.
                EventLogger.LoggerHolder.instance.logEvent("Y0001", LogLoginBean("login in", "northwind"))
                Router.navigate(this@LoginActivity, "/mine/ui/activity/IDLoginActivity")
            }
        })
    }


    override fun initView() {
        (binding as ActivityLoginBinding).btnLogin.text = f0_2.a(
            R.string.login_select_botton4
        )
        (binding as ActivityLoginBinding).loginVideo.setImageAssetsFolder("images/")
        (binding as ActivityLoginBinding).loginVideo.setAnimation("login_video.json")
        (binding as ActivityLoginBinding).loginVideo.loop(true)
        (binding as ActivityLoginBinding).loginVideo.playAnimation()
        // Margins are fractions of the app screen height: at 2000 px the icon gets a 431 px top
        // margin and the sign-in view 380 px.
        val screenHeight = ScreenUtils.getAppScreenHeight()
        var layoutParams = (binding as ActivityLoginBinding).ivAppIcon.getLayoutParams() as LinearLayoutCompat.LayoutParams?
        if (layoutParams != null) {
            layoutParams.topMargin =
                (screenHeight * 0.2155).toInt()
            (binding as ActivityLoginBinding).ivAppIcon.setLayoutParams(layoutParams)
        }
        layoutParams = (binding as ActivityLoginBinding).viewTLogin.getLayoutParams() as LinearLayoutCompat.LayoutParams?
        if (layoutParams != null) {
            layoutParams.topMargin =
                (screenHeight * 0.19).toInt()
            (binding as ActivityLoginBinding).viewTLogin.setLayoutParams(layoutParams)
        }
        // The icon gets its click listener only when EnvironmentUtils.ENV is 0.
        if (EnvironmentUtils.ENV == 0) (binding as ActivityLoginBinding).ivAppIcon.setOnClickListener(
            ActionClickListener(this, 3)
        )
        val loginPresenter = presenter as LoginPresenter
        val sensitiveWordCallback = SensitiveWordCallback(loginPresenter)
        // Posts an empty map; the response is forwarded to a SensitiveWordCallback bound to the
        // presenter.
        NetworkUtil.getInstance().executePostAllRaw(
            "/dpg/common/sensitive-words-list",
            HashMap<String, Any?>(),
            ResponseForwardCallback(sensitiveWordCallback)
        )
    }

    override fun onExit() {
        super.onExit()
        val loginMgr = TLoginMgr.getInstance()
        val provider = loginMgr.loginProvider
        // Releasing drops the provider's SDK callback and listener, and nulling the reference
        // means later result intents reach no provider.
        if (provider != null) {
            provider.release()
            loginMgr.loginProvider = null
        }
        (binding as ActivityLoginBinding).tvProtocol.clearSpans()
    }

    override fun createPresenter(): MvpPresenter<*> {
        return LoginPresenter()
    }

    /**
     * If singUp is true, the flow goes to OpenPrePageActivity when the stored login bean asks for
     * it, else to info completion. If it is false, the flow goes home.
     */
    override fun onLoginFinished(singUp: Boolean) {
        if (singUp) {
            if (WearData.getInstance().getUserSession().getUserLoginBean().isOpenPrePageOne()) {
                Router.navigateCallback(this, "/mine/activity/OpenPrePageActivity", null, "right_in")
            } else {
                // Set once before the info-completion screen opens; the home and pre-page branches
                // leave it alone.
                AppCacheData.getInstance().setOnce("key_is_check_query_service", true)
                AppNavigator.navigateToInfoComplete(this)
            }
        } else {
            AppNavigator.navigateToHome(this)
        }
    }

    override fun onLoginError(userLoginBean: UserLoginBean?) {
        // With user states present, UserStateChecker's result decides whether to go on. With no
        // states, noLogin is true and basic user info is fetched directly.
        val noLogin: Boolean = if (userLoginBean!!.userStates != null) {
            UserStateChecker.check(
                this,
                null,
                userLoginBean,
                LoginStateCallback(this)
            )
        } else true
        // The user info result goes to a LoginStatusCallback bound to the presenter.
        if (noLogin) UserApi.getBasicUserInfo(LoginStatusCallback(presenter as LoginPresenter))
    }

    /**
     * 第三方登录的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val provider = TLoginMgr.getInstance().loginProvider
        // The provider sees the intent before the base class, so a Facebook result is routed by
        // its CallbackManager while the sign-in is still in progress.
        provider?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Logs the same event id as the ID-login button on every start, with a one-argument bean.
        EventLogger.LoggerHolder.instance.logEvent("Y0001", LogLoginBean("login in"))
    }

    /** The listener the sign-in buttons call; each button first resets the Google sign-in. */
    interface ThirdLoginListener : LoginListener {
        /**
         * The implementation in initData signs out only when the current provider is a
         * GoogleLoginProvider; any other provider is left as is.
         */
        fun resetGoogleLogin()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
