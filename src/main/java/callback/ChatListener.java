/*
 * Callbacks for one chat screen: getChatUserId names the peer, and the other methods deliver that
 * chat's like result, conversation, draft text and message changes.
 */
package callback;

import app.match.DislikeOrLikeBean;

import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** Hears what happens in one chat (the one with getChatUserId()). */
public interface ChatListener {
    void onLikeResult(DislikeOrLikeBean result);

    void onConversationFound(BzzIMConversation conversation);

    void onDraftText(String draftText);

    String getChatUserId();

    void onNewMessage(BzzIMMessage message);

    void onConversationChanged(BzzIMConversation conversation);

    void onMessageChanged(BzzIMMessage message);
}
