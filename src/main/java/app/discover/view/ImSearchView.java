/*
 * Callbacks an IM search view receives: like/dislike data, errors with message and code, found
 * message results, a user update with a flag, and refresh.
 */
package app.discover.view;

import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.List;

import mvp.MvpView;
import app.match.DislikeOrLikeBean;

public interface ImSearchView extends MvpView
{
    void onDataLoaded(DislikeOrLikeBean data);

    void onError(String msg, int code);

    void onMessagesFound(List<BzzIMSearchMsgCallbackBean> msgCallbackBeans);

    void onUserUpdated(DiscoverUserBean base, boolean value);
    void onRefresh();
}
