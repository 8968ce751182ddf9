/*
 * Logs okdownload lifecycle events for a download task. When a task ends with EndCause.COMPLETED,
 * it also shows a long toast. The class is declared abstract, so it is used through subclasses
 * that inherit these hooks. It keeps no state between callbacks, so each hook acts only on its own
 * arguments.
 */
package download

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.evrano.moment.R

/**
 * @className: CommonDownloadCallback
 */
abstract class CommonDownloadCallback : DownloadListener {

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {

        // Both the cause and the possibly null real exception go through GsonUtils.toJson before being
        // logged, so a null realCause still produces a log line.
        LogUtils.d(
            "CommonDownloadCallBack",
            "cause: " + GsonUtils.toJson(cause),
            "realCause: " + GsonUtils.toJson(realCause)
        )
        // Only COMPLETED has a visible effect. Every other end cause, including ERROR and
        // CANCELED, reaches an empty branch, so those endings show up only in the log line above.
        when (cause) {
            EndCause.COMPLETED -> {
                // The toast text is whatever f0_2.a returns for R.string.moments_toast_text1.
                ToastUtils.showLong(f0_2.a(R.string.moments_toast_text1))
            }

            EndCause.CANCELED -> {}
            EndCause.FILE_BUSY -> {}
            EndCause.SAME_TASK_BUSY -> {}
            EndCause.PRE_ALLOCATE_FAILED -> {}
            EndCause.ERROR -> {}
            else -> {}
        }
    }

    override fun taskStart(task: DownloadTask) {

        Log.i("CommonDownloadCallBack", "taskStart ")
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        Log.i("CommonDownloadCallBack", "connectTrialEnd ")
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        Log.i("CommonDownloadCallBack", "connectTrialStart ")
    }

    /**
     * This runs for each progress update, so this info line is written once per chunk of bytes
     * read.
     */
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {

        Log.i("CommonDownloadCallBack", "fetchProgress ")
    }

    override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {

        Log.i("CommonDownloadCallBack", "downloadFromBeginning ")
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        Log.i("CommonDownloadCallBack", "connectEnd ")
    }

    /**
     * Unlike most hooks here, this one is empty, so the start of a block's fetch is not logged.
     */
    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {

        Log.i("CommonDownloadCallBack", "fetchEnd ")
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {

        Log.i("CommonDownloadCallBack", "connectStart ")
    }

    /**
     * This is also empty. Resuming from a saved breakpoint leaves no log entry, while restarting
     * through downloadFromBeginning does.
     */
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }
}
