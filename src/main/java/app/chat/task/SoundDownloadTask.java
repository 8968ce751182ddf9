/*
 * Makes a voice message available locally, returning early when its file is already downloaded or
 * a stored message with the same URL has one. Otherwise it downloads into IM/sound/download,
 * leaving the path update, saving and notification to DownloadCallback.
 */
package app.chat.task;

import android.text.TextUtils;

import app.callback.MessageCallback;
import app.chat3.MessageMediaHelper;
import app.chat3.StorageHelper;
import app.emoji.ImageLoader;
import app.im.send.MessageSender;
import app.toast.FileUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.io.File;
import java.util.List;

public class SoundDownloadTask extends MessageTask {

    public SoundDownloadTask(BzzIMMessage message, MessageCallback<BzzIMMessage> callback) {
        this.message = message;
        addListener(callback);
        priority = TaskPriorityEum.HIGH;
    }

    @Override
    public String getKey() {
        return message != null ? message.getRoomId() : null;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(message.getSoundElem().getPathUrl())) {
            notifyError(null, "pathUrl not null");
            return;
        }
        BzzIMMessage localMsg = null;
        // The message itself is checked first; only then are stored messages with the same URL
        // searched.
        if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(message, null)) {
            localMsg = message;
        } else {
            localMsg = getLocalMsg(message);
        }

        if (localMsg != null) {
            notifySuccess(message);
            return;
        }

        String downloadUrl = ImageLoader.getResourceUrl(message.getSoundElem().getPathUrl());

        String fileNameEx = FileUtils.getFileName(downloadUrl);

        // Because the literal "download" is never empty, this always yields sound/download under
        // the IM directory.
        String path = TextUtils.isEmpty("download") ? "image" : "sound" + File.separator + "download";

        String saveDir = StorageHelper.getFilesDirPath("IM" + File.separator + path, false, null);

        LogUtils.d("DownloadListener", downloadUrl, saveDir, fileNameEx);

        // The task's priority is passed as its ordinal. The callback receives the same saveDir and
        // file name, so its stored path matches the download target.
        MessageSender.sendMessage(downloadUrl, saveDir, fileNameEx, priority.ordinal(), message, new DownloadCallback(this, saveDir, fileNameEx));
    }

    /**
     * Looks up stored messages by URL and copies the path of the first one that counts as
     * downloaded into this message, saving it.
     */
    private BzzIMMessage getLocalMsg(BzzIMMessage message) {
        if (message == null || message.getSoundElem() == null || TextUtils.isEmpty(message.getSoundElem().getPathUrl())) {
            return null;
        }
        List<BzzIMMessage> localMsgs = SoundUploadTask.findLocalSoundMessages(message.getSoundElem().getPathUrl());
        if (localMsgs == null || localMsgs.size() <= 0) {
            return null;
        }
        // 复用本地已下载语音的文件路径
        for (BzzIMMessage localMsg : localMsgs) {
            if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(localMsg, null)) {
                message.getSoundElem().setPath(localMsg.getSoundElem().getPath());
                saveMessage(message);
                return localMsg;
            }
        }
        return null;
    }

}
