package contract;

import mvp.MvpView;

/** The change-password screen as its presenter's update callback sees it. */
public interface ProfileEditView extends MvpView {
    /**
     * Success and failure arrive separately; content is the text to show.
     */
    void onUpdateSuccess();

    void showErrorMessage(String content);
}
