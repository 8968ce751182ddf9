package contract;

import mvp.MvpView;

/** The e-mail screen (change the sign-up e-mail, forgotten password). */
public interface EmailEditView extends MvpView {
    void onRequestFailed();

    void onEmailSent();

    void onRequestSuccess();

    /**
     * showDefText asks the view to show its default text instead of time.
     */
    void onCountDown(int time, boolean showDefText);
}
