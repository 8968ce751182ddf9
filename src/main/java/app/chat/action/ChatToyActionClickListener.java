/*
 * Debounced handler whose result depends on the bottom bar's controlType string and, for the
 * multi-toy type, on the partner's chat status. Vibes-park shows limitedchat_toast2. Multi-toy
 * posts a sticky ShowQuestionDialogEvent or shows one of two toasts. Any other type does nothing.
 */
package app.chat.action;

import android.view.View;

import app.call2.ControlManager;
import app.callback3.DebouncedClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.base.data.CommonEnum.CoastStatus;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import events.ShowQuestionDialogEvent;
import app.permission.AppManager;

public class ChatToyActionClickListener extends DebouncedClickListener {
    private final ChatBottomMultiFunctionView view;

    public ChatToyActionClickListener(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A switch on a String throws NullPointerException if controlType is null.
        switch (view.controlType) {
            case "control_type_vibes_park":
                ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.limitedchat_toast2));
                break;
            case "control_type_toy_multi":
                if (view.chatMessage == null) {
                    // Without a chat message the multi-toy branch does nothing.
                    return;
                }
                // Statuses 20, 4 and 3 ask for the interactive-question dialog (FloatControlHandler
                // shows it); other statuses only show a toast.
                if ((view.chatMessage.getChatStatus() == 20 || view.chatMessage.getChatStatus() == 4 || view.chatMessage.getChatStatus() == 3)) {
                    AppManager.postStickyEvent(new ShowQuestionDialogEvent(view.chatMessage.getUserId(), view.chatMessage.getNickname()));
                } else {
                    // With the IxveNor session status at CoastStatus.DEFAULT, the toast names the
                    // partner, and the break skips the second toast. For example, chat status 2
                    // with DEFAULT shows chat_greeting_toast1 with the nickname; status 2 with any
                    // other session status shows limitedchat_toast2.
                    boolean isDefaultStatus = ControlManager.getInstance().controlHelper.ixveNorSession.getIxveNorStatus() == CoastStatus.DEFAULT;
                    if (isDefaultStatus) {
                        ToastUtils.showShort(com.blankj.utilcode.util.f0_2.c(R.string.chat_greeting_toast1, view.chatMessage.getNickname()));
                        break;
                    }
                    ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.limitedchat_toast2));
                }
                break;
        }
    }
}
