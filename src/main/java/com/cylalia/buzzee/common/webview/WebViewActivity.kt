/*
 * Shows the url from the launching intent under a title bar, with a network-failure view as a
 * fallback, loading the page either directly or through a Sonic session. initView reads the url,
 * mode and title extras and, in any mode other than MODE_DEFAULT, creates a session and binds a
 * SonicClient to it. It then configures the web view and starts the load through the session or
 * with loadUrl. switchView toggles between the failure view and the page, and onDestroy releases
 * the session. SonicSessionStream, a nested t_2 subclass, reports fixed response metadata over the
 * inherited stream c.
 */
package com.cylalia.buzzee.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import c7.SonicClient
import c7.SonicJsBridge
import c7.SonicRuntimeImpl
import c7.SonicSessionCallback
import c7.SonicWebChromeClient
import c7.SonicWebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cylalia.buzzee.base.databinding.ActivityWebviewBinding
import com.cylalia.buzzee.common.ui.base.BaseActivity
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView
import java.io.BufferedInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import app.chat3.Router
import r4.c_2
import r4.d_2
import r4.g_2
import r4.k_2
import r4.r
import r4.t_2
import r4.z_2

@Route(path = "/common/WebViewActivity")
open class WebViewActivity : BaseActivity() {

    /**
     * Casts the binding held by BaseActivity, which relies on createBinding returning an
     * ActivityWebviewBinding.
     */
    private val binding get() = super.binding as ActivityWebviewBinding

    companion object {
        /**
         * Mode that loads the url without a Sonic session
         */
        const val MODE_DEFAULT = 0

        /**
         * Opens this screen from whichever activity is on top, passing the url, the title, the
         * literal 2 and the current time to Router.navigate.
         */
        @JvmStatic
        fun startWebViewActivity(url: String?, title: String?) {
            LogUtils.d("WebViewActivity____startActivity", url, title, 2)
            Router.navigate(
                ActivityUtils.getTopActivity(),
                "/common/WebViewActivity",
                null,
                url,
                title,
                2,
                null,
                System.currentTimeMillis()
            )

        }
    }


    /**
     * Kept so that switchView can reload the page after a failure.
     */
    private var mUrl: String? = null
    /**
     * Created in initView for non-default modes; released and cleared in onDestroy.
     */
    private var sonicSession: k_2? = null

    /**
     * Stays null in MODE_DEFAULT or when no session could be created.
     */
    private var sonicClient: SonicClient? = null

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        binding.headerLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The reload button shows the web view again and reloads the url
        binding.netFailView.setCallback(CustomNetFailView.ClickCallback { switchView(2) })
    }

    override fun initView() {
        // This local shadows the field of the same name, which is why the field is assigned later
        // through this@WebViewActivity.
        var sonicClient: SonicClient? = null
        val intent = intent
        mUrl = intent.getStringExtra("param_str_0")
        val mMode = intent.getIntExtra("param_int_0", -1)
        // A missing mode extra reads as -1, so the activity closes when either the url or the mode
        // is absent, and the !! below relies on this check.
        if (TextUtils.isEmpty(mUrl) || -1 == mMode) {
            finish()
            return
        }
        val url = mUrl!!

        /**
         * SONIC: Sonic initialization
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        binding.headerLayout.tvTitle.text = getIntent().getStringExtra("param_str_1")
        // The runtime and config go to g_2.a only when g_2.e() returns false, so later launches do
        // not register them again.
        if (!g_2.e()) {
            val sonicRuntime = SonicRuntimeImpl(getApplication())
            val sonicConfig = c_2(null)
            g_2.a(sonicRuntime, sonicConfig)
        }

        // If it is SONIC mode, a Sonic session needs to be created first. If session creation fails, the current page will run in a compatibility mode.
        if (mMode != MODE_DEFAULT) {
            val sonicSessionConfig = r(null)
            sonicSessionConfig.h = true
            // Mode 2 also gets a SonicSessionCallback in k and a SessionConnectionInterceptor in
            // l; any other non-default mode only sets h.
            if (2 == mMode) {
                sonicSessionConfig.k = SonicSessionCallback(this, null)
                sonicSessionConfig.l = SessionConnectionInterceptor(this)
            }
            // Creates the session for the url unless the Sonic service is unavailable
            val engine = g_2.b()
            // The whole lookup runs while holding the engine's lock, and the block yields either
            // the created session or null.
            sonicSession = synchronized(engine) {
                d_2.d()
                if (!d_2.b.get()) {
                    val sessionId = g_2.h(url, sonicSessionConfig.f)
                    if (!TextUtils.isEmpty(sessionId)) {
                        // If engine.g returns a session, it receives the url through x; otherwise
                        // engine.d builds one only when engine.f accepts the id, so created can
                        // still be null.
                        var created = engine.g(sonicSessionConfig, sessionId, true)
                        if (created != null) {
                            created.x(url)
                        } else if (engine.f(sessionId)) {
                            created = engine.d(sessionId, url, sonicSessionConfig)
                        }
                        return@synchronized created
                    }
                } else {
                    engine.a.l("SonicSdk_SonicEngine", 6, "createSession fail for sonic service is unavailable!")
                }
                // Reached when the session id is empty or the service branch has logged its
                // failure, so the page falls back to a plain loadUrl.
                null
            }
            val session = sonicSession
            if (null != session) {
                sonicClient = SonicClient()
                // A client is made for every session, but the two are linked both ways only if the
                // session has no client in z yet.
                if (session.z == null) {
                    session.z = sonicClient
                    sonicClient.session = session
                    z_2.i("SonicSdk_SonicSession", 4, "session(${session.x}) bind client.")
                }
            }
        }

        this@WebViewActivity.sonicClient = sonicClient

        // JavaScript has to be enabled for the page to reach the object added below under the name
        // sonic.
        binding.webView.setWebViewClient(SonicWebViewClient(this))
        binding.webView.setWebChromeClient(SonicWebChromeClient(this))
        val webSettings = binding.webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        // The load start time goes into the intent before that same intent is handed to
        // SonicJsBridge.
        getIntent().putExtra("loadUrlTime", System.currentTimeMillis())
        binding.webView.addJavascriptInterface(SonicJsBridge(sonicClient, getIntent()), "sonic")
        webSettings.setAllowContentAccess(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setAppCacheEnabled(true)
        webSettings.setSavePassword(false)
        webSettings.setSaveFormData(false)
        webSettings.setUseWideViewPort(true)
        // With a client, the web view is attached before session.s() so that the session has it
        // when loading; without a client, the url is loaded directly.
        if (null != sonicClient) {
            sonicClient.webView = binding.webView
            sonicClient.session?.s()
        } else { // default mode
            binding.webView.loadUrl(url)
        }
    }

    // 1 shows the failure view, 2 shows the web view again and reloads the url
    fun switchView(viewMode: Int) {
        when (viewMode) {
            1 -> {
                binding.netFailView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }

            2 -> {
                binding.netFailView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // If mUrl is null, the views still switch but nothing reloads.
                mUrl?.let { binding.webView.loadUrl(it) }
            }
        }
    }

    /**
     * Reports the same values for every response: no headers, status 200, -1 from e() and the
     * literal "eTag" from f(). g() hands out the inherited stream c.
     */
    open class SonicSessionStream : t_2 {
        constructor(context: Context, sonicSession: k_2, intent: Intent) : super(
            sonicSession,
            intent
        ) {
            val weakReference = WeakReference<Context>(context)
        }

        override fun c(): Map<String, List<String>> {
            return HashMap(0)
        }

        override fun g(): BufferedInputStream? {
            return c
        }

        override fun b(): Int {
            return HttpURLConnection.HTTP_OK
        }

        override fun e(): Int {
            return -1
        }

        override fun f(): String {
            return "eTag"
        }

        /**
         * A null c is skipped, and an IOException while closing is only printed, so a() never
         * throws it.
         */
        override fun a() {
            if (null != c) {
                try {
                    c.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Calling d(false) and clearing the field before super.onDestroy makes a repeated call do
        // nothing.
        if (null != sonicSession) {
            sonicSession!!.d(false)
            sonicSession = null
        }
        super.onDestroy()
    }

}
