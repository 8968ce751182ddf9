package mine.callbacks;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.ui.activity.IDLoginActivity;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import request.RequestCallback;

/**
 * Handles the check made during ID login.
 */
public class IDLoginCallback extends RequestCallback {
    public final IDLoginActivity activity;
    public final UserLoginBean loginBean;

    public IDLoginCallback(IDLoginActivity activity, UserLoginBean loginBean) {
        this.activity = activity;
        this.loginBean = loginBean;
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean data = (Boolean) obj;
        // Only a false result leads to user verification; a true result (the account may not sign
        // in, and the checker has said why) only hides the loading.
        if (!data) {
            activity.handleUserVerify(loginBean);
        } else {
            activity.hideLoading();
        }
    }

    @Override
    public void onFailure(NetException ex) {
        // A failed check hides the loading view too.
        activity.hideLoading();
    }
}
