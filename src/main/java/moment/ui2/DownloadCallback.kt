/*
 * Download callback that logs the start of each fetch after the base handling runs.
 */
package moment.ui2

import android.util.Log
import download.CommonDownloadCallback
import com.liulishuo.okdownload.DownloadTask

class DownloadCallback : CommonDownloadCallback() {

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        super.fetchStart(task, blockIndex, contentLength)
        Log.i("CommonDownloadCallBack", "fetchStart ")
    }

}
