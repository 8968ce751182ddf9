/*
 * Uploads a voice message's local file and stores the returned resource URL in the message. run
 * fails on an empty path and succeeds at once when media paths already exist. It then tries to
 * reuse the URL of a stored message with the same file path. Only after a file-exists check does
 * it upload, and the anonymous callback turns the response into notifySuccess or notifyError.
 */
package app.chat.task;

import android.text.TextUtils;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat3.MessageMediaHelper;
import app.callback.MessageCallback;
import app.config.ListCallback;
import app.conversation.ConversationManager;
import request.RequestCallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.common.bean.UploadSoundBean;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class SoundUploadTask extends MessageTask {

    public SoundUploadTask(BzzIMMessage message, MessageCallback<BzzIMMessage> callback) {
        this.message = message;
        addListener(callback);
        priority = TaskPriorityEum.HIGH;
    }

    /**
     * The query matches either the local path or the URL, which lets SoundUploadTask search by
     * path and SoundDownloadTask by URL. It throws NullPointerException when the IM dispatcher or
     * connection is missing.
     */
    public static List<BzzIMMessage> findLocalSoundMessages(String path) {
        // 按路径或地址在本地消息记录中查找语音消息
        ImMessageManager messageManager = IMManager.getInstance().dispatcher;
        Objects.requireNonNull(messageManager);
        ConversationManager conversationManager = (ConversationManager) IMManager.getInstance().connection;
        Objects.requireNonNull(conversationManager);
        return DbMsgManager.findLocalSoundMsgPathUrlOrPath(path);
    }

    @Override
    public String getKey() {
        return message != null ? message.getRoomId() : null;
    }

    @Override
    public void run() {
        BzzIMSoundElem soundElem = message.getSoundElem();
        final String path = soundElem.getPath();
        if (TextUtils.isEmpty(path)) {
            notifyError(null, "path not null");
            return;
        }

        MessageMediaHelper messageMediaHelper = MessageMediaHelper.InstanceHolder.instance;
        if (messageMediaHelper.hasMediaPaths(message)) {
            notifySuccess(message);
            return;
        }

        // 本地查找
        BzzIMMessage localMsg = getLocalMsg(message);

        if (localMsg != null) {
            notifySuccess(message);
            return;
        }
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only the first entry of the response list is read. A null or empty list, or a
                // blank resource URL, ends in notifyError.
                List<UploadSoundBean> list = (List<UploadSoundBean>) data;
                if (list != null && list.size() > 0) {
                    UploadSoundBean uploadSound = list.get(0);
                    String pathUrl = uploadSound.getResourceUrl();
                    if (!TextUtils.isEmpty(pathUrl)) {
                        // The URL is written on the message's sound element before notifySuccess,
                        // so listeners receive the updated message.
                        soundElem.setPathUrl(pathUrl);
                        LogUtils.d("上传成功： " + path, pathUrl);
                        notifySuccess(message);
                    } else {
                        notifyError(null, "upload sound onSuccess data pathUrl is null");
                    }
                } else {
                    notifyError(null, "upload sound onSuccess data is null");
                }
            }

            @Override
            public void onError(NetException netError) {
                // Network failures forward their code and message unchanged.
                notifyError(netError.getCode(), netError.getMessage());
            }
        };

        // A missing file is reported through the same onError path, with a null code.
        if (!FileUtils.isFileExists(path)) {
            callback.onError(new NetException(null, "file is not exist"));
            return;
        }

        // 网络上传
        NetworkUtil.getInstance().executeUpload("/dpg/cf/common/upload-voice", new File(path), new ListCallback(callback));

    }

    /**
     * Searches by local path and copies the URL of the first stored message with media paths into
     * this message, saving it.
     */
    private BzzIMMessage getLocalMsg(BzzIMMessage message) {
        if (message == null || message.getSoundElem() == null || TextUtils.isEmpty(message.getSoundElem().getPath())) {
            return null;
        }
        List<BzzIMMessage> localMsgs = findLocalSoundMessages(message.getSoundElem().getPath());
        if (localMsgs == null || localMsgs.size() <= 0) {
            return null;
        }
        // 复用本地已上传语音的地址
        for (BzzIMMessage localMsg : localMsgs) {
            if (MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(localMsg)) {
                message.getSoundElem().setPathUrl(localMsg.getSoundElem().getPathUrl());
                saveMessage(message);
                return localMsg;
            }
        }
        return null;
    }


}
