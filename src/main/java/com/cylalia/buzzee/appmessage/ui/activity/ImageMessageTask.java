/*
 * Turns a local image path into an image chat message and, when a chat session is open, sends it
 * and adds it to the session's message list. It runs as a Runnable, so all the work happens in
 * run().
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.text.TextUtils;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.FileUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

import app.call2.ChatSessionManager;

import java.util.ArrayList;
import java.util.Objects;

public class ImageMessageTask implements Runnable {
    public final String imagePath;

    public ImageMessageTask(ChatActivity.ScrollToBottomListener scrollToBottomListener, String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        ChatSessionManager sessionManager = ChatSessionManager.getInstance();
        String path = this.imagePath;
        // With no current chat the task does nothing: no message is built, sent or appended.
        if (sessionManager.chatBean != null) {
            // Throws NullPointerException when the IM dispatcher is unset, before any message is
            // built.
            Objects.requireNonNull(IMManager.getInstance().dispatcher);
            BzzIMMessage message;
            // An empty path or one failing FileUtils.isFileExists leaves the message null, and that null is still
            // handed to sendMessage and appendMessage below.
            if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
                message = new BzzIMMessage();
                BzzIMImageElem elem = new BzzIMImageElem();
                elem.setPath(path);
                // The element type is set alongside the image element; the video task uses 106
                // with its video element.
                message.setElemType(102);
                message.setImageElem(elem);
                // one image entry of type 0 and one of type 1
                ArrayList<BzzIMImageElem.BzzIMImage> list = new ArrayList<>();
                BzzIMImageElem.BzzIMImage image = new BzzIMImageElem.BzzIMImage();
                image.setType(0);
                list.add(image);
                BzzIMImageElem.BzzIMImage image1 = new BzzIMImageElem.BzzIMImage();
                image1.setType(1);
                list.add(image1);
                elem.setImageList(list);
            } else {
                message = null;
            }
            // The same message object is sent first and then appended locally.
            sessionManager.sendMessage(message, false);
            sessionManager.appendMessage(message);
        }
    }
}
