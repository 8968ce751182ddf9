/*
 * Runnable that does nothing when the chat is multi-toy with status 2. In every other case it
 * checks the slot indexes from CallIdTracker. If slot 2 is among them it shows
 * overall_save_toast3; otherwise it requests audio and storage permissions and hands the outcome
 * to a VoicePermissionListener on the same view.
 */
package app.chat.action;

import android.Manifest;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.VoicePermissionListener;
import app.call.CallIdTracker;
import app.permission.PermissionHelper;

public class ToyModeCheckTask implements Runnable {
    private final ChatBottomMultiFunctionView view;

    public ToyModeCheckTask(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // When the controlType comparison holds, chatMessage must be non-null, because its status
        // is then read.
        if (!(view.controlType == "control_type_toy_multi" && view.chatMessage.getChatStatus() == 2)) {
            Iterable<Integer> emptySlots = CallIdTracker.getInstance().getSlotIndexes();
            // Any index equal to 2 ends the task before permissions are requested. For example,
            // indexes [0, 2] show the toast, while [0, 1] go on to the permission request.
            for (Integer slot : emptySlots) {
                if (slot == 2) {
                    ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.overall_save_toast3));
                    return;
                }
            }

            PermissionHelper.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, new VoicePermissionListener(view));
        }
    }
}
