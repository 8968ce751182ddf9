/*
 * Drives press-to-talk on the chat bottom bar by reading and writing fields of the
 * ChatBottomMultiFunctionView it wraps. A press records the start Y, sets isInsetChange and
 * schedules the long-press runnable on the view's handler after 200 ms. A move, while the voice
 * dialog shows, sets whether the dialog sends on dismiss. Lifting or cancelling removes any
 * pending runnable, clears isInsetChange and dismisses a showing dialog.
 */
package app.chat.action;

import android.view.MotionEvent;
import android.view.View;

import com.luck.picture.lib.utils.DensityUtil;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatBottomTouchListener implements View.OnTouchListener {
    private final ChatBottomMultiFunctionView view;
    private final Runnable longPressRunnable;

    public ChatBottomTouchListener(ChatBottomMultiFunctionView view, Runnable longPressRunnable) {
        this.view = view;
        this.longPressRunnable = longPressRunnable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                view.textY = event.getY();
                view.isInsetChange = true;
                //防抖处理
                view.handler.postDelayed(longPressRunnable, 200);
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.voiceDialog != null && view.voiceDialog.isShowing()) {
                    //向上滑动过程
                    if ((view.textY - event.getY()) > DensityUtil.dip2px(view.getContext(), 90.0F)) {
                        view.voiceDialog.setSendOnDismiss(false);
                    } else {
                        view.voiceDialog.setSendOnDismiss(true);
                    }
                }
                break;
            // 松开
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //放手时候，按住说话将不可用
                view.handler.removeCallbacks(longPressRunnable);
                view.isInsetChange = false;
                if (view.voiceDialog != null && view.voiceDialog.isShowing()) {
                    view.voiceDialog.dismiss();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }
}
