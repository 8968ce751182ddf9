/*
 * Captures a position so that a later run can scroll ChatActivity's message list to it; the
 * binding is cast to ActivityChatBinding on each run.
 */
package chat.ui;

import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;

public class ScrollToPositionTask implements Runnable {
    public final  ChatActivity activity;
    public final int position;
    public ScrollToPositionTask(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void run() {
        ((com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding) activity.binding).messageList.scrollToPosition(position);
    }
}
