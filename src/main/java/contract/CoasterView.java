package contract;

import mvp.MvpView;

/**
 * The Vibes Park card builder as its presenter (ToyCoasterPresenter) sees it.
 */
public interface CoasterView extends MvpView {
    /**
     * No message is passed, so the view shows its own text for any failed request.
     */
    void onRequestError();

    void onSaveSuccess();

    void onConnectionLost();

    void onConnectionReady();

    void onCoasterInfoChanged();
}
