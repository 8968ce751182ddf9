/*
 * Runs media work for chat messages on a shared task scheduler. init binds sender to the scheduler
 * held by core.TaskManager; until then sender is null and downloadMedia and viewMedia queue
 * nothing. Both ask for external storage read and write permissions, then in onGranted build a
 * task for the message type and either enqueue it or, if the scheduler already holds a task with
 * the same key, give that task the new callback instead. The remaining methods only inspect paths
 * and files: whether media is downloaded, whether all path fields are filled, and whether another
 * message still has a video on disk.
 */
package app.chat3;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;

import app.callback.MessageCallback;
import app.permission.PermissionHelper;
import app.task.PriorityTask;
import app.task.TaskScheduler;
import app.chat.task.ImageDownloadTask;
import app.chat.task.ImageSendTask;
import app.chat.task.MessageTask;
import app.chat.task.SoundDownloadTask;
import app.chat.task.SoundUploadTask;
import app.chat.task.VideoDownloadTask;
import app.chat.task.VideoSendTask;

import java.io.File;
import java.util.List;

public class MessageMediaHelper {
    /**
     * Null until init runs; every queueing path checks it and skips the work when it is null.
     */
    public TaskScheduler sender;

    public static class InstanceHolder {
        /**
         * The constructor ignores its argument, so this shared instance has no options.
         */
        public static final MessageMediaHelper instance = new MessageMediaHelper(null);
    }

    public MessageMediaHelper(Object options) {
    }

    /** Takes the app's task scheduler (made here on the first start) as the sender of media tasks. */
    public void init() {
        core.TaskManager taskManager = core.TaskManager.InstanceHolder.instance;
        // The scheduler is created once, with argument 5, and kept on TaskManager, so later init
        // calls reuse the same one.
        if (taskManager.scheduler == null) {
            taskManager.scheduler = new TaskScheduler(5);
        }
        sender = taskManager.scheduler;
    }

    public void downloadMedia(final BzzIMMessage msg, final String imageType, final MessageCallback<BzzIMMessage> callback) {
        // A null message or callback returns before any permission request, so the callback is
        // never called.
        if (msg == null || callback == null) {
            return;
        }

        // The task is built only after permissions are granted; on denial nothing runs and the
        // callback is never invoked.
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                MessageTask task = null;
                // Element types other than 102, 106 and 105 leave task null, so nothing is queued.
                switch (msg.getElemType()) {
                    case 102: // image
                        task = new ImageDownloadTask(msg, imageType, callback);
                        break;
                    case 106: // video
                        task = new VideoDownloadTask(msg, imageType, callback);
                        break;
                    case 105: // sound
                        task = new SoundDownloadTask(msg, callback);
                        break;
                }
                if (task != null && sender != null) {
                    // A task already queued under the same key only has setResult(callback)
                    // applied, and the new task is discarded, so one message's media is not queued
                    // twice.
                    PriorityTask oldTask = sender.findByKey(task);
                    if (oldTask != null) {
                        oldTask.setResult(callback);
                    } else {
                        sender.enqueue(task);
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> denied, @NonNull List<String> doNotAskAgain) {
            }
        });
    }

    public String getImDirectory(String name) {
        // The relative path starts with "IM" and the separator, then the given name, and
        // StorageHelper.getFilesDirPath receives it with false and null.
        StringBuilder path = android.support.v4.media.c_2.l("IM");
        path.append(File.separator);
        path.append(name);
        return StorageHelper.getFilesDirPath(path.toString(), false, null);
    }

    public String getMediaPath(String imgName) {
        // A null or empty imgName selects the "image" folder; any other name is combined with
        // "video" and the separator before being passed on.
        return getImDirectory(TextUtils.isEmpty(imgName) ? "image" : androidx.appcompat.view.a_2.k(android.support.v4.media.c_2.l("video"), File.separator, imgName));
    }

    public boolean isMediaDownloaded(BzzIMMessage msg, String imageType) {
        // For video and image, "image_thumb" checks only the preview (snapshot, or image type 0);
        // any other value or null also needs the full file. A video with only its snapshot on disk
        // gives true for "image_thumb" and false otherwise. Sound ignores imageType, and unknown
        // types return false.
        switch (msg.getElemType()) {
            case 106: // video
                if (imageType != null) {
                    if (imageType.equals("image_thumb")) {
                        return com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getSnapshotPath());
                    } else {
                        return com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getSnapshotPath()) && com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getVideoPath());
                    }
                } else {
                    return com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getSnapshotPath()) && com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getVideoPath());
                }
            case 102: // image
                if (imageType != null) {
                    if (imageType.equals("image_thumb")) {
                        return ImageDownloadTask.isLocalImageExists(msg.getImageElem().getBzzIMImageByType(0));
                    } else {
                        return ImageDownloadTask.isLocalImageExists(msg.getImageElem().getBzzIMImageByType(0)) && ImageDownloadTask.isLocalImageExists(msg.getImageElem().getBzzIMImageByType(1));
                    }
                } else {
                    return ImageDownloadTask.isLocalImageExists(msg.getImageElem().getBzzIMImageByType(0)) && ImageDownloadTask.isLocalImageExists(msg.getImageElem().getBzzIMImageByType(1));
                }
            case 105: // sound
                return !TextUtils.isEmpty(msg.getSoundElem().getPath()) && com.blankj.utilcode.util.FileUtils.isFileExists(msg.getSoundElem().getPath());
            default:
                return false;
        }
    }

    public final boolean hasVideoFile(String url) {
        // Gets the stored messages matching url and returns true as soon as one has its video or
        // snapshot file on disk; a null or empty list gives false.
        List<BzzIMMessage> list = VideoSendTask.queryLocalVideoMessages(url);
        if (list != null && list.size() > 0) {
            for (BzzIMMessage msg : list) {
                if (com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getVideoPath()) || com.blankj.utilcode.util.FileUtils.isFileExists(msg.getVideoElem().getSnapshotPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasMediaPaths(BzzIMMessage message) {
        boolean z = false;
        // Video and image need all four fields (local and remote path for both the main file and
        // its preview) to be non-empty; sound needs only a non-empty pathUrl.
        switch (message.getElemType()) {
            case 106: // video
                BzzIMVideoElem video = message.getVideoElem();
                if (!TextUtils.isEmpty(video.getVideoPath()) && !TextUtils.isEmpty(video.getVideoUrl()) && !TextUtils.isEmpty(video.getSnapshotPath()) && !TextUtils.isEmpty(video.getSnapshotUrl())) {
                    z = true;
                }
                return z;
            case 102: // image
                BzzIMImageElem.BzzIMImage thumb = message.getImageElem().getBzzIMImageByType(0);
                BzzIMImageElem.BzzIMImage original = message.getImageElem().getBzzIMImageByType(1);
                if (!TextUtils.isEmpty(thumb.getPath()) && !TextUtils.isEmpty(thumb.getPathUrl()) && !TextUtils.isEmpty(original.getPath()) && !TextUtils.isEmpty(original.getPathUrl())) {
                    z = true;
                }
                return z;
            case 105: // sound
                return !TextUtils.isEmpty(message.getSoundElem().getPathUrl());
            default:
                return false;
        }
    }

    /**
     * Works like downloadMedia but builds ImageSendTask, VideoSendTask or SoundUploadTask, with
     * the same permission request and the same reuse of a task with a matching key.
     */
    public void viewMedia(final BzzIMMessage message, final MessageCallback<BzzIMMessage> callback) {
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                MessageTask task = null;
                switch (message.getElemType()) {
                    case 102: // image
                        task = new ImageSendTask(message, callback);
                        break;
                    case 106: // video
                        task = new VideoSendTask(message, callback);
                        break;
                    case 105: // sound
                        task = new SoundUploadTask(message, callback);
                        break;
                }
                if (task != null && sender != null) {
                    PriorityTask oldTask = sender.findByKey(task);
                    if (oldTask != null) {
                        oldTask.setResult(callback);
                    } else {
                        sender.enqueue(task);
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> denied, @NonNull List<String> doNotAskAgain) {
            }
        });
    }
}
