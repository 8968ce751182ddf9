/*
 * Declares one callback that hands a screen a list of history messages.
 */
package app.chat.view;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

import mvp.MvpView;

public interface MessageListView extends MvpView {

    void showHistory(List<BzzIMMessage> list);

}
