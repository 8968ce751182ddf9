/*
 * Wraps an output stream so every write is forwarded first and then counted, at two levels. Per
 * request, setCurrentRequest picks an entry from progressMap, and addBytes adds to it and calls
 * report() when that entry's own limits are reached. Per batch, numBytes grows on every write, and
 * BatchProgressCallbacks of the batch are told once growth passes notifyThreshold or reaches
 * maxProgress. setCurrentRequest must be called before a request's bytes are written, or they
 * count only toward the batch total. close() reports every entry and sends a final batch
 * notification.
 */
package app.analytics

import com.facebook.GraphRequest
import util.firebase.CallbackSwitchTask
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import sdkcore.SdkValidator

class RequestProgressFilterStream(
    out: OutputStream,
    val requests: RequestBatch,
    val progressMap: Map<GraphRequest, RequestProgress>,
    val maxProgress: Long
) : FilterOutputStream(out), RequestChangeListener {
    var numBytes: Long
    val notifyThreshold: Long
    var lastNotifiedBytes: Long
    var currentProgress: RequestProgress? = null

    init {

        SdkValidator.ensureInitialized()

        // The threshold is read once, so later changes to SdkConfig do not affect an existing
        // stream.
        notifyThreshold = SdkConfig.progressThreshold.get()
        lastNotifiedBytes = 0
        numBytes = 0
    }

    @Throws(IOException::class)
    override fun close() {
        // If super.close() throws, the final per-request reports and the batch notification below
        // are skipped.
        super.close()
        for (p in progressMap.values) {
            p.report()
        }
        notifyProgressListeners()
    }

    override fun setCurrentRequest(request: GraphRequest?) {
        // A request absent from progressMap yields null, so its bytes still count toward numBytes
        // but update no entry.
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBytes(bytes: Long) {
        if (currentProgress != null) {
            currentProgress?.let {
                it.progress = it.progress + bytes
                // A report fires once progress reaches maxProgress plus threshold, or reaches
                // nextLimit; for example, nextLimit 5000 with progress 4000 reports after a
                // further 1000 bytes.
                if (it.progress >=
                    it.maxProgress + it.threshold || it.progress >= it.nextLimit) {
                    it.report()
                }
            }
        }
        numBytes += bytes
        // Example: with notifyThreshold 8192 and two 4096-byte writes, the second write brings
        // numBytes to 8192 and notifies. A write that reaches maxProgress notifies even when the
        // step is smaller.
        if (numBytes >= lastNotifiedBytes + notifyThreshold || numBytes >= maxProgress) {
            notifyProgressListeners()
        }
    }

    fun notifyProgressListeners() {
        // Guard against notifying twice, for example from close() right after a threshold
        // notification, when no new bytes arrived.
        if (numBytes > lastNotifiedBytes) {
            for (callback in requests.callbacks) {
                if (callback is RequestBatch.BatchProgressCallback) {
                    val handler = requests.handler
                    // Without a handler the callback runs synchronously on the writing thread;
                    // otherwise a CallbackSwitchTask holding the callback and this stream is
                    // posted to the handler.
                    if (handler == null) {
                        callback.onBatchProgress(requests, numBytes, maxProgress)
                    } else {
                        val task = CallbackSwitchTask(callback, this, 2)

                        handler.post(task)

                    }
                }
            }
            // Updated only after every callback in this pass was called or posted.
            lastNotifiedBytes = numBytes
        }
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        // Counting follows the write, so bytes from a write that throws are never counted.
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        out.write(buffer, offset, count)
        // Only count is added, not the buffer's full length.
        addBytes(count.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addBytes(1)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
