/*
 * Receives the result of uploading a video message's snapshot for a VideoSendTask and turns it
 * into the task's success, error or progress notifications. It writes the returned URL into the
 * message and shares the task's byte counters with the video upload callback, so both report one
 * combined percent.
 */
package app.chat.task;

import android.text.TextUtils;

import app.chat3.MessageMediaHelper;
import request.RequestCallback;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.bean.UploadPhotosBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

public class ThumbUploadCallback extends RequestCallback<List<UploadPhotosBean>> {

    public final VideoSendTask task;

    public ThumbUploadCallback(VideoSendTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(List<UploadPhotosBean> data) {
        if (data != null && data.size() > 0) {
            // Only the first returned bean is read; an empty URL, a null list or an empty list
            // each end the task with an error instead of success.
            final String pathUrl = data.get(0).getResourceUrl();
            if (!TextUtils.isEmpty(pathUrl)) {
                task.message.getVideoElem().setSnapshotUrl(pathUrl);
                LogUtils.i("上传成功__缩略图： " + pathUrl);
                BzzIMMessage message = task.message;
                // The message is saved before the check, so the stored copy keeps the URL even
                // while the video upload is still running. Success is reported here only when
                // hasMediaPaths passes; otherwise the video upload callback, which runs the same
                // check, reports it.
                task.saveMessage(message);
                if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(message)) {
                    task.notifySuccess(message);
                }
            } else {
                task.notifyError(null, "upload video thumb onSuccess data pathUrl is null");
            }
        } else {
            task.notifyError(null, "upload video thumb onSuccess data is null");
        }
    }

    @Override
    public void onFailure(NetException exception) {
        task.notifyError(exception.getCode(), exception.getMessage());
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        final int progress;
        if (!TextUtils.isEmpty(task.message.getVideoElem().getSnapshotUrl())) {
            task.videoUploadedBytes = currentSize;
            task.videoTotalBytes = totalSize;
            progress = (int) ((double) currentSize / totalSize * 100.0);
        } else {
            // A counter still at -1 means that part has not started, so both its done and total
            // bytes count as 0 and it adds nothing to the percent.
            long thumUplaodSize = task.thumbUploadedBytes == -1 ? 0 : task.thumbUploadedBytes;
            long thumTotalSize = task.thumbUploadedBytes == -1 ? 0 : task.thumbTotalBytes;
            long viedoUplaodSize = task.videoUploadedBytes == -1 ? 0 : task.videoUploadedBytes;
            long videoTotalSize = task.videoUploadedBytes == -1 ? 0 : task.videoTotalBytes;
            progress = (int) ((double) (thumUplaodSize + viedoUplaodSize) / (thumTotalSize + videoTotalSize) * 100.0);
        }
        LogUtils.d("onProgress____progress: ", progress, task.message.getVideoElem().getSnapshotPath());
        task.notifyProgress(progress, task.message);
    }
}
