package com.cylalia.buzzee.appmessage.widget;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * 权限回调
 */
public class VoicePermissionListener implements PermissionUtils.FullCallback {

    public final ChatBottomMultiFunctionView owner;

    public VoicePermissionListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    /**
     * Called when permission is granted; the recording dialog opens only while owner.unusedFlagA
     * is set.
     */
    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        if (owner.unusedFlagA) {
            owner.voiceDialog = new ChatRecordVoiceDialog(owner.getContext());
            owner.voiceDialog.recordListener = new ChatRecordVoiceDialog.RecordListener() {


            };
            owner.voiceDialog.show();
        }
    }
    /**
     * Denial does nothing, so the user gets no prompt from here.
     */
    @Override
    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
    }

}
