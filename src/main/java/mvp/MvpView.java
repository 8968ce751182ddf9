package mvp;

/**
 * A view a presenter drives. Screens (BaseActivity and the fragments) show and hide their loading
 * dialog here; other views ignore it.
 */
public interface MvpView {
    /**
     * Empty so that views with no loading dialog need not implement these.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
