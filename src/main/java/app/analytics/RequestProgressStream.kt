/*
 * Accepts writes without storing them and records, per current GraphRequest, how many bytes each
 * would take. The total of all requests is kept in batchBytes. Entries are created lazily in
 * progressMap and reused when setCurrentRequest selects the same request again.
 */
package app.analytics

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

/** OutputStream that discards the written data and adds its size to the progress entry of the current GraphRequest. */
class RequestProgressStream(val handler: Handler?) : OutputStream(), RequestChangeListener {
    val progressMap: MutableMap<GraphRequest, RequestProgress> = HashMap()
    @JvmField
    var currentRequest: GraphRequest? = null
    var currentProgress: RequestProgress? = null
    var batchBytes = 0
    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBytes(bytes: Long) {
        // With no current request the bytes are dropped and batchBytes is left unchanged.
        val request = currentRequest ?: return
        // The first bytes for a request create its RequestProgress with this stream's handler, and
        // it is stored so that setCurrentRequest finds it later.
        if (currentProgress == null) {
            val progress = RequestProgress(handler, request)
            currentProgress = progress
            progressMap[request] = progress
        }
        currentProgress?.let {
            // nextLimit accumulates the request's size, for example three writes of 100, 50 and 1
            // bytes give 151.
            it.nextLimit += bytes
        }

        batchBytes += bytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        addBytes(count.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }
}
