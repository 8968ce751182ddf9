/*
 * Declares callbacks that show a message list and report one selected message.
 */
package app.chat.view;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

import mvp.MvpView;

public interface MessageView extends MvpView {

    void showMessageList(List<BzzIMMessage> list);

    void onMessageSelected(BzzIMMessage m);

}
