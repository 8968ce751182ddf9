package contract;

import com.blankj.utilcode.util.ToastUtils;

import mvp.MvpView;

/** Registration as its presenter's callbacks see it. */
public interface AccountView extends MvpView {
    /**
     * Both the key and the message are passed, so the view decides what to show.
     */
    void onSignUpError(String errorKey, String errorMessage);

    /** The (re)sending of the verification mail. */
    void onVerifyCodeResult(boolean success, String message);

    /** After sign-up and sign-in: whether the e-mail is verified already. */
    void onEmailCheckResult(boolean isRegistered);

    /** The check whether the e-mail is verified by now. */
    void onEmailVerified(boolean success, String message);

    /** The profile query: true when the account has its profile already. */
    void onPrivacyAgreementChanged(boolean checked);

    /**
     * A default so implementers need not write it; a screen can override it to show messages
     * differently.
     */
    default void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
