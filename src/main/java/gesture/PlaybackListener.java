/*
 * Callbacks for playback events: position, speed, seeking, play, progress and pause.
 */
package gesture;

public interface PlaybackListener {
    void onPositionChanged(long position);

    void onSpeedChanged(float speed);

    void onSeekTo(long position);

    void onPlay();

    void onProgress(long progress);

    void onPause();
}
