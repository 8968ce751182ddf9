/*
 * Handles the result of a login request. On success it fetches basic user info through UserApi
 * with a LoginStatusCallback bound to the activity's presenter. On failure it hides the loading
 * view.
 */
package mine.callbacks;

import app.config.UserApi;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.presenter.LoginPresenter;
import com.cylalia.buzzee.mine.presenter.LoginStatusCallback;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;

import request.RequestCallback;

public class LoginCallback extends RequestCallback {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean data = (Boolean) obj;
        // If the presenter is gone, success does nothing more and the loading view stays as it is.
        if (activity.presenter != null) {
            LoginPresenter loginPresenter = (LoginPresenter) activity.presenter;
            UserApi.getBasicUserInfo(new LoginStatusCallback(loginPresenter));
        }
    }

    @Override
    public void onFailure(NetException ex) {
        activity.hideLoading();
    }
}
