package app.toy.callback;

/**
 * Marker for what keeps the IM manager's session connected (the socket connector); callers cast it
 * to that class.
 */
public interface SessionStore {
}
