/*
 * Callbacks a user profile view receives: like/dislike data, empty and load-more states, errors
 * with message and code, user info, moment results and refresh.
 */
package app.discover.view;

import com.cylalia.buzzee.wear_data.moment.UserMomentRes;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import mvp.MvpView;
import app.match.DislikeOrLikeBean;

public interface UserProfileView extends MvpView
{
    void onDataLoaded(DislikeOrLikeBean data);

    void onEmpty();

    void onLoadMore();

    void onError(String msg, int code);

    void onUserInfo(UserInfoBean userInfoBean);

    void onMomentLoaded(UserMomentRes userMomentRes);

    void onRefresh();
}
