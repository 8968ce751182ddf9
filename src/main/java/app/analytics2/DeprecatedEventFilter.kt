/*
 * Loads per-event deprecation settings from the fetched app settings and strips events flagged as
 * deprecated from outgoing event lists. loadDeprecatedEvents parses the event settings JSON into
 * deprecatedEvents, the names dropped whole, and deprecatedParams, the other events with their
 * deprecated parameter names. filterDeprecatedEvents then removes matching events in place.
 * Filtering does nothing until enabled is true, and each method returns at once when CrashShield
 * reports it crashed.
 */
package app.analytics2

import androidx.annotation.RestrictTo
import app.analytics.FeatureFlagReader
import app.crash.CrashShield
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject
import sdk.AppSettings
import sdk.JsonUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    /**
     * Starts false, so filterDeprecatedEvents leaves every list untouched until a caller sets it.
     */
    var enabled = false
    val deprecatedParams: MutableList<DeprecatedEvent> = ArrayList()
    val deprecatedEvents = HashSet<String>()

    class DeprecatedEvent(var eventName: String, var deprecateParams: List<String>)

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isCrashed(this)) {
            return
        }
        try {
            val appID = FeatureFlagReader.getApplicationId()
            // If there are no settings for this app id, nothing is loaded and both collections
            // keep their old contents.
            val settings: AppSettings? =
                FetchedAppSettingsManager.queryAppSettings(appID, false)
                    ?: return
            val eventsJSON = settings?.eventSettings
            if (null != eventsJSON && eventsJSON.isNotEmpty()) {
                val eventsObj = JSONObject(eventsJSON)
                deprecatedParams.clear()
                val iter = eventsObj.keys()
                while (iter.hasNext()) {
                    val eventName = iter.next()
                    // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                    // adds a to deprecatedEvents and adds b with [x] to deprecatedParams. A value
                    // that is not an object throws, which ends the load through the Exception
                    // branch.
                    val eventObj = eventsObj.getJSONObject(eventName)
                    if (null != eventObj) {
                        if (eventObj.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(eventName)
                        } else {
                            val paramsArray = eventObj.optJSONArray("deprecated_param")
                            // Starts with an empty list so an event without deprecated_param still
                            // gets an entry.
                            val depEvent = DeprecatedEvent(eventName, ArrayList())
                            if (null != paramsArray) {
                                depEvent.deprecateParams = JsonUtils.toStringList(paramsArray)
                            }
                            deprecatedParams.add(depEvent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Parse errors end the load without a report; only throwables that are not Exceptions
            // reach CrashShield.
            return
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShield.isCrashed(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator edits the caller's list without a
            // ConcurrentModificationException.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                val eventName = event.name

                if (deprecatedEvents.contains(eventName)) {
                    iter.remove()
                }

            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, DeprecatedEventFilter::class.java)
        }
    }

}
