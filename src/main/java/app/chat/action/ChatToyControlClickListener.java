/*
 * Debounced handler for the toy control button. It uses controlType, the chat status, the
 * MultiToyController flags and the connected-toy map to choose between opening a toy panel,
 * posting a sticky ShowToyLinkDialogEvent, or showing a toast. In both types, a press while
 * openPanel is set and the multi layout is visible posts the link dialog event. Vibes-park
 * otherwise calls showToyPanelIfReady. Multi-toy otherwise calls showToyControlPanel or shows a
 * toast.
 */
package app.chat.action;

import android.text.TextUtils;
import android.view.View;

import app.call2.ControlManager;
import app.call2.MultiToyController;
import app.callback3.DebouncedClickListener;
import app.permission.AppManager;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

public class ChatToyControlClickListener extends DebouncedClickListener {
    private final ChatBottomMultiFunctionView view;

    public ChatToyControlClickListener(ChatBottomMultiFunctionView view) {
        super();
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (view.controlType) {
            case "control_type_vibes_park":
                // openPanel alone is not enough; the multi layout must also be visible for the
                // press to go to the link dialog.
                if (view.openPanel && view.multiLayout.getVisibility() == View.VISIBLE) {
                    AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                } else {
                    view.showToyPanelIfReady();
                    // The ended check runs after showToyPanelIfReady, so the toast is shown in
                    // addition to whatever that call did.
                    if (ControlManager.getInstance().controlHelper.isEnded()) {
                        ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.limitedchat_toast2));
                    }
                }
                break;
            case "control_type_toy_multi":
                // Status 3 stops here with message_toy_toast4, before the controller flags or
                // connected toys are looked at.
                if (view.chatMessage != null && view.chatMessage.getChatStatus() == 3) {
                    ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.message_toy_toast4));
                    return;
                }
                // A null chatMessage passes this check; the user id comparison below then
                // treats it as not matching.
                if (view.chatMessage == null || view.chatMessage.getChatStatus() == 20 || view.chatMessage.getChatStatus() == 4) {
                    //如果发出邀请或者控制中
                    if (MultiToyController.getInstance().controlling || MultiToyController.getInstance().inviting) {
                        // The panel or link dialog is allowed when c_2.e() returns null, or when
                        // the user id in the IM session's chat control bean equals this chat's
                        // user id; otherwise overall_save_toast3 is shown. With a null
                        // chatMessage, only the first test can pass.
                        if (android.support.v4.media.c_2.e() == null || (view.chatMessage != null && TextUtils.equals(WearData.getInstance().getIMSession().getChatControlBean().getUserId(), view.chatMessage.getUserId()))) {
                            if (view.openPanel && view.multiLayout.getVisibility() == View.VISIBLE) {
                                AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                            } else {
                                view.showToyControlPanel();
                            }
                        } else {
                            ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.overall_save_toast3));
                        }
                    } else {
                        // A connected toy plus a panel that is closed or hidden opens the control
                        // panel. With no connected toy, or with the panel already open and
                        // visible, the link dialog event is posted instead.
                        if (!WearData.getInstance().getToySession().getNowConnectedMap().isEmpty() &&
                                (!view.openPanel || view.multiLayout.getVisibility() != View.VISIBLE)) {
                            //未被控且无控制面板状态->故显示
                            view.showToyControlPanel();
                        } else {
                            AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                        }
                    }
                } else {
                    // Reached only with a non-null message whose status is not 3, 4 or 20. For
                    // example, status 2 lands here and shows chat_greeting_toast1 with the
                    // nickname.
                    ToastUtils.showShort(com.blankj.utilcode.util.f0_2.c(R.string.chat_greeting_toast1, view.chatMessage.getNickname()));
                }
                break;
        }
    }
}
