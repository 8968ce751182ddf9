package util.firebase

import android.text.TextUtils

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean
import com.cylalia.buzzee.im.bean.BzzIMConversation
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import app.analytics.RequestBatch
import app.analytics.RequestProgressFilterStream
import app.call2.CallController
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import floatwindow.FloatWindow
import app.im.dispatch.ConversationListenerDispatcher
import app.call.ActivityCallManager
import bus.EventBusHelper
import listener.ConversationListener
import appevents.AppEventQueue
import appevents.InternalLogger
import com.cylalia.buzzee.im.call.CallSocketIoEngine

/**
 * Each branch casts event and context to its own pair of types, so a mismatched pair throws
 * ClassCastException when run, not when built. Any type outside 0 to 11 falls through to the
 * conversations-received branch.
 */
class CallbackSwitchTask(val event: Any?, val context: Any?, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                Camera2CameraControl.a(
                    event as Camera2CameraControl,
                    context as CallbackToFutureAdapter.Completer<Void>
                )
            }
            1 -> {
                FragmentStrictMode.b(event as String, context as Violation)
            }
            2 -> {
                val callback = event as RequestBatch.Callback
                val stream = context as RequestProgressFilterStream
                (callback as RequestBatch.BatchProgressCallback).onBatchProgress(
                    stream.requests,
                    stream.batchProgress,
                    stream.maxProgress
                )
            }
            3 -> {
                val accessTokenAppId = event as AccessTokenAppIdPair
                val appEvent = context as AppEvent
                // The whole branch is skipped while CrashShield marks AppEventQueue as crashing,
                // and any throwable goes to CrashShield instead of the caller.
                if (!CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        val eventMap = AppEventQueue.eventMap
                        synchronized(eventMap) {
                            // With no session state for this pair, the event is dropped silently.
                            eventMap.getSessionEventsState(accessTokenAppId)?.addEvent(appEvent)
                        }
                        // Flush right away past the threshold, otherwise schedule a delayed flush
                        if (InternalLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                            && AppEventQueue.eventMap.getEventCount() > 100) {
                            // The threshold is strict, so the 101st queued event triggers it.
                            // Under EXPLICIT_ONLY the count is ignored and only the delayed flush
                            // below can be scheduled.
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFuture == null) {
                            // A non-null scheduledFuture means a delayed flush is already pending,
                            // so repeated events never stack timers.
                            AppEventQueue.scheduledFuture = AppEventQueue.executor.schedule(
                                AppEventQueue.flushRunnable,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AppEventQueue::class.java)
                    }
                }
            }
            4 -> {
                val appId = event as String
                val button = context as LoginButton
                // Settings are fetched on this thread, and only the view work is posted to the UI
                // thread. EventSwitchTask type 9 accepts a null result.
                val settings = FetchedAppSettingsManager.queryAppSettings(appId, false)
                button.activity.runOnUiThread(EventSwitchTask(button, settings, 9))
            }
            5 -> {
                AudioRendererEventListener.EventDispatcher.c(
                    event as AudioRendererEventListener.EventDispatcher,
                    context as Exception
                )
            }
            6 -> {
                DrmSessionEventListener.EventDispatcher.c(
                    event as DrmSessionEventListener.EventDispatcher,
                    context as DrmSessionEventListener
                )
            }
            7 -> {
                DownloadHelper.g(
                    event as DownloadHelper,
                    context as DownloadHelper.Callback
                )
            }
            8 -> {
                VideoRendererEventListener.EventDispatcher.a(
                    event as VideoRendererEventListener.EventDispatcher,
                    context as DecoderCounters
                )
            }
            9 -> {
                (event as FloatWindow.Callback).onResult(
                    (context as FloatWindow).getCurrentState()
                )
            }
            10 -> {
                val controller = event as CallController
                val info = context as IntActivityInviteReqBean.UserInfo
                CallSent(controller, info)
            }
            11 -> {
                val callConfirm = event as ActivityCallManager
                // A null call id is passed on as a null list, not an empty one.
                val myCallId = context as String?
                val callIds = if (myCallId != null) {
                    ArrayList<String>().apply { add(myCallId) }
                } else {
                    null
                }
                (callConfirm.callEngine as CallSocketIoEngine).endCallIds(callIds, null)
            }
            else -> {
                val dispatcher = event as ConversationListenerDispatcher
                val _conversations: List<BzzIMConversation>? = dispatcher.toConversations(context as List<*>?)
                // A null or empty conversion reaches no listener.
                if (_conversations != null && _conversations.size > 0) {
                    for (listener: ConversationListener in dispatcher.listeners) {
                        listener.onConversationsReceived(_conversations)
                    }
                }
            }
        }
    }

    /**
     * The invite expires 30 s after posting, e.g. posted at 1000 ms it expires at 31000 ms. Float
     * type 3 is used for "call_video" and 2 for anything else, including a null businessType. The
     * event is sticky, so a subscriber that registers later still receives it.
     */
    private fun CallSent(controller: CallController, userInfo: IntActivityInviteReqBean.UserInfo) {

        val expireTime = System.currentTimeMillis() + 30000L
        val floatType =
            if (TextUtils.equals(
                    controller.businessType,
                    "call_video"
                )
            ) 3 else 2
        EventBusHelper.postStickyEvent(
            ControlFloatViewEvent.ShowCallInviteFloatEvent(
                userInfo.userId,
                userInfo.avatar,
                userInfo.nickname, floatType, expireTime
            )
        )

    }
}
