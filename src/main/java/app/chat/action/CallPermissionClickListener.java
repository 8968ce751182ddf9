/*
 * Debounced click handler that asks for microphone and camera permissions through
 * PermissionHelper. When onGranted is reported, it accepts the pending call invitation via
 * CallController. The ChatCallStateView given to the constructor is not kept.
 */
package app.chat.action;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;

import app.callback3.DebouncedClickListener;
import app.call2.CallController;
import app.permission.PermissionHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;

import java.util.List;

public class CallPermissionClickListener extends DebouncedClickListener {

    public CallPermissionClickListener(ChatCallStateView view) {
    }

    @Override
    public void onDebouncedClick(View v) {
        PermissionHelper.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        // true is the accepting answer. onGranted does not look at which
                        // permissions are in the list before replying.
                        CallController.getInstance().replyToInvitation(true);
                    }

                    // A denial sends no reply from this handler, so the invitation is left as it
                    // was.
                    @Override
                    public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permanentlyDenied) {
                    }
                });
    }
}
