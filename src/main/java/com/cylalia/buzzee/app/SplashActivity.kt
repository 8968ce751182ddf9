/*
 * Decides where the app goes at launch. Once storage permission is held, navigateNext sends the
 * user to either the login route or the home route, and it forwards any push payload and deep-link
 * URI found on the launching intent. When permission is missing, initView requests it with code
 * 101, and onRequestPermissionsResult then resumes the same path or closes the activity.
 * Separately, initData posts a check for each old cached account deletion and requests the
 * device's feature configuration; neither result affects navigation here.
 */
package com.cylalia.buzzee.app

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.config.FeaturesConfigCallback
import app.startup.SplashArrivalCallback
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.g0_2
import com.blankj.utilcode.util.LogUtils
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.base.BaseActivity
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.utils.AESUtil
import info.VersionInfo
import java.util.HashMap
import account.AccountDeleteCheck
import account.UserStateChecker
import app.network.callback.AccountDeleteCheckCallback
import router.AccountDataSource

open class SplashActivity : BaseActivity() {

    /**
     * Returns null, so no view binding is inflated for this screen.
     */
    override fun createBinding(): ViewBinding? = null

    override fun initView() {
        LogUtils.d("SplashActivity", " ok storage " + PermissionUtils.isGranted("STORAGE"))
        // Navigation waits for storage permission; without it, the request below hands control to
        // onRequestPermissionsResult, which matches the same code 101.
        if (PermissionUtils.isGranted("STORAGE")) {
            navigateNext()
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 101)
        }
    }

    fun navigateNext() {
        val userLoginBean = WearData.getInstance().getUserSession().getUserLoginBean()
        val userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean()
        // Any one of these sends the user to login: an empty gtoken, a login bean failing
        // isVVVVerify, or an empty user id; the early return skips the later checks.
        if (TextUtils.isEmpty(userLoginBean.getGtoken()) || !userLoginBean.isVVVVerify() || TextUtils.isEmpty(
                userInfoBean.getUserId()
            )){
            goToLogin()
            return
        }


        // Two more cases also route to login: the g0_2.c check on the user id, or isOpenPrePageOne
        // being set on the login bean.
        if (g0_2.c(WearData.getInstance().getUserSession().getUserInfoBean().getUserId())) {
            goToLogin()
        } else if (WearData.getInstance().getUserSession().getUserLoginBean().isOpenPrePageOne()) {
            goToLogin()
        } else {
            val bundle = intent.extras
            if (bundle != null) {
                LogUtils.i("收到推送意图", bundle.getString("type"))
                // Only a push of type notify_im with non-empty data is kept, stored in
                // AppCacheData under the key data; other types are only logged.
                if (TextUtils.equals(bundle.getString("type"), "notify_im")) {
                    val msgData = bundle.getString("data")
                    if (!TextUtils.isEmpty(msgData)) {
                        AppCacheData.getInstance().set("data", msgData)
                    }
                }
            }

            var linkUri: String? = null
            // Get intent, action and data
            val intent = intent
            if (intent != null) {
                val action: String? = intent.getAction()
                val data = intent.data
                if (data != null) {
                    LogUtils.d("SplashActivity", "intent data = ${data.host}", data.toString())
                    // The full URI string becomes link_router on the home route; with no intent
                    // data it stays null.
                    linkUri = data.toString()
                }
            }
            AccountDataSource.getInstance().build("/home/HomeAvtivity")
                .withString("link_router", linkUri)
                .navigation(this, SplashArrivalCallback(this))

        }
    }

    fun goToLogin() {
        // The splash is finished only in onArrival, so it stays open if the login route never
        // arrives.
        AccountDataSource.getInstance().build("/mine/ui/activity/LoginActivity").navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Continues when grantResults has as many entries as storagePermissions, otherwise
            // closes the splash.
            if (grantResults.size == storagePermissions.size) {
                navigateNext()
            } else {
                finish()
            }
        }
    }

    override fun initData(saveInstanceState: Bundle?) {
        val userSaveCacheCacheBean = UserStateChecker.getUserSaveCache()
        // Runs only when a save cache exists with at least one entry; a null cache or empty list
        // skips straight to the feature request.
        if (userSaveCacheCacheBean != null && userSaveCacheCacheBean.getCacheInfo() != null && userSaveCacheCacheBean.getCacheInfo().size > 0) {
            val currentTime = System.currentTimeMillis()

            for (info in UserStateChecker.getUserSaveCache().getCacheInfo()) {
                // Entries whose deleteTime is more than 889032704 ms before now get a check; the
                // account id is encrypted once and the same value goes into both the posted map
                // and the AccountDeleteCheck given to the callback.
                if (currentTime - info.getDeleteTime() > 889032704) {
                    val encAccountId = AESUtil.encryptToService(info.getAccountId())
                    val cacheDataMap = hashMapOf("accountId" to encAccountId)
                    val accountDeleteCheck = AccountDeleteCheck(encAccountId)
                    NetworkUtil.getInstance().executePostAllRaw(
                        "/dpg/user/check-account", cacheDataMap, AccountDeleteCheckCallback(accountDeleteCheck)
                    )
                }
            }
        }
        // Request the feature configuration for this device
        val featuresParams = HashMap<String, Any>()
        featuresParams["appType"] = "tophy"
        featuresParams["platform"] = "android"
        featuresParams["model"] = Build.MODEL
        featuresParams["version"] = VersionInfo.VERSION_NAME
        featuresParams["systemVersion"] = Build.VERSION.RELEASE
        featuresParams["remark"] = ""
        featuresParams["apv"] = "101"
        // The call is asynchronous; FeaturesConfigCallback handles the reply and nothing here
        // waits on it.
        NetworkUtil.getInstance().executePostAsync("/wear/log/featuresConfig", featuresParams, FeaturesConfigCallback())
    }

    override fun initData() {
    }


    companion object {
        @JvmField
        val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
