package profile;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import app.discover.UserProfilePresenter;
import request.RequestCallback;

/** The like toggle's answer: the screen already shows the new state; a failure reloads the profile as the server has it. */
public class LikeResultCallback extends RequestCallback {
    public final UserProfilePresenter presenter;
    public final UserInfoBean target;

    public LikeResultCallback(UserProfilePresenter presenter, UserInfoBean target) {
        this.presenter = presenter;
        this.target = target;
    }

    @Override
    public void onError(NetException e) {
        // Reloading by the target's id replaces the like state already shown with the server's, so
        // a failed toggle does not stay on screen.
        presenter.loadOtherUserInfo(target.getUserId());
    }
}
