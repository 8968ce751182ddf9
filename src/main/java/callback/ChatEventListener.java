/*
 * Delivers changes to the open chat's messages as they are added, updated with progress, inserted,
 * change status or are deleted, and reports when the chat starts.
 */
package callback;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** Hears the messages that the open chat sends (ChatSessionManager). */
public interface ChatEventListener {
    void onNewMessage(BzzIMMessage message, boolean isInChat);

    void onMessageUpdated(BzzIMMessage message, int compressProgress);

    void onMessageInserted(BzzIMMessage message, int progress);

    void onMessageStatusChanged(BzzIMMessage message, String targetMsgId, String status);

    void onMessageDeleted(BzzIMMessage message);

    void onChatStarted();
}
