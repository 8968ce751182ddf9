/*
 * Debounced click handler that asks for the RECORD_AUDIO permission through PermissionHelper. Only
 * when the permission is granted does it reply true to the call invitation through CallController.
 * The ChatCallStateView argument is never stored.
 */
package app.chat.action;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;

import app.call2.CallController;
import app.permission.PermissionHelper;
import app.callback3.DebouncedClickListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

import java.util.List;

public class RecordAudioPermissionClickListener extends DebouncedClickListener {
    public RecordAudioPermissionClickListener(ChatCallStateView view) {
        super();
    }

    @Override
    public void onDebouncedClick(View v) {
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                new PermissionUtils.FullCallback(){
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        CallController.getInstance().replyToInvitation(true);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {}
                });
    }
}
