/*
 * Forwards a MediaPlayer completion to the given AudioManager's playNext, so the next queued sound
 * starts.
 */
package app.chat2;

import android.media.MediaPlayer;

/**
 * @Desc: 音频播放完成回调
 */

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;


    public PlaybackCompletionListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        audioManager.playNext();
    }
}
