/*
 * Sends a quick-face chat message for the given adapter position. It walks from the face panel's
 * listener to its owner's multifunction listener and then to that listener's activity. It acts
 * only if each link, the activity's presenter and the session's current chat are all present. The
 * face code at the position becomes the bytes of a face element of type 3, placed in a message of
 * element type 103, which the session manager inserts and then sends.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import androidx.annotation.NonNull;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.call2.ChatSessionManager;
import emoji.FaceData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMFaceElem;

import o0.c_2;

import java.util.Objects;

public class FaceMessageClickListener implements c_2 {
    public final ChatFacePanel facePanel;

    public FaceMessageClickListener(ChatFacePanel facePanel) {
        this.facePanel = facePanel;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (facePanel.faceClickListener != null) {
            ChatBottomMultiFunctionView.OnChatMultifunctionClickListener clickListener =
                    ((EmojiSelectListener) facePanel.faceClickListener).owner.clickListener;
            if (clickListener != null) {
                MVPBaseActivity activity = ((ChatActivity.ScrollToBottomListener) clickListener).activity;
                if (activity.presenter != null) {
                    ChatSessionManager sessionManager = ChatSessionManager.getInstance();
                    if (sessionManager.chatBean != null) {
                        ImMessageManager messageManager = IMManager.getInstance().dispatcher;
                        // The position indexes FaceData.faceCodes directly, so the adapter's items
                        // must follow that array's order, and a position past its end throws.
                        byte[] bytes = FaceData.faceCodes[position].getBytes();
                        Objects.requireNonNull(messageManager);
                        // Build a face message from the selected quick face; empty data gives no message
                        BzzIMMessage message;
                        if (bytes != null && bytes.length != 0) {
                            message = new BzzIMMessage();
                            BzzIMFaceElem elem = new BzzIMFaceElem();
                            elem.setType(3);
                            elem.setData(bytes);
                            message.setElemType(103);
                            message.setFaceElem(elem);
                        } else {
                            message = null;
                        }
                        // Insert comes before send so the message is already in the local list
                        // when sending starts.
                        sessionManager.insertMessage(message, false);
                        sessionManager.sendMessage(message);
                    }
                }
            }
        }
    }
}
