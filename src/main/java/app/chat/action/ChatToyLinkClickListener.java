/*
 * Debounced handler for the toy link button. For the multi-toy type, it opens the picture selector
 * from the chat screen when isChatAvailable returns false, and otherwise shows a toast naming the
 * partner. Vibes-park shows only limitedchat_toast2.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import app.chat3.PictureCropHelper;

import java.util.ArrayList;

public class ChatToyLinkClickListener extends DebouncedClickListener {
    private final ChatBottomMultiFunctionView view;

    public ChatToyLinkClickListener(ChatBottomMultiFunctionView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        // controlType.equals throws if controlType is null; a type matching neither string does
        // nothing.
        if (view.controlType.equals("control_type_vibes_park")) {
            ToastUtils.showShort(com.blankj.utilcode.util.f0_2.a(R.string.limitedchat_toast2));
        } else if (view.controlType.equals("control_type_toy_multi")) {
            if (!view.isChatAvailable()) {
                // The view's context is cast to ChatActivity, so any other host context throws
                // ClassCastException here.
                ChatActivity chatActivity = (ChatActivity) view.getContext();
                if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(chatActivity)) {
                    // 1002, an empty list and the two flags are passed unchanged, and the view's
                    // selectPicCallback is handed over as the callback.
                    PictureCropHelper.startPictureSelector(chatActivity, 1002, new ArrayList<>(),
                            false, true, view.selectPicCallback);
                }
            } else {
                ToastUtils.showShort(com.blankj.utilcode.util.f0_2.c(R.string.chat_greeting_toast1, view.chatMessage.getNickname()));
            }
        }
    }
}
