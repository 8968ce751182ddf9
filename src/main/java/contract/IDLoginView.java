package contract;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import mvp.MvpView;

/** Sign-in with ID and password as its presenter's callbacks see it. */
public interface IDLoginView extends MvpView {
    void onLoginSuccess(UserLoginBean userLoginBean);

    /**
     * The whole NetException is passed so the view can pick what to show from it; showLoginError
     * takes plain text.
     */
    void onLoginError(NetException netException);

    /** The check whether the e-mail is verified by now. */
    void onRegisterResult(boolean success, String errMsg);

    /** The (re)sending of the verification mail. */
    void onEmailVerifyResult(boolean success, String result);

    /**
     * It has no default, so each screen hides its own loading indicator.
     */
    void hideLoading();

    default void showLoginError(String message) {
        ToastUtils.showShort(message);
    }
}
