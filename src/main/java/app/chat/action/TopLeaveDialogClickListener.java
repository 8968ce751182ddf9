/*
 * Shows a titled confirmation dialog on the top activity for leaving the chat. Confirming calls
 * ChatTopMultiFunctionView.exitChat with the stored view, and cancelling does nothing. Right after
 * the dialog is built, a sticky ToyLinkDialogEvent is posted through AppManager.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.permission.AppManager;
import app.event.ToyLinkDialogEvent;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;

public class TopLeaveDialogClickListener extends DebouncedClickListener {
    public TopLeaveDialogClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    public final  ChatTopMultiFunctionView view;
    @Override
    public void onDebouncedClick(View v) {
        String title = StringUtils.getString(R.string.limitedchat_popup_leave3_text1);
        String subTitle = StringUtils.getString(R.string.limitedchat_popup_leave3_text2);
        // The dialog is attached to whatever activity is on top when the click fires, not to the
        // view's own context.
        DialogBuilder dialogBuilder = DialogBuilder.of(ActivityUtils.getTopActivity());
        dialogBuilder.sureText = StringUtils.getString(R.string.limitedchat_popup_leave1_button1);
        dialogBuilder.listener = new DialogBuilder.DialogListener() {
            @Override
            public void onConfirm(String content) {
                ChatTopMultiFunctionView.exitChat(view);
            }

            @Override
            public void onCancel() {
                // 可以不处理
            }
        };
        dialogBuilder.title = title;
        dialogBuilder.subtitle = subTitle;
        // The builder's title, subtitle, confirm text and listener are all set before this build
        // call.
        dialogBuilder.buildTitleDialog();
        // The event is posted in the same click, before the user can confirm or cancel the dialog.
        AppManager.postStickyEvent(new ToyLinkDialogEvent());
    }
}
