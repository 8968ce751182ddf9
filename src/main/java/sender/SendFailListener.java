/*
 * Fails a message that a send task cannot send. send passes it, with the error text "file is not
 * exist" and the listener given at construction, to the single ChatMessageSender's result
 * notification.
 */
package sender;

import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.conversation.ChatMessageSender;
import app.listener.SendListener;

/** A message that cannot be sent fails through the sender's failure path (status, notices). */
public class SendFailListener implements SendFallback {
    public final BzzIMMessage message;
    public final BzzIMConversation conversation;
    public final SendListener<BzzIMMessage> listener;

    public SendFailListener(BzzIMMessage message, BzzIMConversation conversation, SendListener<BzzIMMessage> listener) {
        this.message = message;
        this.conversation = conversation;
        this.listener = listener;
    }

    @Override
    public void send(BzzIMMessage message) {
        // The message argument is the one reported, not the stored field. null and 0 go through as
        // given.
        ChatMessageSender.notifySendResult(ChatMessageSender.InstanceHolder.instance, null, "file is not exist", message, 0, listener);
    }
}
