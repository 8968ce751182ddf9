// Stand-in for the Agora RTC engine (native, can't load under the JVM): a plain in-process engine.
// Engines that join the same channel name see each other (onJoinChannelSuccess, onUserJoined,
// onUserOffline); no audio or video flows.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Engines meet only inside this process, by channel name; each callback is posted to the main
 * looper, and the device, preview and canvas calls only set the public fields.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    public boolean audioEnabled, videoEnabled, previewing, speakerphone, frontCamera = true;
    public int recordingVolume = 100;
    public VideoCanvas localCanvas, remoteCanvas;
    public VideoEncoderConfiguration encoderConfiguration;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("invalid RtcEngineConfig");
        }
        return new RtcEngine(config.mEventHandler);
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel != null) return -17; // already in a channel
            channel = channelId;
            // A uid of 0 stays 0 in every callback, where Agora would pick a uid itself.
            this.uid = uid;
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        post(() -> handler.onJoinChannelSuccess(channelId, uid, 0));
        for (RtcEngine other : others) {
            post(() -> handler.onUserJoined(other.uid, 0));
            other.post(() -> other.handler.onUserJoined(uid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            // No onLeaveChannel reaches this engine's handler, unlike Agora; only the others hear
            // onUserOffline.
            if (channel == null) return 0;
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
            others = new ArrayList<>(members);
            channel = null;
        }
        for (RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(uid, 0));
        }
        return 0;
    }

    private void post(Runnable r) {
        if (handler != null) MAIN.post(r);
    }

    public int enableAudio() { audioEnabled = true; return 0; }
    public int disableAudio() { audioEnabled = false; return 0; }
    public int enableVideo() { videoEnabled = true; return 0; }
    public int disableVideo() { videoEnabled = false; return 0; }
    public int startPreview() { previewing = true; return 0; }
    public int stopPreview() { previewing = false; return 0; }
    public int switchCamera() { frontCamera = !frontCamera; return 0; }
    public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return 0; }
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -2;
        recordingVolume = volume;
        return 0;
    }
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { remoteCanvas = canvas; return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { encoderConfiguration = config; return 0; }
}
