/*
 * Static helpers that pass a log message or a throwable to the shared FirebaseCrashlytics
 * instance.
 */
package app.installations;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {

    public static void log2(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void recordException2(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
