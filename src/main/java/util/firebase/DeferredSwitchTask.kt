/*
 * Runs one deferred task chosen by type, casting the untyped event and context to whatever that
 * branch needs, so a mismatched pair throws ClassCastException when run. Types 0, 4 and 5 only
 * forward the pair to a static helper. Type 1 posts a mobile-install activity to the Graph API and
 * records when the first one succeeded, 2 uploads a view tree for app indexing unless its hash is
 * unchanged, 3 queries in-app purchases, and any other type hands removed conversations to every
 * listener. Branches 1 to 3 are skipped while CrashShield reports their guarded object as
 * crashing, and they report any throwable to it instead of rethrowing.
 */
package util.firebase

import android.content.Context
import android.content.SharedPreferences

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload

import com.cylalia.buzzee.im.bean.BzzIMConversation

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import sdk.SdkSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import app.im.dispatch.ConversationListenerDispatcher
import indexing.AppIndexing
import app.im.listener.ConversationListener
import billing.BillingClientWrapper
import sdkinternal.AttributionIdentifiers
import sdkinternal.InternalLogUtil

class DeferredSwitchTask(val event: Any?, val context: Any?, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                Camera2CameraControl.b(
                    event as Camera2CameraControl,
                    context as CallbackToFutureAdapter.Completer<Void>
                )
            }
            1 -> {
                // These locals shadow the properties: here context is the event cast to Context,
                // and applicationId is the context property cast to String.
                val context = this.event as Context
                val applicationId = this.context as String
                if (!CrashShield.isObjectCrashing(SdkSettings)) {
                    try {
                        // The inner catch logs ordinary exceptions, including the
                        // FacebookException thrown below; the outer one hands anything else, such
                        // as an Error, to CrashShield.
                        try {
                            val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                            // Mode 0 is Context.MODE_PRIVATE.
                            val preferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                0
                            )
                            // The key is per application, e.g. id 123 gives 123ping; a stored 0,
                            // which is also the default, means no ping has been recorded.
                            val pingKey = applicationId + "ping"
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val publishParams: JSONObject
                            try {
                                publishParams = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    AppEventsLogger.a(context),
                                    SdkSettings.isLimitEventUsage(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // With id 123 this gives the path 123/activities.
                            val publishUrl = String.format("%s/activities", applicationId)
                            val request = GraphRequest.newPostRequest(null, publishUrl, publishParams, null)
                            // Remember the time of the first install ping that went through without error
                            if (lastPing == 0L && request.c().c == null) {
                                // Once this is stored, lastPing is nonzero, so later runs never
                                // overwrite the first recorded time; apply writes it
                                // asynchronously.
                                val editor: SharedPreferences.Editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            InternalLogUtil.logException("Facebook-publish", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, SdkSettings)
                    }
                }
            }
            2 -> {
                val tree = event as String
                val indexing = context as AppIndexing
                if (!CrashShield.isObjectCrashing(AppIndexing::class.java)) {
                    try {
                        // A null hash cannot match the stored digest, so the tree is then always
                        // sent; the timer branch of EventSwitchTask resets previousDigest to null,
                        // which also makes the next tree compare unequal.
                        val hash = InternalLogUtil.computeHash(tree)
                        val token = AccessToken.getCurrentAccessToken()
                        // Only send the view tree when it changed since the last upload
                        if (hash == null || hash != indexing.previousDigest) {
                            indexing.postRequest(
                                AppIndexing.buildAppIndexingRequest(
                                    tree,
                                    token,
                                    SdkSettings.getApplicationId(),
                                    "app_indexing"
                                ),
                                hash
                            )
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AppIndexing::class.java)
                    }
                }
            }
            3 -> {
                val billing = event as BillingClientWrapper
                val queryPurchaseHistoryRunnable = context as Runnable
                if (!CrashShield.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // The history records are copied into a new list first, so the query gets
                        // a snapshot that later changes to the wrapper's collection do not affect.
                        billing.queryPurchases(
                            "inapp",
                            ArrayList(billing.purchaseHistoryRecords),
                            queryPurchaseHistoryRunnable
                        )
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, BillingClientWrapper::class.java)
                    }
                }
            }
            4 -> {
                // Like types 0 and 5, this branch only casts the pair and passes it through
                // unchanged.
                DrmSessionEventListener.EventDispatcher.b(
                    event as DrmSessionEventListener.EventDispatcher,
                    context as DrmSessionEventListener
                )
            }
            5 -> {
                ImageDownload.d(event as ImageDownload, context as TaskCompletionSource<*>)
            }
            else -> {
                val dispatcher = event as ConversationListenerDispatcher
                // Unlike the added and updated branches, the removed list goes to listeners as
                // given, without being copied or converted; a null or empty list notifies nobody.
                val _conversationsRemoved = context as List<BzzIMConversation>?

                if (_conversationsRemoved != null && _conversationsRemoved.size > 0) {
                    for (listener: ConversationListener in dispatcher.listeners) {
                        listener.onConversationsRemoved(_conversationsRemoved)
                    }
                }
            }
        }
    }
}
