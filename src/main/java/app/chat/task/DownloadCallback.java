/*
 * Relays a sound download's outcome to its SoundDownloadTask. Status updates are posted to the UI
 * thread while the task is not deleted. Success writes the local file path into the message, saves
 * it and notifies. Failure reports an error with a null code.
 */
package app.chat.task;

import callback.ResultCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class DownloadCallback extends ResultCallback {

    public final SoundDownloadTask task;

    public final String saveDir;

    public final String fileName;

    public DownloadCallback(SoundDownloadTask t, String saveDir, String fileName) {
        this.task = t;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onFailure(String code, String msg) {
        task.notifyError(null, msg);
    }

    @Override
    public void onStatusChanged(int progress, long total, long size, Object object) {
        BzzIMMessage message = (BzzIMMessage) object;
        BzzIMMessage finalMessage;
        if (!task.deleted) {
            finalMessage = message;
            ThreadUtils.runOnUiThread(new ProgressNotifier(task, progress, finalMessage));
        }
    }

    @Override
    public void onSuccess(Object object) {
        BzzIMMessage message = (BzzIMMessage) object;

        // The path is saveDir and fileName joined directly, so saveDir must already end with a
        // separator.
        message.getSoundElem().setPath(saveDir + fileName);
        task.saveMessage(message);

        task.notifySuccess(message);

    }

}
