/*
 * Computes a screen height from ScreenUtils and switches the app's display locale. The companion
 * lazily creates one shared instance; applyLocale turns an index into a Locale, saves it under
 * KEY_LOCALE and updates the context's resource configuration, using contentEquals to skip that
 * update when language and country already match.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import callbacks.LayoutProvider
import display.ScreenUtils
import storage.PreferenceHelper
import java.lang.ref.WeakReference
import java.util.Locale

open class AppContextProvider : LayoutProvider {

    // Width <= height: screen height minus the system bar height; otherwise the full height.
    override fun getLayoutResId(context: Context): Int {
        val size = ScreenUtils.getScreenSize(context)
        val px = size.x
        val py = size.y
        // For 1080x2340 with a 100 bar this returns 2240; for 2340x1080 it returns 1080; a square
        // screen takes the subtraction.
        return if (px <= py) py - ScreenUtils.getSystemBarHeight(context) else py
    }

    companion object {
        @JvmField
        var instance: AppContextProvider? = null
        val instance2: AppContextProvider?
            get() {
                // Double-checked locking: the outer test skips the lock once an instance exists,
                // and the inner test stops two threads that both saw null from each creating one.
                if (instance == null) {
                    synchronized(AppContextProvider::class.java) {
                        if (instance == null) {
                            instance = AppContextProvider()
                        }
                    }
                }
                return instance
            }

        // A non-negative index selects and stores an app locale; a negative one restores the system default.
        fun applyLocale(context: Context, idx: Int) {
            val ref = WeakReference(context)
            val loc: Locale
            if (idx >= 0) {
                val context = ref.get()!!
                // Index 0 and any index above 11 fall to Locale.CHINESE, for example idx 12.
                loc = when (idx) {
                    1 -> Locale.TRADITIONAL_CHINESE
                    2 -> Locale.ENGLISH
                    3 -> Locale.KOREA
                    4 -> Locale.GERMANY
                    5 -> Locale.FRANCE
                    6 -> Locale.JAPAN
                    7 -> Locale("vi")
                    8 -> Locale("es", "ES")
                    9 -> Locale("pt", "PT")
                    10 -> Locale("ar", "AE")
                    11 -> Locale("ru", "rRU")
                    else -> Locale.CHINESE
                }
                // Locale.KOREA gives "ko$KR"; Locale.ENGLISH, with an empty country, gives "en$".
                val key = loc.language + "$" + loc.country
                val sharedPreferences: SharedPreferences = PreferenceHelper.getPreferences(context)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                sharedPreferences.edit().putString("KEY_LOCALE", key).apply()
                val resources = context.resources
                val config = resources.configuration
                val curLocale = config.locale
                // Runs only if language or country differs, so reapplying the current locale
                // rewrites the preference but leaves resources untouched.
                if (!contentEquals(curLocale.language, loc.language) || !contentEquals(curLocale.country, loc.country)) {
                    val metrics = resources.displayMetrics
                    config.setLocale(loc)
                    context.createConfigurationContext(config)
                    resources.updateConfiguration(config, metrics)
                }
            } else {
                val context = ref.get()!!
                val resources = context.resources
                val config = resources.configuration
                val metrics = resources.displayMetrics
                // No preference is written and nothing is compared, so the default locale is
                // applied on every call.
                config.setLocale(Locale.getDefault())
                context.createConfigurationContext(config)
                resources.updateConfiguration(config, metrics)
            }
        }

        /**
         * Identical references, two nulls included, are equal; one null or unequal lengths are
         * not; two Strings use String.equals; other CharSequences are compared char by char, so
         * "en" and StringBuilder("en") match.
         */
        fun contentEquals(cs1: CharSequence?, cs2: CharSequence?): Boolean {
            if (cs1 === cs2) {
                return true
            }
            if (cs1 == null || cs2 == null) {
                return false
            }
            val length1 = cs1.length
            if (length1 != cs2.length) {
                return false
            }
            if (cs1 is String && cs2 is String) {
                return cs1.equals(cs2)
            }
            for (i in 0 until length1) {
                if (cs1[i] != cs2[i]) {
                    return false
                }
            }
            return true
        }
    }
}
