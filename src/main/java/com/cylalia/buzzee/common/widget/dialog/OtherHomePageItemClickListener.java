/*
 * Dispatches taps on the action list in another user's home page dialog. The dialog is closed
 * first, then the tapped item's type picks the action. Type 0 asks for confirmation before the
 * delete that ChatStartAction handles, and type 1 asks the dialog's listener to update like
 * status. Type 2 opens the report screen for this user. Type 3 unblocks at once, or asks for
 * confirmation before blocking through ProfileTrackAction. Any other type does nothing.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.base.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.chat3.Router;
import app.dialog.ChatStartAction;
import app.dialog.ProfileTrackAction;

public class OtherHomePageItemClickListener implements OnItemClickListener {

    public final OtherHomePageDialog dialog;

    public OtherHomePageItemClickListener(OtherHomePageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Dismissing before reading the item works because the adapter and userInfo are still
        // reached through the dialog object.
        dialog.dismiss();
        int status = dialog.adapter.getItem(position).type;
        switch (status) {
            case 0:
                DialogBuilder deleteBuilder = DialogBuilder.of(dialog.getContext());
                deleteBuilder.subtitle = f0_2.a(R.string.chat_setting_button4);
                deleteBuilder.textColor = f_2.a(R.color.Base);
                deleteBuilder.sureText = f0_2.a(R.string.common_delete);
                deleteBuilder.cancelable = false;
                // ChatStartAction gets the home page dialog so the confirmed action can still
                // reach its user after dismissal.
                deleteBuilder.listener = new ChatStartAction(dialog);
                deleteBuilder.buildTitleDialog();
                break;
            case 1:
                if (dialog.listener != null) {
                    dialog.listener.updateLikeStatus();
                }
                break;
            case 2:
                Router.navigate(dialog.getOwnerActivity(), "/message/ReportActivity",
                        2,
                        dialog.userInfo.getUserId(), "",
                        dialog.userInfo.getLikeStatus());
                break;
            case 3:
                LogUtils.i("isBlock", dialog.blocked);
                // Unblocking needs no confirmation; only the block direction goes through a dialog
                // first.
                if (dialog.blocked) {
                    OtherHomePageDialog.updateBlockStatus(dialog, false);
                } else {
                    DialogBuilder blockBuilder = DialogBuilder.of(dialog.getContext());
                    blockBuilder.title = f0_2.a(R.string.chat_block_popup1);
                    blockBuilder.subtitle = f0_2.a(R.string.chat_block_popup2);
                    blockBuilder.sureText = f0_2.a(R.string.chat_setting_button2);
                    blockBuilder.cancelable = false;
                    // ProfileTrackAction receives the home page dialog, which still holds the user
                    // info after it is dismissed.
                    blockBuilder.listener = new ProfileTrackAction(dialog);
                    blockBuilder.buildSubtitleDialog();
                }
                break;
        }
    }
}
