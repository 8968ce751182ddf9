/*
 * Connects the new-email verification dialog on the ID login screen to the activity's
 * PrivacySettingPresenter. Resend and login clicks read the logged-in user's email from the
 * WearData session, call the presenter's repository and store the returned disposable on the
 * presenter. The password captured at construction goes with resend and with the modify route.
 */
package mine.callbacks;

import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.mine.presenter.BindEmailCallback;
import com.cylalia.buzzee.mine.presenter.PrivacySettingPresenter;
import com.cylalia.buzzee.mine.presenter.VerifyEmailCallback;
import com.cylalia.buzzee.mine.ui.activity.IDLoginActivity;
import com.cylalia.buzzee.mine.widget.NewEmailVerifyDialog;
import com.cylalia.buzzee.wear_data.WearData;

import router.AccountDataSource;

public class IDLoginEmailVerifyListener implements NewEmailVerifyDialog.NewEmailVerifyListener {
    public final IDLoginActivity activity;
    public final String password;

    public IDLoginEmailVerifyListener(IDLoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResend() {
        // Fast repeated taps are dropped, so a double tap starts only one request. Each new
        // request overwrites presenter.disposable.
        if (BaseActivity.isFastClick()) return;
        PrivacySettingPresenter presenter = (PrivacySettingPresenter) activity.presenter;
        String userEmail = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail();
        presenter.disposable = presenter.repository.resendVerifyEmail(userEmail, password, new VerifyEmailCallback(presenter));
    }

    @Override
    public void onLoginClick() {
        if (BaseActivity.isFastClick()) return;
        PrivacySettingPresenter presenter = (PrivacySettingPresenter) activity.presenter;
        String userEmail = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail();
        // Verification sends only the email, while resend also sends the password. The result goes
        // to a BindEmailCallback.
        presenter.disposable = presenter.repository.verifyEmail(userEmail, new BindEmailCallback(presenter));
    }

    @Override
    public void onModifyClick() {
        // Opens the email edit screen from this activity with edit type 0 and the captured
        // password. This path has no fast-click guard.
        AccountDataSource.getInstance().build("/mine/activity/EmailEditActivity")
                .withInt("enter_edit_email_type", 0).withString("enter_password_type", password).navigation(activity);
    }
}
