/*
 * A Runnable captures three untyped arguments and a kind code, and run() casts them to the types
 * that the selected branch needs. Kinds 0, 2 and 3 forward the arguments straight to static
 * helpers. Kind 1 sends an install event once per application id and records the time it did so in
 * shared preferences. Every other kind plays a ringing sound and posts a float-view invite event
 * built from the three strings.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import androidx.sqlite.db.SupportSQLiteQuery
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent
import crashshield.CrashShieldHandler
import bus.EventBusHelper
import ondevice.OnDeviceProcessingManager
import sound.SoundPlayer

class ThreeArgRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> QueryInterceptorDatabase.A(first as QueryInterceptorDatabase, second as SupportSQLiteQuery, third as QueryInterceptorProgram)
            1 -> {
                val context = first as Context
                val prefsName = second as String
                val applicationId = third as String
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        // Mode 0 opens the preferences file as private to the app.
                        val sharedPreferences = context.getSharedPreferences(prefsName, 0)
                        val keyBuilder = StringBuilder()
                        keyBuilder.append(applicationId)
                        keyBuilder.append("pingForOnDevice")
                        // The key is the application id followed by "pingForOnDevice". A stored
                        // value of 0, or no value at all, means no ping has been sent yet.
                        if (sharedPreferences.getLong(keyBuilder.toString(), 0) == 0L) {
                            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                                try {
                                    // A failure here is reported to the crash shield, and the
                                    // timestamp below is still saved afterwards.
                                    RemoteServiceWrapper.a.b(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, applicationId, emptyList())
                                } catch (th: Throwable) {
                                    CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper::class.java)
                                }
                            }
                            val edit = sharedPreferences.edit()
                            // The current time is saved as a non-zero marker, so later runs for
                            // the same application id skip the ping.
                            edit.putLong(keyBuilder.toString(), System.currentTimeMillis())
                            edit.apply()
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, OnDeviceProcessingManager::class.java)
                    }
                }
            }
            2 -> EnhancedIntentService.b(first as EnhancedIntentService, second as Intent, third as TaskCompletionSource<*>)
            3 -> ConfigGetParameterHandler.a(first as BiConsumer<*, *>, second as String, third as ConfigContainer)
            else -> {
                // In this branch, first, second and third are the user, call type and call code
                // strings of the invite.
                val user = first as String
                val type = second as String
                val callCode = third as String
                SoundPlayer.getInstance().play("calling_sound_toy.mp3")
                // The event carries a time 30000 ms (30 seconds) after now.
                EventBusHelper.post(ControlFloatViewEvent.ShowControlInviteFloatEvent(user, type, callCode, 1, System.currentTimeMillis() + 30000))
            }
        }
    }
}
