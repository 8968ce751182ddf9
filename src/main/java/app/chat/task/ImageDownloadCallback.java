/*
 * Receives transfer events for one image download started by ImageDownloadTask and turns them into
 * task-level updates. onTotalSize records byte totals in counters shared on the task, and
 * onProgress combines those counters into a percentage that never moves backwards. onSuccess
 * stores the local path, saves the message and reports success only when the helper sees the
 * requested media. When thumb and large are fetched separately, both callbacks write into the same
 * task fields, so their bytes add up into one bar.
 */
package app.chat.task;

import app.chat3.MessageMediaHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

public class ImageDownloadCallback extends ImageDownloadTask.BaseImageCallback {
    public final ImageDownloadTask task;


    public ImageDownloadCallback(ImageDownloadTask task, BzzIMImageElem.BzzIMImage image, String path) {
        super(image, path);
        this.task = task;
    }

    @Override
    public void onFailure(String errno, String message) {
        // No error code is passed; listeners get only the message text.
        this.task.notifyError(null, message);
    }



    @Override
    public void onProgress(int progress, long currentSize, long totalSize, Object rawPath) {
        // The event's extra object is cast to the message, which is handed to listeners together
        // with the progress.
        BzzIMMessage message = (BzzIMMessage) rawPath;
        double current;
        double total;
        // When thumb and large share a URL only the large file is fetched, so its counters alone
        // make up the bar.
        if (task.isThumbSameAsLarge()) {
            task.largeDone = currentSize;
            current = (double) task.largeDone;
            total = (double) task.largeTotal;
        } else if (task.imageType.equals("image_thumb")) {
            task.thumbDone = currentSize;
            current = (double) task.thumbDone;
            total = (double) task.thumbTotal;
        } else {
            switch (image.getType()) {
                case 0:
                    task.thumbDone = currentSize;
                    break;
                case 1:
                    task.largeDone = currentSize;
                    break;
            }
            // A side still at -1 has had neither a total nor progress, so it adds nothing to done
            // or total. E.g. thumb 20000 of 20000 bytes and large 20000 of 80000 give 40000 /
            // 100000 = 40.
            long thumbDone = task.thumbDone == -1 ? 0 : task.thumbDone;
            long largeDone = task.largeDone == -1 ? 0 : task.largeDone;
            current = (double) (thumbDone + largeDone);


            long thumbTotal = task.thumbDone == -1 ? 0 : task.thumbTotal;
            long largeTotal = task.largeDone == -1 ? 0 : task.largeTotal;
            total = (double) (thumbTotal + largeTotal);
        }

        int progressValue = (int) ((current / total) * 100.0);
        // Keeps the highest value seen, so the bar does not drop when the second file's total
        // joins the sum and enlarges the denominator.
        if (task.percent < progressValue) {
            task.percent = progressValue;
        }

        LogUtils.d("ImageDounload___" + "progress: " + task.percent, image.getType());
        task.notifyProgress(task.percent, message);
    }

    @Override
    public void onTotalSize(long size) {
        // Type 0 is the thumb entry and 1 the large one, matching the indices used with
        // getBzzIMImageByType.
        switch (image.getType()) {
            case 0:
                // Moving done from -1 to 0 makes this side count in the combined total from now
                // on.
                task.thumbDone = 0;
                task.thumbTotal = size;
                // Size is stored in whole kilobytes, so 5000 bytes becomes 4.
                image.setSize((int) (size / 1024));
                break;
            case 1:
                task.largeDone = 0;
                task.largeTotal = size;
                image.setSize((int) (size / 1024));
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(Object data) {
        BzzIMMessage message = (BzzIMMessage) data;

        // Only the large file was fetched, so its path is also written to the thumb entry.
        if (task.isThumbSameAsLarge()) {
            image.setPath(this.path);
            message.getImageElem().getBzzIMImageByType(0).setPath(this.path);
        } else {
            image.setPath(this.path);
        }
        task.saveMessage(message);
        MessageMediaHelper helper = MessageMediaHelper.InstanceHolder.instance;
        LogUtils.d("checkCallbackSuccess: " + task.imageType, helper.isMediaDownloaded(message, task.imageType), null,
                GsonUtils.toJson(message));
        // With two downloads, success is reported only once this check passes, which depends on
        // the helper's view of both files.
        if (helper.isMediaDownloaded(message, task.imageType)) {
            task.notifySuccess(message);
        }
    }
}
