/*
 * Downloads the video and snapshot of a received video message, or only the snapshot when the
 * download type is "image_thumb", and reports combined progress and success to listeners
 * registered through MessageTask. run skips downloading when isMediaDownloaded already passes, or
 * when another stored message with the same video URL passes it; in that case it copies that
 * message's video element over. Otherwise it seeds byte counters from the KB sizes in the message
 * and starts the video download with VideoDownloadCallback and the snapshot download with an
 * inline callback. Both callbacks share the counters and progressPercent, and each completion
 * saves the message and calls checkCallbackSuccess.
 */
package app.chat.task;

import android.text.TextUtils;

import app.callback.MessageCallback;
import callback.ResultCallback;
import app.chat3.MessageMediaHelper;
import app.chat3.StorageHelper;
import app.emoji.ImageLoader;
import app.im.send.MessageSender;

import app.toast.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;

import java.io.File;
import java.util.List;

public class VideoDownloadTask extends MessageTask {

    /**
     * -1 marks a part whose download has not started; the progress math treats such a part as 0
     * done and 0 total.
     */
    public long thumbDownloadedBytes = -1;
    public long videoDownloadedBytes = -1;
    public long thumbTotalBytes = -1;
    public long videoTotalBytes = -1;
    /**
     * Highest percent reported so far; the progress callbacks only ever raise it.
     */
    public int progressPercent = 0;
    public String downloadType;

    public VideoDownloadTask(BzzIMMessage message, String downloadType, MessageCallback<BzzIMMessage> callback) {
        this.message = message;
        this.downloadType = downloadType;
        addListener(callback);
        priority = TaskPriorityEum.DEFAULT;
    }

    @Override
    public String getKey() {
        // The room id is joined with the download type, so a snapshot-only download and a full
        // download in the same room get different keys; null when there is no message.
        return message != null ? message.getRoomId() + downloadType : null;
    }

    @Override
    public void run() {
        final BzzIMVideoElem videoElem = message.getVideoElem();
        final String videoUrl = videoElem.getVideoUrl();
        final String thumUrl = videoElem.getSnapshotUrl();
        LogUtils.i("videoElem: " + GsonUtils.toJson(videoElem));
        // Both URLs must be present, even for the "image_thumb" type, which only downloads the
        // snapshot.
        if (TextUtils.isEmpty(videoUrl)) {
            notifyError(null, "video url is not null");
            return;
        }
        if (TextUtils.isEmpty(thumUrl)) {
            notifyError(null, "video thumb url is not null");
            return;
        }

        if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(message, downloadType)) {
            notifySuccess(message);
        } else {
            BzzIMMessage historyMsg = findVideoHistoryMsg(message, downloadType);
            if (historyMsg != null) {
                notifySuccess(message);
            } else {
                thumbDownloadedBytes = -1;
                // Sizes in the message are in KB, so a snapshot size of 50 gives 51,200 bytes
                // until the download reports its real total.
                thumbTotalBytes = videoElem.getSnapshotSize() * 1024;
                videoDownloadedBytes = -1;
                videoTotalBytes = videoElem.getVideoSize() * 1024;
                // downloadType must be non-null, since a Java switch on a null String throws
                // NullPointerException; every value except "image_thumb" takes the default branch.
                switch (downloadType) {
                    default:
                        final String filePath = message.getVideoElem().getVideoPath();
                        final String urlVideo = message.getVideoElem().getVideoUrl();
                        if (!TextUtils.isEmpty(urlVideo) && !FileUtils.q(filePath)) {
                            final String fileName = FileUtils.getFileName(urlVideo);
                            // The literal is never empty, so tempPath is always "video" +
                            // separator + "download" and files go under IM/video/download.
                            final String tempPath = TextUtils.isEmpty("download") ? "image" : "video" + File.separator + "download";
                            final String dirPath = StorageHelper.getFilesDirPath(("IM" + File.separator + tempPath), false, null);
                            String downPath = ImageLoader.getResourceUrl(urlVideo);
                            LogUtils.d("downVideo", downPath, dirPath, fileName);
                            // Reset to 0 so that the video part's total comes only from the size
                            // onTotalSize reports once the request starts.
                            videoTotalBytes = 0;
                            MessageSender.sendMessage(downPath, dirPath, fileName, priority.ordinal(), message, new VideoDownloadCallback(this, dirPath, fileName));
                        }
                        // The snapshot download starts right after the video request is handed to
                        // MessageSender, whether or not the video request was made.
                        downloadThumb();
                        break;
                    case "image_thumb":
                        downloadThumb();
                        break;
                }
            }
        }
    }

    private void downloadThumb() {
        final String filePath = message.getVideoElem().getSnapshotPath();
        final String url = message.getVideoElem().getSnapshotUrl();
        if (!TextUtils.isEmpty(url) && !FileUtils.q(filePath)) {
            final String fileName = FileUtils.getFileName(url);
            final String tempPath = TextUtils.isEmpty("download") ? "image" : "video" + File.separator + "download";
            final String dirPath = StorageHelper.getFilesDirPath(("IM" + File.separator + tempPath), false, null);
            String downPath = ImageLoader.getResourceUrl(url);
            LogUtils.d("downThumbImage", downPath, dirPath, fileName);
            // Moving off -1 makes the snapshot count in the default-type progress sum.
            thumbDownloadedBytes = 0;
            MessageSender.sendMessage(downPath, dirPath, fileName, priority.ordinal(), message, new ResultCallback() {
                @Override
                public void onError(String requestId, String errorMsg) {
                    LogUtils.d("VideoDownThumbImage___onError: " + errorMsg);
                    notifyError(null, errorMsg);
                }

                @Override
                public void onProgress(int requestType, long downloadSize, long totalSize, Object object) {
                    BzzIMMessage msg = (BzzIMMessage) object;
                    //下载总量
                    long thumUplaodSize, thumTotalSize, viedoUplaodSize, videoTotalSize;
                    // For "image_thumb" only snapshot bytes count; otherwise both parts are
                    // summed, with an unstarted part adding 0. Example: 51,200 of 51,200 snapshot
                    // bytes and 0 of 1,000,000 video bytes give 4 percent.
                    switch (downloadType) {
                        case "image_thumb":
                            thumbDownloadedBytes = downloadSize;
                            thumUplaodSize = thumbDownloadedBytes;
                            thumTotalSize = thumbTotalBytes;
                            viedoUplaodSize = 0;
                            videoTotalSize = 0;
                            break;
                        default:
                            thumbDownloadedBytes = downloadSize;
                            thumUplaodSize = thumbDownloadedBytes == -1 ? 0 : thumbDownloadedBytes;
                            thumTotalSize = thumbDownloadedBytes == -1 ? 0 : thumbTotalBytes;
                            viedoUplaodSize = videoDownloadedBytes == -1 ? 0 : videoDownloadedBytes;
                            videoTotalSize = videoDownloadedBytes == -1 ? 0 : videoTotalBytes;
                            break;
                    }
                    int progress = (int) ((double) (thumUplaodSize + viedoUplaodSize) / (thumTotalSize + videoTotalSize) * 100.0);
                    if (progressPercent < progress) {
                        progressPercent = progress;
                    }
                    LogUtils.d("VideoDownThumbImage__progress: " + progressPercent);
                    notifyProgress(progressPercent, msg);
                }

                @Override
                public void onTotalSize(long totalSize) {
                    thumbDownloadedBytes = 0;
                    thumbTotalBytes = totalSize;
                    // Writes the real size back to the message in KB, truncated.
                    message.getVideoElem().setSnapshotSize((int) (totalSize / 1024));
                }

                @Override
                public void onSuccess(Object object) {
                    BzzIMMessage msg = (BzzIMMessage) object;
                    LogUtils.d("VideoDownThumbImage___onSuccess");
                    // The directory string is joined directly to the file name, the same way
                    // VideoDownloadCallback builds the video path.
                    msg.getVideoElem().setSnapshotPath(dirPath + fileName);
                    saveMessage(msg);
                    checkCallbackSuccess(VideoDownloadTask.this, msg);
                }
            });
        }
    }

    /**
     * Returns null without a lookup when the message or its video element is missing, or when both
     * local paths are already set. Otherwise it searches stored messages by the video URL. For the
     * first one whose media passes isMediaDownloaded for this type, it copies that video element
     * into the current message and saves it, so run can report success without downloading.
     */
    private BzzIMMessage findVideoHistoryMsg(BzzIMMessage curMsg, String downloadType) {
        if (curMsg == null || curMsg.getVideoElem() == null || (
                !TextUtils.isEmpty(curMsg.getVideoElem().getVideoPath())
                        && !TextUtils.isEmpty(curMsg.getVideoElem().getSnapshotPath()))) {
            return null;
        }

        List<BzzIMMessage> list = VideoSendTask.queryLocalVideoMessages(curMsg.getVideoElem().getVideoUrl());
        if (list != null && list.size() > 0) {
            for (BzzIMMessage msg : list) {
                if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(msg, downloadType)) {
                    curMsg.setVideoElem(msg.getVideoElem());
                    saveMessage(curMsg);
                    return msg;
                }
            }
        }
        return null;
    }

    /**
     * Static so that both the inline snapshot callback and VideoDownloadCallback can call it with
     * the task. It stays silent while isMediaDownloaded fails, leaving success to be reported when
     * the other download completes.
     */
    public static void checkCallbackSuccess(VideoDownloadTask self, BzzIMMessage message) {
        LogUtils.d("checkCallbackSuccess: " + self.downloadType,
                MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(message, self.downloadType),
                null,
                GsonUtils.toJson(message));
        if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(message, self.downloadType)) {
            self.notifySuccess(message);
        }
    }
}
