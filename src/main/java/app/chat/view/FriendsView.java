/*
 * Declares callbacks for a friends screen: a count, an empty state, a loaded page number, and
 * friend results flagged as upward or not.
 */
package app.chat.view;

import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;

import mvp.MvpView;

public interface FriendsView extends MvpView {

    void setFriendsCount(int count);

    void onEmpty();

    void onPageLoaded(int page);

    void showFriends(ChatFriendsResBean chatFriendsResBean, boolean upward);

}
