/*
 * Sends a video message's media, reporting progress, errors and success to listeners registered
 * through MessageTask. It reuses an already uploaded copy when a stored message has one; otherwise
 * it compresses the video when needed, then uploads the snapshot and the video. run picks between
 * compression and direct upload. compressVideo hands its result to VideoSendCallback, while
 * prepareAndUploadThumb starts the snapshot upload through ThumbUploadCallback and then
 * uploadVideo. The two upload callbacks share this task's byte counters to report one percent,
 * save the message after each URL arrives and report success only when hasMediaPaths passes.
 */
package app.chat.task;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.callback.MessageCallback;
import app.callback3.NullErrorListener;
import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat3.MessageMediaHelper;
import app.chat3.PictureCropHelper;
import app.chat3.StorageHelper;
import app.chat3.VideoCompressor;
import app.config.ImageUploader;
import app.config.UploadProgressCallback;
import request.RequestCallback;

import app.toast.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.o_2;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.common.bean.UploadPhotosBean;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class VideoSendTask extends MessageTask {

    /**
     * -1 means that upload has not started, and the progress math then counts that part as 0 done
     * and 0 total.
     */
    public long thumbUploadedBytes = -1;
    public long videoUploadedBytes = -1;
    public long thumbTotalBytes = -1;
    public long videoTotalBytes = -1;
    /**
     * Raised on each compressVideo call and never reset here; VideoSendCallback receives the task
     * and can read it.
     */
    public int compressRetryCount = 0;
    /**
     * Raised on each uploadVideo call; the upload failure handler stops retrying once it reaches
     * 3.
     */
    public int uploadRetryCount = 0;

    public VideoSendTask(BzzIMMessage message, MessageCallback<BzzIMMessage> callback) {
        this.message = message;
        addListener(callback);
        priority = TaskPriorityEum.DEFAULT;
    }

    @Override
    public String getKey() {
        // Keyed by room id only, unlike the download task, which also adds the download type.
        return message != null ? message.getRoomId() : null;
    }

    @Override
    public void run() {
        final BzzIMVideoElem videoElem = message.getVideoElem();
        final String locVideoPath = videoElem.getVideoPath();
        final String locThumbPath = videoElem.getSnapshotPath();
        // Both local paths are required; without them nothing is compressed or uploaded.
        if (TextUtils.isEmpty(locVideoPath) || TextUtils.isEmpty(locThumbPath)) {
            notifyError(null, "path not null");
            return;
        }
        if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(message)) {
            notifySuccess(message);
        } else {
            // compressVideo names its output with the "CMP_" prefix. A path containing that
            // prefix, or the original-quality flag, therefore skips compression and goes straight
            // to upload, unless a stored message for the same path already holds the media.
            if (message.getVideoElem().isOriginal() || message.getVideoElem().getVideoPath().contains("CMP_")) {
                BzzIMMessage localMesage = findLocalVideoMessage(message, false);
                LogUtils.d("本地已经有__不需要压缩__localMsg: " + (localMesage != null));
                if (localMesage != null) {
                    notifySuccess(message);
                    return;
                }
                prepareAndUploadThumb(locVideoPath);
            } else {
                //压缩视频
                BzzIMMessage localMesage = findLocalVideoMessage(message, true);
                LogUtils.d("本地已经有__压缩__localMsg: " + (localMesage != null));
                if (localMesage != null) {
                    notifySuccess(message);
                    return;
                }
                compressVideo(locVideoPath);
            }
            // Reached only when compression or upload was started; every early return above
            // reports success or an error first.
            awaitNotify();
        }
    }

    void compressVideo(String locVideoPath) {
        compressRetryCount++;
        VideoCompressor compressor = VideoCompressor.SingletonHolder.INSTANCE;
        // The literal is never empty, so tempPath is always "video" + separator + "upload".
        final String tempPath = TextUtils.isEmpty("upload") ? "image" : "video" + File.separator + "upload";
        final String dirPath = StorageHelper.getFilesDirPath(("IM" + File.separator + tempPath), false, null);
        NullErrorListener listener = new VideoSendCallback(this, locVideoPath);
        if (!TextUtils.isEmpty(locVideoPath) && FileUtils.q(locVideoPath)) {
            try {
                int lastIndexOf = locVideoPath.lastIndexOf(".");
                // Keeps the source extension, including the dot, or falls back to ".mp4" when the
                // path has no dot.
                String suffix = lastIndexOf != -1 ? locVideoPath.substring(lastIndexOf) : ".mp4";
                String outputPath = (TextUtils.isEmpty(dirPath) || !FileUtils.p(FileUtils.k(dirPath))
                        ? PictureCropHelper.getSandboxSubdir("compress") : dirPath)
                        + File.separator + FileUtils.prefixFileName("CMP_", locVideoPath) + suffix;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(locVideoPath);
                // A missing or non-numeric metadata value makes parseInt throw, and the catch
                // below turns that into a listener error with code -1.
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                int scale = VideoCompressor.calculateSampleSize(width, height);
                // one more step for every started 20 MB of the source file
                int sizeFactor = (int) (FileUtils.m(locVideoPath) / 20971520L + 1L);
                // Width and height are divided by the sample size. The bitrate is divided by the
                // larger of sizeFactor and scale, with a divisor of 1 raised to 2. Example: a 45
                // MB file gives sizeFactor 3, so with scale 1 a 4,000,000 bps source gets
                // 1,333,333 bps; a 10 MB file with scale 1 gets half its bitrate.
                compressor.processVideo(locVideoPath, outputPath, width / scale, height / scale,
                        bitrate / (Math.max(sizeFactor, scale) == 1 ? 2 : Math.max(sizeFactor, scale)), false, listener);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError(-1, e.getMessage());
            }
        } else {
            // This error also goes through VideoSendCallback, so a missing file is handled the
            // same way as a failed compression.
            listener.onError(-1, "params is wrong");
        }
    }

    /**
     * Returns null when there is no message, video element or local video path.
     */
    private BzzIMMessage findLocalVideoMessage(BzzIMMessage curMsg, boolean selectCompress) {
        if (curMsg == null || curMsg.getVideoElem() == null || TextUtils.isEmpty(curMsg.getVideoElem().getVideoPath())) {
            return null;
        }
        String originVideoPath = curMsg.getVideoElem().getVideoPath();
        return findVideoLocMessage(originVideoPath, selectCompress);
    }

    private BzzIMMessage findVideoLocMessage(String videoPath, boolean selectCompress) {
        String path = videoPath;
        // For compressed lookups, the path to match is the source path with the "CMP_" prefix
        // added.
        if (selectCompress) path = FileUtils.prefixFileName("CMP_", videoPath);
        List<BzzIMMessage> list = queryLocalVideoMessages(path);
        if (list != null && list.size() > 0) {
            for (BzzIMMessage msg : list) {
                // Copies from the first stored message that passes hasMediaPaths: its URLs, its
                // video size and its snapshot size and dimensions. The local video path is
                // replaced only in the compressed case, so the message points at the reused
                // compressed file. The message is saved before returning.
                if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(msg)) {
                    if (selectCompress)
                        message.getVideoElem().setVideoPath(msg.getVideoElem().getVideoPath());
                    message.getVideoElem().setVideoUrl(msg.getVideoElem().getVideoUrl());
                    message.getVideoElem().setVideoSize(msg.getVideoElem().getVideoSize());
                    message.getVideoElem().setSnapshotUrl(msg.getVideoElem().getSnapshotUrl());
                    message.getVideoElem().setSnapshotWidth(msg.getVideoElem().getSnapshotWidth());
                    message.getVideoElem().setSnapshotHeight(msg.getVideoElem().getSnapshotHeight());
                    message.getVideoElem().setSnapshotSize(msg.getVideoElem().getSnapshotSize());
                    saveMessage(message);
                    return msg;
                }
            }
        }
        return null;
    }

    public void fillVideoElem(BzzIMVideoElem videoElem, String locVideoPath) {
        // Sizes are stored in KB and truncated, so a 2,500,000-byte file is recorded as 2441.
        videoElem.setVideoSize((int) (FileUtils.m(locVideoPath) / 1024));
        videoElem.setVideoPath(locVideoPath);
        videoElem.setVideoUUID(j_2.a());

        // The first two entries of the returned array are stored as the snapshot's width and
        // height.
        int[] wh = o_2.e(videoElem.getSnapshotPath());
        videoElem.setSnapshotWidth(wh[0]);
        videoElem.setSnapshotHeight(wh[1]);
        videoElem.setSnapshotSize((int) (FileUtils.m(videoElem.getSnapshotPath()) / 1024));
    }

    public static List<BzzIMMessage> queryLocalVideoMessages(String videoUrl) {
        // Both IMManager members must be non-null, or requireNonNull throws NullPointerException
        // before the database is queried. The lookup uses the path key of the given string, which
        // callers pass as either a local path or a video URL.
        ImMessageManager messageManager = IMManager.getInstance().dispatcher;
        String path = FileUtils.getPathKey(videoUrl);
        Objects.requireNonNull(messageManager);
        Objects.requireNonNull(IMManager.getInstance().messageQueue);
        return DbMsgManager.findLocalVideoMsgByPath(path);
    }

    public void prepareAndUploadThumb(String locVideoPath) {
        // A video outside the media upload directory is first copied into it. The element is then
        // refilled from the copy and saved, and FileUtils.f is called on the source path.
        if (!locVideoPath.contains(MessageMediaHelper.InstanceHolder.instance.getMediaPath("upload"))) {
            // 拷贝到IM目录
            String dirPath = MessageMediaHelper.InstanceHolder.instance.getMediaPath("upload");
            final String filePath = dirPath + FileUtils.getFileName(locVideoPath);
            // A false result aborts the send with an error, and no upload starts.
            if (!FileUtils.a(locVideoPath, filePath)) {
                notifyError(null, "copy image error");
                return;
            }

            fillVideoElem(message.getVideoElem(), filePath);
            saveMessage(message);
            FileUtils.f(locVideoPath);
        }
        // Totals are seeded from KB sizes; for example, a snapshot size of 50 gives 51,200 bytes.
        // The done counts are reset to -1 so that an unstarted part adds nothing to the percent.
        thumbUploadedBytes = -1;
        thumbTotalBytes = message.getVideoElem().getSnapshotSize() * 1024;
        videoUploadedBytes = -1;
        videoTotalBytes = message.getVideoElem().getVideoSize() * 1024;

        // A snapshot URL that is already present means the snapshot was uploaded earlier, so only
        // the video is sent.
        final boolean isThumbUplaoded = !TextUtils.isEmpty(message.getVideoElem().getSnapshotUrl());
        LogUtils.d("isThumbUplaoded: " + isThumbUplaoded);
        if (isThumbUplaoded) {
            uploadVideo();
        } else {
            // Marks the snapshot part as started so it counts in the combined percent; the video
            // upload starts right after, without waiting for the snapshot result.
            thumbUploadedBytes = 0;
            ImageUploader.uploadImageFile(message.getVideoElem().getSnapshotPath(), false, false, (request.RequestCallback) new ThumbUploadCallback(this));
            // 上传视频
            uploadVideo();
        }
    }

    private void uploadVideo() {
        uploadRetryCount++;

        videoUploadedBytes = 0;
        final String videoPath = message.getVideoElem().getVideoPath();

        // The same callback logic serves each attempt. On success it stores the URL and saves the
        // message, and it reports success only when hasMediaPaths passes, leaving the snapshot
        // callback to report it otherwise.
        final RequestCallback callback = new RequestCallback<List<UploadPhotosBean>>() {
            @Override
            public void onSuccess(List<UploadPhotosBean> data) {
                if (data != null && data.size() > 0) {
                    final String pathUrl = data.get(0).getResourceUrl();
                    if (!TextUtils.isEmpty(pathUrl)) {
                        message.getVideoElem().setVideoUrl(pathUrl);
                        LogUtils.i("上传成功__视频", pathUrl, message.getVideoElem().getVideoPath());
                        BzzIMMessage rightMessage = message;
                        saveMessage(rightMessage);
                        if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(rightMessage)) {
                            notifySuccess(rightMessage);
                        }
                    } else {
                        notifyError(null, "upload video onSuccess data pathUrl is null");
                    }
                } else {
                    notifyError(null, "upload video onSuccess data is null");
                }
            }

            @Override
            public void onFailure(NetException exception) {
                // Counting the first call, the video is tried at most three times: failures at
                // counts 1 and 2 start another attempt, and a failure at 3 ends the task with the
                // error.
                if (uploadRetryCount >= 3) {
                    notifyError(exception.getCode(), exception.getMessage());
                } else {
                    uploadVideo();
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                final int progress;
                // When the snapshot is already uploaded, the percent covers only this request;
                // otherwise the snapshot counters are added. Example: snapshot 51,200 of 51,200
                // bytes and video 500,000 of 1,000,000 bytes give 551,200 / 1,051,200 = 52
                // percent.
                if (!TextUtils.isEmpty(message.getVideoElem().getSnapshotUrl())) {
                    videoUploadedBytes = currentSize;
                    videoTotalBytes = totalSize;
                    progress = (int) ((double) currentSize / totalSize * 100.0);
                } else {
                    videoUploadedBytes = currentSize;
                    videoTotalBytes = totalSize;
                    long thumUplaodSize = thumbUploadedBytes == -1 ? 0 : thumbUploadedBytes;
                    long thumTotalSize = thumbUploadedBytes == -1 ? 0 : thumbTotalBytes;
                    long viedoUplaodSize = videoUploadedBytes == -1 ? 0 : videoUploadedBytes;
                    long videoTotalSize = videoUploadedBytes == -1 ? 0 : totalSize;
                    progress = (int) ((double) (thumUplaodSize + viedoUplaodSize) / (thumTotalSize + videoTotalSize) * 100.0);
                }
                notifyProgress(progress, message);
            }
        };

        // An empty path goes through onFailure, so it is retried like a network failure and ends
        // with an error on the third call.
        if (TextUtils.isEmpty(videoPath)) {
            callback.onFailure(new NetException(null, "uploadVideo path is not null"));
            return;
        }
        final UploadProgressCallback progressCallback = new UploadProgressCallback(callback);
        NetworkUtil.getInstance().executeUpload("/dpg/cf/common/upload-video", new File(videoPath), progressCallback);
    }
}
