package app.view;

import mvp.MvpView;

/** The unit-system screen as its presenter's result callback sees it. */
public interface UnitSystemView extends MvpView {
    /** The server took the new unit system. */
    void submitUnitSystem();

    void showMessage(String message);
}
