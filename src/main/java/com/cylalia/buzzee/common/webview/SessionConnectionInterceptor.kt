package com.cylalia.buzzee.common.webview

import android.content.Context
import android.content.Intent
import r4.k_2
import r4.t_2

/** Sonic's connection interceptor for the web page: a session's connection is a SonicSessionStream. */
class SessionConnectionInterceptor(private val context: Context) {

    /**
     * A new stream is made for every call; the session and intent are passed on unchanged.
     */
    fun getConnection(session: k_2, intent: Intent): t_2 = WebViewActivity.SonicSessionStream(context, session, intent)
}
