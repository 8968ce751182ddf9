package contract;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import mvp.MvpView;

/** The sign-in screen as its presenter's callbacks see it. */
public interface LoginView extends MvpView {
    /** The account is signed in; singUp is true when its profile is still to be made. */
    void onLoginFinished(boolean singUp);

    /** A third-party sign-in came back verified: the account states are checked next. */
    void onLoginError(UserLoginBean userLoginBean);

    /**
     * Redeclared without a body, so each sign-in screen must hide its own loading.
     */
    void hideLoading();

    default void showError(String message) {
        // A short toast; the screen stays as it is.
        ToastUtils.showShort(message);
    }
}
