package app.popup;

/**
 * A popup that can be closed and that reports its dim amount, whether it is visible and whether a
 * touch outside closes it.
 */
public interface Dismissible {
    float getDimAmount();

    void dismiss();

    boolean isShowing();

    boolean isOutsideDismissable();
}
