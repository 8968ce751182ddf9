/*
 * Downloads the thumb and/or large image of a message and reports through the listeners inherited
 * from MessageTask. run checks both URLs and returns early when the media is already present or
 * can be copied from another message with the same large URL. Otherwise it seeds the byte counters
 * and starts one download per needed file. Each download gets its own ImageDownloadCallback, and
 * those callbacks update the public counters and percent on this task.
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
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

import java.io.File;
import java.util.List;

public class ImageDownloadTask extends MessageTask {
    /**
     * -1 means no size or progress is known yet for that side; callbacks treat such a side as
     * contributing zero.
     */
    public long thumbDone = -1;
    public long largeDone = -1;
    public long thumbTotal = -1;
    public long largeTotal = -1;
    public String imageType;
    /**
     * Highest percentage reported so far; ImageDownloadCallback only ever raises it.
     */
    public int percent = 0;

    public ImageDownloadTask(BzzIMMessage message, String type, MessageCallback<BzzIMMessage> callback) {
        super();
        this.message = message;
        this.imageType = type;
        addListener(callback);
        priority = TaskPriorityEum.MIDDLE;
    }

    @Override
    public String getKey() {
        // Room id followed by the image type, or null when there is no message.
        return message != null ? message.getRoomId() + imageType : null;
    }

    public static boolean isLocalImageExists(BzzIMImageElem.BzzIMImage imageInfo) {
        // True only for a non-empty path whose file exists.
        return !TextUtils.isEmpty(imageInfo.getPath()) && com.blankj.utilcode.util.FileUtils.isFileExists(imageInfo.getPath());
    }

    public final boolean isThumbSameAsLarge() {
        BzzIMImageElem.BzzIMImage thumb = message.getImageElem().getBzzIMImageByType(0);
        BzzIMImageElem.BzzIMImage large = message.getImageElem().getBzzIMImageByType(1);
        // An empty thumb URL gives false even if the large URL is also empty.
        return !TextUtils.isEmpty(thumb.getPathUrl()) && TextUtils.equals(thumb.getPathUrl(), large.getPathUrl());
    }

    @Override
    public void run() {

        BzzIMImageElem allImageElem = message.getImageElem();
        BzzIMImageElem.BzzIMImage thumb = allImageElem.getBzzIMImageByType(0);
        BzzIMImageElem.BzzIMImage large = allImageElem.getBzzIMImageByType(1);
        // Both URLs must be present before anything else; if either is missing the task ends with
        // an error.
        if (TextUtils.isEmpty(large.getPathUrl())) {
            notifyError(null, "large url is not null");
            return;
        }
        if (TextUtils.isEmpty(thumb.getPathUrl())) {
            notifyError(null, "thumb url is not null");
            return;
        }

        // Nothing to fetch when the requested media is already downloaded.
        if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(message, imageType)) {
            notifySuccess(message);
            return;
        }


        // Reuse images already downloaded by another message with the same large image url
        BzzIMMessage cacheMessage = null;
        // The lookup runs only when at least one of the two local paths is missing.
        if (message != null && message.getImageElem() != null
                && (TextUtils.isEmpty(message.getImageElem().getBzzIMImageByType(0).getPath())
                || TextUtils.isEmpty(message.getImageElem().getBzzIMImageByType(1).getPath()))) {
            List<BzzIMMessage> cachedList = ImageSendTask.findLocalImageMessages(
                    message.getImageElem().getBzzIMImageByType(1).getPathUrl());
            if (cachedList != null && cachedList.size() > 0) {
                for (BzzIMMessage cached : cachedList) {
                    // The first cached message whose media counts as downloaded gives its whole
                    // image list, paths included, to this message, which is then saved.
                    if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(cached, imageType)) {
                        message.getImageElem().setImageList(cached.getImageElem().getImageList());
                        saveMessage(message);
                        cacheMessage = cached;
                        break;
                    }
                }
            }
        }
        if (cacheMessage != null) {
            notifySuccess(message);
        } else {
            this.thumbDone = -1;
            // Totals start from the stored size in kilobytes times 1024, e.g. 12 becomes 12288,
            // until onTotalSize supplies the real byte count.
            this.thumbTotal = thumb.getSize() * 1024;
            this.largeDone = -1;
            this.largeTotal = large.getSize() * 1024;

            // A shared URL needs one download, the large one; the thumb type needs only the thumb;
            // any other type fetches both, each with its own callback.
            if (isThumbSameAsLarge()) {
                downloadImage(large);
            } else if (imageType.equals("image_thumb")) {
                downloadImage(thumb);
            } else {
                LogUtils.d("ImageDounload___" + "progress: " + thumb.getType(), large.getType());
                downloadImage(thumb);
                downloadImage(large);
            }
        }

    }

    public final void downloadImage(BzzIMImageElem.BzzIMImage imageInfo) {
        // When the file already exists no request is sent and no callback is created for this
        // image.
        if (!isLocalImageExists(imageInfo)) {
            String resUrl = ImageLoader.getResourceUrl(imageInfo.getPathUrl());
            String fileName = FileUtils.getFileName(resUrl);
            String prefixDir = "image";
            // The literal is never empty, so the folder is image/download below the IM directory.
            prefixDir = TextUtils.isEmpty("download") ? prefixDir : prefixDir + File.separator + "download";
            String filePath = StorageHelper.getFilesDirPath("IM" + File.separator + prefixDir, false, null);

            LogUtils.d("DownloadListener", resUrl, filePath, fileName);

            // The callback records this concatenation as the file's local path once the download
            // succeeds.
            String prePath = filePath + fileName;
            ImageDownloadCallback callback = new ImageDownloadCallback(this, imageInfo, prePath);
            // The task's priority ordinal is passed along with the message and the callback.
            MessageSender.sendMessage(resUrl, filePath, fileName, priority.ordinal(), this.message, callback);
        }
    }


    /**
     * Holds the image entry a callback updates and the local path it writes into it.
     */
    public abstract static class BaseImageCallback<T> extends ResultCallback<T> {
        public BzzIMImageElem.BzzIMImage image;
        public String path;

        public BaseImageCallback(BzzIMImageElem.BzzIMImage image, String path) {
            this.image = image;
            this.path = path;
        }
    }


}
