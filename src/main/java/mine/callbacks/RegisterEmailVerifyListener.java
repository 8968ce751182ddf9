package mine.callbacks;

import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.mine.presenter.AccountPresenter;
import com.cylalia.buzzee.mine.presenter.EmailVerifyObserver;
import com.cylalia.buzzee.mine.presenter.VerifyResultObserver;
import com.cylalia.buzzee.mine.ui.activity.RegisterActivity;
import com.cylalia.buzzee.mine.widget.NewEmailVerifyDialog;
import com.cylalia.buzzee.wear_data.WearData;

import router.AccountDataSource;

/**
 * Email verify dialog actions on the register screen, using AccountPresenter observers.
 */
public class RegisterEmailVerifyListener implements NewEmailVerifyDialog.NewEmailVerifyListener {
    public final RegisterActivity activity;
    public final String password;

    public RegisterEmailVerifyListener(RegisterActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResend() {
        // Repeated fast taps are ignored so no duplicate verify email is sent.
        if (BaseActivity.isFastClick()) return;
        AccountPresenter presenter = (AccountPresenter) activity.presenter;
        String userEmail = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail();
        // Stores the new disposable in the presenter, replacing any earlier one.
        presenter.disposable = presenter.repository.resendVerifyEmail(userEmail, password, new EmailVerifyObserver(presenter));
    }

    @Override
    public void onLoginClick() {
        if (BaseActivity.isFastClick()) return;
        AccountPresenter presenter = (AccountPresenter) activity.presenter;
        String userEmail = WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail();
        // Uses the email held in the session login bean.
        presenter.disposable = presenter.repository.verifyEmail(userEmail, new VerifyResultObserver(presenter));
    }

    @Override
    public void onModifyClick() {
        // Type 0 opens the email edit screen with the password passed along.
        AccountDataSource.getInstance().build("/mine/activity/EmailEditActivity")
                .withInt("enter_edit_email_type", 0).withString("enter_password_type", password).navigation(activity);
    }
}
