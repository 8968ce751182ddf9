/*
 * Request callback for a profile action on one user. On failure it reloads that user's info
 * through the presenter. On success it reloads both the info and the user's moments, then calls
 * onEmpty on the view if one is present. userInfo must be non-null, as both paths read its id.
 */
package app.discover;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import request.RequestCallback;

public class UserActionCallback extends RequestCallback {
    public final UserProfilePresenter presenter;
    public final UserInfoBean userInfo;

    public UserActionCallback(UserProfilePresenter presenter, UserInfoBean userInfo) {
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onError(NetException e) {
        presenter.loadOtherUserInfo(userInfo.getUserId());
    }

    @Override
    public void onSuccess(Object t) {
        presenter.loadOtherUserInfo(userInfo.getUserId());
        presenter.loadUserMoments(userInfo.getUserId());

        // getView() is checked for attachment here, as in the presenter callbacks.
        if (presenter.getView() != null) {
            presenter.getView().onEmpty();
        }
    }
}
