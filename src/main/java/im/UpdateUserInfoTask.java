/*
 * Copies a user's nickname, avatar and account status onto that user's conversation and saves it
 * through the ConversationManager it was given; when no conversation with that user exists,
 * nothing changes.
 */
package im;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import app.chat.send.ConversationManager;
import app.chat.send.IMManager;

/** Brings the conversation with a user up to date with the name, picture and account state shown on the profile. */
public class UpdateUserInfoTask implements Runnable {
    public final ConversationManager conversationManager;
    public final String userId;
    public final String nickname;
    public final String avatar;
    public final int accountStatus;

    public UpdateUserInfoTask(ConversationManager conversationManager, String userId, String nickname, String avatar, int accountStatus) {
        this.conversationManager = conversationManager;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.accountStatus = accountStatus;
    }

    @Override
    public void run() {
        // The lookup goes through the IM connection, cast to app.conversation.ConversationManager,
        // not through the manager passed in; the cast throws a ClassCastException if the
        // connection is of another type.
        BzzIMConversation conversation = ((app.conversation.ConversationManager) IMManager.getInstance().connection).findByToId(userId);
        if (conversation == null) {
            return;
        }
        conversation.setShowName(nickname);
        conversation.setFaceUrl(avatar);
        conversation.setAccountStatus(accountStatus);
        conversationManager.updateConversation(conversation);
    }
}
