package app.popup;

/**
 * A popup that can be closed and that reports its dim amount and whether it is visible.
 */
public interface Dismissible {
    float getDimAmount();

    void dismiss();

    boolean isShowing();
}
