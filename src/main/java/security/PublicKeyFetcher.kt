/*
 * Runs on a worker thread and reads a JSON object from url. It stores the string under kid into
 * result, then signals condition so a thread waiting on lock can continue.
 */
package security

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PublicKeyFetcher(
    val url: URL,
    val result: Ref.ObjectRef<String>,
    val kid: String,
    val lock: ReentrantLock,
    val condition: Condition
) : Runnable {

    public override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            try {
                val ins = connection.inputStream
                val text = ins.bufferedReader(Charsets.UTF_8).readText()
                connection.inputStream.close()
                // optString gives an empty string when kid is absent. On an exception, result
                // keeps its earlier value.
                result.element = JSONObject(text).optString(kid)
            } catch (e: Exception) {
                Log.d(
                    CoasterControl::class.java.name,
                    e.message as String? ?: "Error getting public key"
                )
            }
        } finally {
            connection.disconnect()
            // Signalling in finally wakes the waiter on both success and failure. Signalling
            // requires holding lock, hence withLock.
            lock.withLock {
                condition.signal()
            }
        }
    }
}
