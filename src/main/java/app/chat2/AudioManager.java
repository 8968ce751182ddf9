/*
 * Plays short sounds and voice clips, and records microphone audio, through one shared instance.
 * getInstance creates the single AudioManager lazily, using double-checked locking. The class
 * holds at most one MediaPlayer: stopPlayer stops and releases it, and each play call that goes
 * ahead builds a new one. playSound loads asset files and keeps their names in playQueue. Each
 * completion calls playNext, which takes the head of the queue and passes it back to playSound,
 * while playWithAnimation plays a path and drives a Lottie view. startRecording and stopRecording
 * bracket one MediaRecorder session, and stopRecording keeps or deletes the output file by
 * duration and outcome.
 */
package app.chat2;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// 声音播放与录音管理
public class AudioManager {
    /**
     * The field is volatile so that getInstance's double-checked locking, run from other threads,
     * only ever sees a fully constructed instance.
     */
    public static volatile AudioManager instance;
    /**
     * The view is held weakly so a playing clip does not keep it alive, and every access checks
     * get() for null.
     */
    public WeakReference<LottieAnimationView> lottieRef;
    public MediaRecorder recorder;
    public MediaPlayer player;
    /**
     * This holds the path of the last successful recording, and stopRecording sets it to "" when
     * the file is discarded.
     */
    public String recordPath;
    public long recordStartTime = 0;
    public long recordStopTime = 0;
    public boolean recording = false;
    /**
     * This holds the name or path last started, and playNext or a repeated request clears it to
     * "". Both play methods treat a request equal to it as a stop.
     */
    public String currentSound;
    /**
     * These are asset names that take turns playing, and the list is created on the first
     * playSound. An entry stays in the list while it plays, so the completion chain cycles through
     * the names.
     */
    public List<String> playQueue;

    public AudioManager() {
    }

    // 验证是否还有新的声音播放
    public final void playNext() {
        // Clearing currentSound first lets playSound accept the next entry even when it equals the
        // sound that just ended.
        currentSound = "";
        stopPlayer();
        if (playQueue != null) {
            if (playQueue.size() > 0) {
                // The head is removed before it plays, but playSound puts it back at the tail. A
                // queue holding only [a.mp3] therefore plays it, re-adds it and plays it again on
                // completion, until removeFromQueue takes it out.
                String nextSound = playQueue.get(0);
                playQueue.remove(0);
                if (!TextUtils.isEmpty(nextSound)) {
                    playSound(nextSound);
                }
            }
        }
    }

    /*
     * 停止其他声音
     * 设置控件，播放地址，播放结束后播放下一个
     * 开始播放
     */
    public void playWithAnimation(final String nativeSound, final LottieAnimationView motionEventCopy) {
        // Stopping first also pauses the previous animation. If nativeSound equals currentSound,
        // the else branch then only clears currentSound, so a second request for the playing clip
        // stops it.
        stopPlayer();
        if (!TextUtils.equals(currentSound, nativeSound) && !TextUtils.isEmpty(nativeSound)) {
            lottieRef = new WeakReference<LottieAnimationView>(motionEventCopy);

            if (player == null) {
                player = new MediaPlayer();
            }

            try {
                player.setDataSource(nativeSound);
                player.prepare();
                player.start();
                // currentSound is set only after start succeeds. On an IOException, playNext
                // clears it and moves on to the queue.
                currentSound = nativeSound;
                WeakReference<LottieAnimationView> lottieAnimationViewWeakReference = lottieRef;
                if (lottieAnimationViewWeakReference != null) {
                    LottieAnimationView rlLottieAnimationView = lottieAnimationViewWeakReference.get();
                    if (rlLottieAnimationView != null) {
                        rlLottieAnimationView.resumeAnimation();
                        rlLottieAnimationView.setMaxFrame(Integer.MAX_VALUE);
                    }
                }

                // 设置播放监听
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        WeakReference<LottieAnimationView> lottieAnimationViewWeakReference = lottieRef;
                        if (lottieAnimationViewWeakReference != null) {
                            LottieAnimationView rlLottieAnimationView = lottieAnimationViewWeakReference.get();
                            if (rlLottieAnimationView != null) {
                                rlLottieAnimationView.pauseAnimation();
                                rlLottieAnimationView.setProgress(1f);
                            }
                        }

                        // Clips played here are never added to playQueue, so this only continues
                        // with asset sounds already waiting there.
                        playNext();
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                playNext();
            }
        } else {
            currentSound = "";
        }
    }

    /* 播放本地声音
     * 停止其他声音
     * 设置控件，播放本地id，播放结束后播放下一个
     * 开始播放
     */
    public void playSound(final String nativeSound) {
        AppNotificationConfigBean appNotificationConfigBean = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
        // The toy calling sound plays only when the notification setting allows it. The return
        // comes before stopPlayer, so whatever is already playing keeps going.
        if (TextUtils.equals(nativeSound, "calling_sound_toy.mp3")) {
            if (!appNotificationConfigBean.isToyControlCallSound()) {
                return;
            }
        }

        stopPlayer();

        if (!TextUtils.equals(currentSound, nativeSound) && !TextUtils.isEmpty(nativeSound)) {
            if (player == null) {
                player = new MediaPlayer();
            }

            AssetFileDescriptor assetFileDescriptor = null;
            try {
                // nativeSound is opened as an asset, and the offset and length select that file
                // inside the packed asset data.
                assetFileDescriptor = Utils.getApp().getAssets().openFd(nativeSound);
                player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                player.prepare();
                player.start();
                currentSound = nativeSound;
                if (playQueue == null) {
                    playQueue = new ArrayList<>();
                }
                // The contains check keeps each name in the list at most once, so repeated calls
                // do not stack copies of one sound.
                if (!playQueue.contains(nativeSound)) {
                    playQueue.add(nativeSound);
                }
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playNext();
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a missing asset, skips to the next queued sound.
                e.printStackTrace();
                playNext();
            }
        } else {
            currentSound = "";
        }
    }


    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }

        return instance;
    }


    /** Starts recording the microphone into path (AAC); false when the recorder cannot start. */
    public boolean startRecording(String path) {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Releasing and nulling the recorder here makes a later stopRecording return early,
            // instead of stopping a recorder that never started.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            return false;
        }
        // These fields are set only after start returns, so a failed attempt leaves recording and
        // recordPath untouched.
        recordPath = path;
        recordStartTime = System.currentTimeMillis();
        recording = true;
        return true;
    }

    //停止录音
    //isFinish 是否录音完成
    public void stopRecording(boolean isFinish) {
        // The flag and stop time are updated even when no recorder exists, so callers see
        // recording end in every case.
        recording = false;
        recordStopTime = System.currentTimeMillis();

        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorder.release();
            recorder = null;

            //录音时间太短或未完成
            if (recordStopTime - recordStartTime < 1000 || !isFinish) {
                File file = new File(recordPath);
                if (file.exists()) {
                    file.delete();
                }
                recordPath = "";
            }
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured. In
            // that case the recorder is reset and released and the file is deleted, whatever
            // isFinish says.
            recorder.reset();
            recorder.release();
            recorder = null;

            File file = new File(recordPath);
            if (file.exists()) {
                file.delete();
            }
            recordPath = "";
        }
    }

    // 停止当前正在播放的声音及关联的动画
    public void stopPlayer() {
        if (player != null) {
            // Nulling the player makes the next play call build a new MediaPlayer, ready for
            // setDataSource.
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        WeakReference<LottieAnimationView> lottieAnimationViewWeakReference = lottieRef;
        if (lottieAnimationViewWeakReference != null) {
            LottieAnimationView rlLottieAnimationView = lottieAnimationViewWeakReference.get();
            if (rlLottieAnimationView != null) {
                // Progress 1 leaves the animation on its last frame. lottieRef is not cleared, so
                // the same view is touched again on the next stop.
                rlLottieAnimationView.pauseAnimation();
                rlLottieAnimationView.setProgress(1);
            }
        }
    }

    public void removeFromQueue(String id) {
        if (playQueue != null) {
            // remove(Object) drops the first matching name. If that name is the one playing,
            // playNext stops it and starts the next entry; otherwise playback continues.
            playQueue.remove(id);
        }

        if (TextUtils.equals(id, currentSound)) {
            playNext();
        }
    }
}
