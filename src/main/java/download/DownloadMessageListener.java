/*
 * Bridges one OkDownload task to a callback that concerns a single chat message. The download
 * engine drives the flow: taskStart clears the byte counter, fetchStart announces a block's
 * length, fetchProgress adds fetched bytes and reports a percentage, fetchEnd reports 100, and
 * taskEnd turns the end cause into success or error. The same message object is handed back in
 * progress and success calls. The connection and resume hooks are empty.
 */
package download;

import callback.ResultCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.util.List;
import java.util.Map;

public class DownloadMessageListener implements DownloadListener {

    public BzzIMMessage message;

    public ResultCallback<BzzIMMessage> listener;

    /**
     * Running total of bytes fetched across all blocks of the task. taskStart resets it to zero,
     * and fetchProgress uses it as the numerator.
     */
    private long currentOffset;

    public DownloadMessageListener(BzzIMMessage message, ResultCallback<BzzIMMessage> listener) {
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        LogUtils.d("DownloadListener___taskEnd", "cause: " + GsonUtils.toJson(cause), "realCause: " + GsonUtils.toJson(realCause));
        // Only COMPLETED counts as success. Any other cause, such as an error or a cancellation,
        // goes to onError with a null first argument and the real cause's message, or null when
        // there is none.
        switch (cause) {
            case COMPLETED: {
                LogUtils.d("下载成功： " + task.getUrl(), task.getFile() != null ? task.getFile().getPath() : null, task.getFilename(), listener);
                if (listener != null)
                    listener.onSuccess(message);
            }
            break;
            default: {
                if (listener != null)
                    listener.onError(null, realCause != null ? realCause.getMessage()
                            : null);
            }
            break;
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // Clears the counter so that a restarted task using this listener does not carry over
        // bytes from an earlier run.
        currentOffset = 0;
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        // Takes the total length from the task's own info when it is present, and otherwise looks
        // the task id up in the global breakpoint store.
        BreakpointInfo info = task.getInfo();
        if (info == null) {
            info = OkDownload.with().breakpointStore().get(task.getId());
        }
        // Length is the total of all blocks, and the percentage is of the running total of
        // fetched bytes. For example, 512 bytes of 2048 gives 25.
        currentOffset += increaseBytes;
        final long lenght = info.getTotalLength();
        // Computed as a double, then truncated, so 1000 of 3000 bytes gives 33, not 33.3.
        int progress = (int) ((double) currentOffset / lenght * 100);
        if (listener != null) {
            listener.onProgress(progress, currentOffset, lenght, message);
        }
        LogUtils.d("DownloadListener___fetchProgress", "blockIndex: " + blockIndex, ("increaseBytes: " + increaseBytes + ", lenght: " + lenght), "progress: " + progress);
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        LogUtils.d("DownloadListener___fetchEnd",  "blockIndex: " +blockIndex, "contentLength: " +contentLength, " progress: " + 100);
        // Reports the block's content length as both offset and total, so the percentage is
        // exactly 100 regardless of the running counter.
        if (listener != null) {
            listener.onProgress(100, contentLength, contentLength, message);
        }
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        LogUtils.d("DownloadListener___fetchStart", "fetchStart: ",  "blockIndex: " +blockIndex, "contentLength: " +contentLength);
        // Passes the callback the length of the block being fetched, not a running total.
        if (listener != null) {
            listener.onStart(contentLength);
        }
    }

}
