/*
 * Checks running video compressions for stalls. VideoCompressor schedules it to run every second
 * on an IO thread. Each pass reads the owner's pendingTasks map, which holds each listener and the
 * time of its last progress callback, and reports a timeout error to any listener whose entry is
 * older than two seconds.
 */
package app.chat3;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

import app.callback3.ErrorListener;

public class CompressTimeoutTask extends ThreadUtils.SimpleTask<Object> {

    public final VideoCompressor owner;

    public CompressTimeoutTask(VideoCompressor owner) {
        this.owner = owner;
    }

    @Override
    public Object doInBackground() {
        LogUtils.i("compressVideo___doInBackground");
        // 检测每个压缩任务
        long time = System.currentTimeMillis();
        if (owner.pendingTasks != null && owner.pendingTasks.size() > 0) {
            for (Map.Entry<ErrorListener, Long> en : owner.pendingTasks.entrySet()) {
                ErrorListener listener = en.getKey();
                long ts = en.getValue();
                if (listener != null) {
                    LogUtils.i("compressVideo___timer: " + listener.hashCode() + ", size: " + owner.pendingTasks.size());
                    // 超过2秒没有进度回调视为超时
                    if (ts > 0 && time - ts > 2000) {
                        // The entry is removed before the error is reported, and that removal may
                        // null the owner's map and cancel this task if it was the last entry. The
                        // loop keeps using the entry set it already obtained. Example: with ts
                        // 1000 and time 3500 the gap is 2500 ms, which is over the limit.
                        VideoCompressor.removePendingTask(owner, listener);
                        listener.onError(-1, "timeout： " + listener.hashCode());
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
    }

}
