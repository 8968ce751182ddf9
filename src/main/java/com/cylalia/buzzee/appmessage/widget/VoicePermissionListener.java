/*
 * Handles the outcome of a voice permission request. On grant it may open a ChatRecordVoiceDialog
 * held in owner.voiceDialog, whose listener turns a finished recording into a sound message. That
 * message is inserted into the chat session and then sent. A denial does nothing.
 */
package com.cylalia.buzzee.appmessage.widget;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.List;

import app.call2.ChatSessionManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;

/**
 * 权限回调
 */
public class VoicePermissionListener implements PermissionUtils.FullCallback {

    public final ChatBottomMultiFunctionView owner;

    public VoicePermissionListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    /**
     * Called when permission is granted; the recording dialog opens only while owner.isInsetChange
     * is set.
     */
    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        if (owner.isInsetChange) {
            // Each grant builds a new dialog, replacing any earlier one held in voiceDialog.
            owner.voiceDialog = new ChatRecordVoiceDialog(owner.getContext());
            owner.voiceDialog.listener = new ChatRecordVoiceDialog.RecordListener() {
                @Override
                public void onRecord(boolean sendOnDismiss, int time, File file) {
                    // A cancelled or empty recording sends nothing; the clip's length is in seconds.
                    if (!sendOnDismiss || file == null || !file.exists()) {
                        return;
                    }
                    BzzIMSoundElem elem = new BzzIMSoundElem();
                    elem.setPath(file.getAbsolutePath());
                    elem.setDataSize((int) file.length());
                    // Integer division truncates, so a time of 2999 gives a duration of 2.
                    elem.setDuration(time / 1000);
                    BzzIMMessage message = new BzzIMMessage();
                    message.setElemType(105);
                    message.setSoundElem(elem);
                    // The message is inserted into the session before it is sent, using the same
                    // object for both calls.
                    ChatSessionManager.getInstance().insertMessage(message, false);
                    ChatSessionManager.getInstance().sendMessage(message);
                }
            };
            owner.voiceDialog.show();
        }
    }
    /**
     * On denial no dialog opens and nothing is recorded or sent.
     */
    @Override
    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
    }

}
