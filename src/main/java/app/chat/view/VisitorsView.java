/*
 * Declares callbacks for a visitors screen: show visitor data with a refresh flag, signal that
 * loading is done, and enable or disable the screen.
 */
package app.chat.view;

import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;

import mvp.MvpView;

public interface VisitorsView extends MvpView {

    void showVisitors(ChatVisitorsBean visitors, boolean refresh);

    void onVisitorsLoaded();

    void setVisitorsEnabled(boolean enabled);
}
