package contract;

import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

import mvp.MvpView;

/** The notification settings screen as its presenter and the config callback see it. */
public interface MessageNotificationView extends MvpView {
    /** The config fetched from the server. */
    void onConfigLoaded(AppNotificationConfigBean config);

    /** A save was refused: the switches are drawn again from the screen's config. */
    void onConfigSaved(AppNotificationConfigBean config);
}
