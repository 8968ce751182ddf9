/*
 * Marks objects that threw while enabled, which isCrashed then reports, and, when
 * FeatureFlagReader allows, logs the throwable and builds instrument data from it.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData
import app.analytics.FeatureFlagReader
import app.instrument.CrashLogger
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    @JvmField
    var enabled = false

    // Objects that have crashed; held weakly so they can still be collected.
    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        crashedObjects.add(o)
        // The flag gates logging only; the object is marked either way.
        if (FeatureFlagReader.isEnabled()) {
            CrashLogger.log(e)
            InstrumentData(e, InstrumentData.Type.CrashShield, null).c()
        }
    }

    @JvmStatic
    fun isCrashed(o: Any): Boolean {
        return crashedObjects.contains(o)
    }
}
