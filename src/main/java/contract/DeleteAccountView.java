package contract;

import mvp.MvpView;

/** The delete-account screen as its presenter and the delete callback see it. */
public interface DeleteAccountView extends MvpView {
    /**
     * It has no default, unlike onSaveFailed, so every implementer must provide it.
     */
    void afterInit();

    /** The server took the delete request. */
    void onDeleteAccountSuccess();

    /** The delete request failed (the callback shows a toast). */
    default void onSaveFailed() {
    }
}
