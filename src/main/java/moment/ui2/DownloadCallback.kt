package moment.ui2

import android.util.Log
import download.CommonDownloadCallback
import downloader.DownloadTask

class DownloadCallback : CommonDownloadCallback() {

    override fun onFetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        // Base handling runs first, then the start is logged.
        super.onFetchStart(task, blockIndex, contentLength)
        Log.i("CommonDownloadCallBack", "fetchStart ")
    }

}
