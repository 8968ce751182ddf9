package app.home;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import app.chat3.SayHiManager;
import request.RequestCallback;

/**
 * Answer of the home screen's base-info request (UserApi.getBasicUserInfo has already stored the
 * info): with the session confirmed (signed in, or a saved session resumed), the login event goes out,
 * today's say-hi count is kept, and the policy and update checks follow.
 */
public class LoginCallback extends RequestCallback {

    public final HomePresenter presenter;

    public LoginCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // Cleared first: the request is over, so onDestroy has nothing to dispose.
        presenter.userInfoRequest = null;
        EventBus.getDefault().post(new LoginEvent.OnLoginEvent());
        // Today's say-hi count, which the say-hi buttons check (a new install has none kept yet).
        SayHiManager.getInstance().requestSayHi(false);
        // The checks need the screen. If it has gone, the login event and the say-hi fetch above
        // still happen.
        if (presenter.isViewAttached()) {
            presenter.checkPolicy();
            presenter.checkAppUpdate();
        }
    }

    @Override
    public void onError(NetException e) {
        // A failed request is finished too. Nothing else is done, so no login event goes out.
        presenter.userInfoRequest = null;
    }
}
