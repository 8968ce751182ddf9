package app.im.listener;

/**
 * A change of the IM state.
 */
public interface StateListener {

    /**
     * The only method, so a lambda can implement this listener.
     */
    void onStateChanged(int state);
}
