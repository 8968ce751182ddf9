/*
 * Callbacks a nearby-users view receives: like/dislike data, errors with message and code, the
 * nearby list, an empty state, and refresh.
 */
package app.discover.view;

import com.cylalia.buzzee.appdiscover.bean.NearbyResBean;

import java.util.List;

import mvp.MvpView;
import app.match.DislikeOrLikeBean;

public interface NearbyView extends MvpView
{
    void onDataLoaded(DislikeOrLikeBean randomResBean);

    void onError(String msg, int code);

    void onNearbyLoaded(List<NearbyResBean> list);

    void onEmpty();

    void onRefresh();
}
