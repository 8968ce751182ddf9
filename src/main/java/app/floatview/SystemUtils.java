package app.floatview;

import app.chat2.AudioManager;

/** What a minimized invite notice leaves behind: the ringing player is stopped and released. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static void releaseCallResource() {
        // Only the player is touched here; no other call state changes.
        AudioManager.getInstance().stopPlayer();
    }
}
