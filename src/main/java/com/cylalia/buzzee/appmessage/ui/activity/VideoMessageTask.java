/*
 * Builds a video chat message from a picked media item. When a chat session is open, it fills in
 * the item's size, duration, thumbnail and original flag, then sends the message and appends it to
 * the session's list.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.text.TextUtils;

import app.chat.send.ImMessageManager;
import app.chat.send.IMManager;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;

import app.call2.ChatSessionManager;

import java.util.Objects;

public class VideoMessageTask implements Runnable {
    public final LocalMedia media;

    public VideoMessageTask(ChatActivity.ScrollToBottomListener scrollToBottomListener, LocalMedia media) {
        this.media = media;
    }

    @Override
    public void run() {
        ChatSessionManager sessionManager = ChatSessionManager.getInstance();
        LocalMedia media = this.media;
        if (sessionManager.chatBean != null) {
            ImMessageManager messageManager = IMManager.getInstance().dispatcher;
            // media is dereferenced only after the chat check, so a null media item fails here and
            // only when a chat is open.
            String path = media.getAvailablePath();
            Objects.requireNonNull(messageManager);
            BzzIMMessage message;
            if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
                message = new BzzIMMessage();
                BzzIMVideoElem elem = new BzzIMVideoElem();
                elem.setVideoPath(path);
                message.setElemType(106);
                message.setVideoElem(elem);
            } else {
                message = null;
            }
            // Metadata is copied only when the file was found; otherwise the null message goes on
            // to sendMessage and appendMessage as is.
            if (message != null) {
                BzzIMVideoElem videoElem = message.getVideoElem();
                // size is stored in KB
                videoElem.setVideoSize((int) (media.getSize() / 1024L));
                videoElem.setDuration(media.getDuration());
                videoElem.setSnapshotPath(media.getVideoThumbnailPath());
                videoElem.setOriginal(media.isOriginal());
            }
            sessionManager.sendMessage(message, false);
            sessionManager.appendMessage(message);
        }
    }
}
