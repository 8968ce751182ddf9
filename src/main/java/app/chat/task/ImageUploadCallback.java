/*
 * Receives upload events for one image of an ImageSendTask and writes byte counts and the
 * resulting remote URL into that task's fields and message. Progress is combined over thumb and
 * original the same way as for downloads. Success is reported only once the helper finds media
 * paths for the whole message, so with two uploads the task may complete only after the second.
 */
package app.chat.task;

import android.text.TextUtils;
import app.chat3.MessageMediaHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.bean.UploadPhotosBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

import java.util.List;

public class ImageUploadCallback extends ImageSendTask.ImageTaskBase<List<UploadPhotosBean>> {
    public final ImageSendTask task;

    public ImageUploadCallback(ImageSendTask task, BzzIMImageElem.BzzIMImage imageInfo) {
        super(imageInfo);
        this.task = task;
    }

    @Override
    public void onError(NetException e) {
        // Code and text come from the network exception.
        task.notifyError(e.getCode(), e.getMessage());
    }


    @Override
    public void onProgress(long currentSize, long totalSize) {
        int progress = 0;
        // With no thumb only the original is sent, so its bytes alone make the percentage.
        if (task.isNoThumb()) {
            task.originUploaded = currentSize;
            task.originTotalBytes = totalSize;
            double current = (double) task.originUploaded;
            double total = (double) task.originTotalBytes;
            progress = (int) ((current / total) * 100.0);
        } else {
            switch (image.getType()) {
                case 0:
                    task.thumbUploaded = currentSize;
                    task.thumbTotalBytes = totalSize;
                    break;
                case 1:
                    task.originUploaded = currentSize;
                    task.originTotalBytes = totalSize;
                    break;
                default:
                    break;
            }
            // A side still at -1 contributes nothing. E.g. thumb 10000 of 10000 and original 30000
            // of 90000 give 40000 / 100000 = 40; each call reports its freshly computed value.
            long thumbDone = task.thumbUploaded == -1 ? 0 : task.thumbUploaded;
            long largeDone = task.originUploaded == -1 ? 0 : task.originUploaded;
            double current = (double) (thumbDone + largeDone);

            long thumbTotal = task.thumbUploaded == -1 ? 0 : task.thumbTotalBytes;
            long largeTotal = task.originUploaded == -1 ? 0 : task.originTotalBytes;
            double total = (double) (thumbTotal + largeTotal);

            progress = (int) ((current / total) * 100.0);
        }

        LogUtils.d("onProgress____" + "progress: ", progress, image.getPath());
        task.notifyProgress(progress, task.message);
    }

    @Override
    public void onSuccess(Object context) {
        List<UploadPhotosBean> data = (List<UploadPhotosBean>) context;

        // A null or empty result ends the task with an error; only the first element's URL is
        // used.
        if (data == null || data.size() <= 0) {
            task.notifyError(null, "upload image onSuccess data is null");
            return;
        }

        LogUtils.d("uploadImage___" + "成功__" + "imageBean: " + GsonUtils.toJson(image));
        String pathUrl = data.get(0).getResourceUrl();

        if (TextUtils.isEmpty(pathUrl)) {
            task.notifyError(null, "upload image onSuccess data pathUrl is null");
            return;
        }

        // The remote URL is stored on the uploaded entry before any type-specific handling.
        image.setPathUrl(pathUrl);
        String flag = "上传成功： ";
        switch (image.getType()) {
            case 1:
                // Without a separate thumb, the thumb entry takes the original's URL.
                if (task.isNoThumb()) {
                    task.message.getImageElem().getBzzIMImageByType(0).setPathUrl(pathUrl);
                    LogUtils.d("上传成功__缩略图： " + image.getPath(), pathUrl);
                }
                flag = "上传成功__大图： ";
                break;
            case 0:
                flag = "上传成功__缩略图： ";
                break;
        }

        // Saved after each upload, so a finished thumb URL is persisted even if the other upload
        // later fails.
        task.saveMessage(task.message);
        LogUtils.i(flag + image.getPath(), pathUrl);
        // Success waits until the helper reports paths for the whole message.
        if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(task.message)) {
            task.notifySuccess(task.message);
        }
    }
}
