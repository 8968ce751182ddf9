/*
 * Callbacks for visibility changes and for dismissal.
 */
package gesture;

public interface StateListener {
    void onVisibilityChanged(boolean visible);

    void onDismiss();
}
