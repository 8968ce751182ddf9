/*
 * Callbacks a discover-user view receives: loaded like/dislike data, screened UI settings, errors
 * with message and code, user updates with a flag, and refresh.
 */
package app.discover.view;

import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

import mvp.MvpView;
import app.match.DislikeOrLikeBean;

public interface DiscoverUserView extends MvpView
{
    void onDataLoaded(DislikeOrLikeBean data);

    void onScreenedUi(ScreenedUIBean screenedUIBean);

    void onError(String msg, int code);

    void onUserUpdated(DiscoverUserBean base, boolean value);

    void onRefresh();
}
