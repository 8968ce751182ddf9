package app.im.listener;

/**
 * The IM connection's status: ready, kicked out by another login, disconnected.
 */
public interface StatusListener {

    void onReady();

    /**
     * userID and userSig are passed on as they came with the kick.
     */
    void onKicked(String userID, String userSig);

    void onDisconnected();
}
