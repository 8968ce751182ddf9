/*
 * Declares callbacks for a friends list: a result bean with a refresh flag, and a signal that
 * loading has finished.
 */
package app.chat.view;

import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;

import mvp.MvpView;

public interface FriendsListView extends MvpView {

    void showFriends(ChatFriendsResBean chatFriendsResBean, boolean refresh);

    void onLoadFinished();

}
