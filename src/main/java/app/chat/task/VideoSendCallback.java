package app.chat.task;

import android.text.TextUtils;

import app.callback3.NullErrorListener;

/**
 * The compression listener of one video send: the compressor reaches the send task through it
 * once the video is compressed, and a failed compression retries or fails the send.
 */
public class VideoSendCallback extends NullErrorListener {
    public final VideoSendTask sendTask;
    public final String locVideoPath;

    /**
     * locVideoPath is the file that a retry compresses again.
     */
    public VideoSendCallback(VideoSendTask sendTask, String locVideoPath) {
        this.sendTask = sendTask;
        this.locVideoPath = locVideoPath;
    }

    @Override
    public void onError(int code, String errorMessage) {
        // Only errors mentioning "timeout" are retried, and only while fewer than three
        // attempts have been made; any other error fails at once.
        if (sendTask.compressRetryCount < 3) {
            // The match is case-sensitive, so "Timeout" is not retried.
            if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("timeout")) {
                sendTask.compressVideo(locVideoPath);
            } else {
                // The int code is passed on as text, the form notifyError takes.
                sendTask.notifyError(code + "", errorMessage);
            }
        } else {
            sendTask.notifyError(code + "", errorMessage);
        }
    }
}
