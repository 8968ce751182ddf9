/*
 * Runs one deferred task chosen by type, casting the untyped event and context to the pair that
 * branch expects. Types 0 to 3 and 10 to 14 only forward that pair to a static helper. Type 4
 * records which SDK and billing libraries are on the classpath and logs an initialize event when
 * that set changes, 5 restarts the once-a-second indexing timer, and 6 sends a custom app event
 * through the remote service. Type 7 runs a queued node and then releases it, 8 passes the
 * heartbeat name and bundle to a member of the event, 9 passes nux content to the login button,
 * and any other type hands updated conversations to every listener.
 */
package util.firebase

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.Observable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.room.QueryInterceptorDatabase

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.cylalia.buzzee.im.bean.BzzIMConversation

import java.util.Timer
import java.util.TimerTask

import appevents.InternalLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import app.im.dispatch.ConversationListenerDispatcher
import indexing.AppIndexing
import app.im.listener.ConversationListener
import sdkinternal.AppSettings
import sdkinternal.TaskQueue
import ondevice.RemoteServiceHolder

class EventSwitchTask(val event: Any?, val context: Any?, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                Camera2CameraControl.c(
                    event as Camera2CameraControl,
                    context as CallbackToFutureAdapter.Completer<Void>
                )
            }
            1 -> {
                ConstantObservable.a(
                    event as ConstantObservable<Any?>,
                    context as Observable.Observer<Any?>
                )
            }
            2 -> {
                ViewTransition.a(event as ViewTransition, context as Array<View>)
            }
            3 -> {
                QueryInterceptorDatabase.J(event as QueryInterceptorDatabase, context as String)
            }
            4 -> {
                // Locals shadow the properties here: context is the event cast to Context, and
                // logger is the context property.
                val context = event as android.content.Context
                val logger = this.context as InternalLogger

                val bundle = Bundle()

                // The two arrays are parallel: the name at index i sets includedKeys[i] and bit i.
                // Entries must be added or removed in both at the same position, and includedKeys
                // must be at least as long as this array.
                val createLogIfLowerThanSDKVerbosity = arrayOf(
                    // Facebook SDK
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    // Google Play In-App Billing API
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val includedKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )

                // One bit per library found on the classpath
                var bits = 0
                // Each class that loads sets its key to 1 and sets its bit; a missing class leaves
                // both unset. E.g. if only the core class (index 0) and BillingClient (index 9)
                // load, bits is 1 + 512 = 513.
                createLogIfLowerThanSDKVerbosity.forEachIndexed { index, name ->
                    try {
                        Class.forName(name)
                        bundle.putInt(includedKeys[index], 1)
                        bits = bits or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }

                val preferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The stored mask defaults to 0, so if no library is found on the first run,
                // nothing is logged.
                val kitsBitmask = preferences.getInt("kitsBitmask", 0)
                // The event is logged only when the set of libraries differs from the stored one,
                // and the new mask is saved before logging.
                if (kitsBitmask != bits) {
                    preferences.edit().putInt("kitsBitmask", bits).apply()
                    logger.press("fb_sdk_initialize", null, bundle)
                }
            }
            5 -> {
                val indexing = event as AppIndexing
                val indexingTask = context as TimerTask
                if (!CrashShield.isObjectCrashing(AppIndexing::class.java)) {
                    try {
                        try {
                            // Cancelling the old timer keeps a single indexing timer running.
                            // Clearing previousDigest makes the next tree in DeferredSwitchTask
                            // type 2 compare unequal, so it is uploaded.
                            indexing.indexingTimer?.cancel()
                            indexing.previousDigest = null
                            val timer = Timer()
                            // The task runs at once and then every 1000 ms. A TimerTask can be
                            // scheduled only once, so passing one that is already scheduled throws
                            // IllegalStateException, which the inner catch logs.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexing.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(AppIndexing.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AppIndexing::class.java)
                    }
                }
            }
            6 -> {
                val applicationId = event as String
                val appEvent = context as AppEvent
                // Two shields nest here: a failure inside sendEvents is reported against
                // RemoteServiceWrapper and anything else against RemoteServiceHolder; if either
                // shield is flagged as crashing, the send is skipped.
                if (!CrashShield.isObjectCrashing(RemoteServiceHolder::class.java)) {
                    try {
                        // The single event goes out as a one-element list.
                        val appEvents = listOf(appEvent)
                        if (!CrashShield.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendEvents(
                                    RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents
                                )
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, RemoteServiceWrapper::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, RemoteServiceHolder::class.java)
                    }
                }
            }
            7 -> {
                val node = event as TaskQueue.Node
                val queue = this.context as TaskQueue
                try {
                    // The finally block releases the node even when its runnable throws, and the
                    // exception still propagates to the caller of run.
                    node.runnable.run()
                } finally {
                    queue.release(node)
                }
            }
            8 -> {
                // This bare cast smart-casts event to that type for the rest of the branch.
                event as com.facebook.login.i_2
                val bundle = this.context as Bundle
                if (!CrashShield.isObjectCrashing(com.facebook.login.i_2::class.java)) {
                    try {
                        event.b.a("fb_mobile_login_heartbeat", bundle)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, com.facebook.login.i_2::class.java)
                    }
                }
            }
            9 -> {
                val button = event as LoginButton
                // A null settings value skips the branch, just as a crashing button does.
                val settings = context as AppSettings?
                if (!CrashShield.isObjectCrashing(button) && settings != null) {
                    try {
                        // Visibility 0 is View.VISIBLE, so nuxContent is passed to h only for an
                        // enabled nux on a visible button.
                        if (settings.nuxEnabled && button.visibility == 0) {
                            button.h(settings.nuxContent)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, button)
                    }
                }
            }
            10 -> {
                JobInfoSchedulerService.a(event as JobInfoSchedulerService, context as JobParameters)
            }
            11 -> {
                // Types 11 and 12 use the same dispatcher type but call different helpers, taking
                // a String and an Exception respectively.
                AudioRendererEventListener.EventDispatcher.g(
                    event as AudioRendererEventListener.EventDispatcher,
                    context as String
                )
            }
            12 -> {
                AudioRendererEventListener.EventDispatcher.d(
                    event as AudioRendererEventListener.EventDispatcher,
                    context as Exception
                )
            }
            13 -> {
                VideoRendererEventListener.EventDispatcher.b(
                    event as VideoRendererEventListener.EventDispatcher,
                    context as String
                )
            }
            14 -> {
                FirebaseMessaging.e(event as FirebaseMessaging, context as TaskCompletionSource<*>)
            }
            else -> {
                val dispatcher = event as ConversationListenerDispatcher
                // toConversations turns the untyped list into conversations, and listeners are
                // notified only when the result is non-null and non-empty.
                val _conversationsUpdated: List<BzzIMConversation>? =
                    dispatcher.toConversations(this.context as List<*>?)

                if (_conversationsUpdated != null && _conversationsUpdated.size > 0) {
                    for (listener: ConversationListener in dispatcher.listeners) {
                        listener.onConversationsUpdated(_conversationsUpdated)
                    }
                }
            }
        }
    }
}
