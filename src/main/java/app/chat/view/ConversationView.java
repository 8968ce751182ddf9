/*
 * Declares one callback that hands a conversation screen its list of conversations.
 */
package app.chat.view;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

import java.util.List;

import mvp.MvpView;

public interface ConversationView extends MvpView {

    void showConversationList(List<BzzIMConversation> list);

}
