/*
 * Handles the download of a video file for a VideoDownloadTask. It keeps the task's video byte
 * counters and the message's video size and local path up to date, and passes progress and
 * completion back to the task.
 */
package app.chat.task;

import callback.ResultCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class VideoDownloadCallback extends ResultCallback {

    public final VideoDownloadTask task;
    public final String filePath;
    public final String fileName;

    public VideoDownloadCallback(VideoDownloadTask task, String filePath, String fileName) {
        this.task = task;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onError(String requestId, String errorMsg) {
        LogUtils.d("VideoDownload___onError: " + errorMsg);
        task.notifyError(null, errorMsg);
    }

    @Override
    public void onProgress(int requestType, long downloadSize, long totalSize, Object object) {
        BzzIMMessage msg = (BzzIMMessage) object;
        //下载总量
        task.videoDownloadedBytes = downloadSize;
        long thumUplaodSize = task.thumbDownloadedBytes == -1 ? 0 : task.thumbDownloadedBytes;
        long thumTotalSize = task.thumbDownloadedBytes == -1 ? 0 : task.thumbTotalBytes;
        long viedoUplaodSize = task.videoDownloadedBytes == -1 ? 0 : task.videoDownloadedBytes;
        long videoTotalSize = task.videoDownloadedBytes == -1 ? 0 : task.videoTotalBytes;
        // Example: snapshot 20,000 of 40,000 bytes and video 460,000 of 960,000 bytes give 480,000
        // / 1,000,000 = 48 percent.
        int progress = (int) ((double) (thumUplaodSize + viedoUplaodSize) / (thumTotalSize + videoTotalSize) * 100.0);
        // The stored percent only rises, so interleaved snapshot and video callbacks never show it
        // going backwards.
        if (task.progressPercent < progress) {
            task.progressPercent = progress;
        }
        LogUtils.d("VideoDownload___progress: " + task.progressPercent);
        task.notifyProgress(task.progressPercent, msg);
    }

    @Override
    public void onTotalSize(long totalSize) {
        task.videoTotalBytes = 0;
        task.videoTotalBytes = totalSize;
        // Stored in KB and truncated, so 3,500,000 bytes becomes 3417.
        task.message.getVideoElem().setVideoSize((int) (totalSize / 1024));
    }

    @Override
    public void onSuccess(Object object) {
        BzzIMMessage msg = (BzzIMMessage) object;
        LogUtils.d("VideoDownload___onSuccess");
        msg.getVideoElem().setVideoPath(filePath + fileName);
        task.saveMessage(msg);
        // Listeners hear of success only once isMediaDownloaded passes for the message, so a
        // finished video alone may not complete the task.
        VideoDownloadTask.checkCallbackSuccess(task, msg);
    }
}
