/*
 * A Runnable captures two untyped arguments and a kind code, and run() casts them to the types
 * that the selected branch needs. Several kinds forward the arguments straight to static helpers
 * or instance methods. Other kinds deliver batched request results, persist queued app events
 * under the crash shield, push a picked image list into an adapter, or replace a banner pager's
 * data. Because the casts depend on kind, the constructor arguments must match the branch that
 * kind selects.
 */
package androidx.room

import android.media.MediaPlayer
import android.os.HandlerThread
import android.util.Pair
import cn.jzvd.JZMediaSystem
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableMap
import com.zhpan.bannerview.BannerViewPager
import crashshield.CrashShieldHandler
import events.AppEventQueue
import events.AppEventStore
import events.AppEventsState
import java.util.ArrayList
import picselector.PicSelectCallback
import sdk.AccessTokenManager
import app.analytics.GraphResponse
import sdk.RequestBatch

class TwoArgRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> QueryInterceptorDatabase.m(first as QueryInterceptorDatabase, second as String)
            1 -> JZMediaSystem.c(first as MediaPlayer, second as HandlerThread)
            2 -> (first as AccessTokenManager).refreshAccessToken(second as AccessToken.a_2)
            3 -> {
                // For kind 3, first holds pairs of (request callback, response), and second is the
                // batch those requests ran in.
                val requestOutputs = first as ArrayList<Pair<*, *>>
                val executeStartTime = second as RequestBatch
                val it = requestOutputs.iterator()
                while (it.hasNext()) {
                    // Every per-request callback runs before any of the batch-level callbacks
                    // below.
                    val pair = it.next()
                    (pair.first as GraphRequest.b).a(pair.second as GraphResponse)
                }
                // Each callback registered on the batch is told once that the whole batch has
                // finished.
                executeStartTime.callbacks.forEach {
                    it.onBatchCompleted(executeStartTime)
                }
            }
            4 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val request = second as AppEventsState
                // While AppEventQueue is flagged by the crash shield, the events are not
                // persisted. A throw inside persistence is handed to the shield and not rethrown.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventStore.persistEvents(accessTokenAppId, request)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, AppEventQueue::class.java)
                    }
                }
            }
            5 -> ServerSideAdInsertionMediaSource.a(first as ServerSideAdInsertionMediaSource, second as ImmutableMap<*, *>)
            6 -> VideoRendererEventListener.EventDispatcher.h(first as VideoRendererEventListener.EventDispatcher, second as VideoSize)
            7 -> {
                val playl = first as PicSelectCallback
                val listt = second as List<Nothing>?
                val adapter = playl.host.imageAdapter
                // If the host has no image adapter yet, the list is simply dropped.
                adapter?.setList(listt)
            }
            else -> {
                val viewPager = first as BannerViewPager<Any?>
                val newDatas = second as List<Any?>?
                if (viewPager.isAttachedToWindow && newDatas != null) {
                    if (viewPager.j != null) {
                        viewPager.n()
                        val bannerAdapter = viewPager.j
                        // The adapter keeps its list instance: it is emptied and then refilled
                        // with newDatas.
                        bannerAdapter.a.clear()
                        bannerAdapter.a.addAll(newDatas)
                        viewPager.j.notifyDataSetChanged()
                        // The pager helpers then run in this fixed order, starting from the
                        // current item and the new data.
                        viewPager.h(viewPager.getCurrentItem())
                        viewPager.f(newDatas)
                        viewPager.m()
                    }
                }
            }
        }
    }
}
