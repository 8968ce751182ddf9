/*
 * Compresses picked images and chat videos. Images are filtered from a picker result and queued
 * one at a time on a serial executor. Videos are re-encoded with VideoProcessor, and when the
 * output is over 20 MiB they are encoded again at half the bitrate. Each progress callback stamps
 * its listener into the shared pendingTasks map and keeps a once-per-second CompressTimeoutTask
 * running, which fails any job silent for two seconds. Access to that map and to the timer is
 * synchronized on the instance.
 */
package app.chat3;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.exoplayer2.analytics.y;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.callback3.ErrorListener;
import app.callback3.NullErrorListener;
import app.chat.task.MessageTask;
import app.chat.task.ProgressDispatch;
import app.chat.task.VideoSendCallback;
import app.chat.task.VideoSendTask;
import app.toast.FileUtils;
import com.luck.picture.lib.engine.CompressFileEngine;
import imagecompress.CompressListener;
import imagecompress.CompressRunnable;
import imagecompress.FileSource;
import imagecompress.ImageCompressor;
import imagecompress.ImageSource;
import imagecompress.PathSource;
import imagecompress.RenameListener;
import imagecompress.UriSource;
import chat.ui.BirthdayValidator;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * 图片与视频压缩
 */
public class VideoCompressor {

    public static final int STATUS_OK = 0;

    /**
     * The currently scheduled timeout watcher. It is null when no watcher is running, and it is
     * replaced whenever the watcher is restarted.
     */
    public ThreadUtils.SimpleTask timerTask;

    /**
     * Static and shared by all calls. Each photo batch overwrites it when its background task
     * starts.
     */
    public static long startTime;

    private VideoCompressor() {
    }

    /**
     * 用于等待队列的列表
     */
    public ConcurrentHashMap<ErrorListener, Long> pendingTasks;

    /**
     * 静态内部类单例模式中实例由内部类创建，由于 JVM 在加载外部类的过程中, 是不会加载静态内部类的, 只有内部类的属性/方法被调用时才会被加载, 并初始化其静态属性。
     * 静态属性由于被 static 修饰，保证只被实例化一次，并且严格保证实例化顺序。
     */
    public static class SingletonHolder {
        /**
         * The only instance, since the constructor is private.
         */
        public static final VideoCompressor INSTANCE = new VideoCompressor();
    }

    /**
     * Locks the same monitor as onProgress, so adding, removing and starting or stopping the timer
     * never interleave. A null listener or an already-null map leaves everything unchanged.
     */
    public static void removePendingTask(VideoCompressor compressor, ErrorListener listener) {
        synchronized (compressor) {
            if (listener != null) {
                if (compressor.pendingTasks != null) {
                    compressor.pendingTasks.remove(listener);
                    //当没有等待列表的时候，停止检测
                    if (compressor.pendingTasks.size() == 0) {
                        // The map is nulled together with stopping the timer, so the next progress
                        // callback creates a fresh map and its size of 1 restarts the watcher.
                        compressor.pendingTasks = null;
                        compressor.stopTimerTask();
                    }
                }
            }
        }
    }

    /**
     * 拍摄照片压缩裁剪
     */
    public static void cropAndCompressPhotos(ArrayList<LocalMedia> result, OnResultCallbackListener<LocalMedia> compressCallback) {
        // Runs on a cached thread pool so the caller's thread is not blocked. The callback is
        // invoked from that background thread or later from compression callbacks.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                startTime = System.currentTimeMillis();
                // 压缩照片
                LogUtils.i("cropAndCompress____compressPhotos");
                VideoCompressor.compressMediaList(result, compressCallback);
                LogUtils.i("cropAndCompress____end");
                return null;
            }

            @Override
            public void onSuccess(Object obj) {

            }

        });
    }

    /**
     * 它可以批量压缩图片
     *
     * @param realMedias       原图集合
     * @param compressCallback 压缩回调
     */
    public static void compressMediaList(ArrayList<LocalMedia> realMedias, OnResultCallbackListener<LocalMedia> compressCallback) {
        // Only local image items that are neither compressed nor original are queued. Videos,
        // remote URLs and already-handled items pass through untouched in realMedias.
        ConcurrentHashMap<String, LocalMedia> allMedia = new ConcurrentHashMap<>();
        ArrayList<Uri> compressList = new ArrayList<>();
        for (int i = 0; i < realMedias.size(); ++i) {
            LocalMedia media = realMedias.get(i);
            if (BirthdayValidator.isImageMimeType(media.getMimeType())) {
                String path = media.getAvailablePath();
                if (!BirthdayValidator.isRemoteUrl(path)) {
                    if (!media.isCompressed() && !media.isOriginal()) {
                        // Paths that already look like URI strings are parsed as they are, while
                        // plain file paths are wrapped with Uri.fromFile.
                        Uri uri = BirthdayValidator.isUriString(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
                        compressList.add(uri);
                        // Keyed by the media's available path. Two items with the same path keep
                        // only the later media object, while both URIs stay in compressList.
                        allMedia.put(path, media);
                    }
                }
            }
        }

        if (allMedia.size() > 0) {
            new BatchCompressor().onStartCompress(Utils.getApp(), compressList, new y(allMedia, compressCallback, realMedias));
        } else {
            // When nothing needs compressing, the original list is returned at once on the current
            // thread.
            compressCallback.onResult(realMedias);
        }
    }

    /**
     * 它可以批量压缩图片
     */
    public static class BatchCompressor implements CompressFileEngine {

        /**
         * 得到压缩结果
         */
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> compressList, final OnKeyValueResultCallbackListener listener) {
            ImageCompressor.Builder builder = new ImageCompressor.Builder(context);

            // Compressed outputs go to a "compress" subfolder of the picture sandbox.
            builder.targetDir = PictureCropHelper.getSandboxSubdir("compress");

            int index = -1;
            // Elements are checked as Object, so String and File sources are also accepted. index
            // is the zero-based position handed to each source, and any other type aborts the
            // whole batch with an exception.
            for (Object source : compressList) {
                index++;
                if (source instanceof String) {
                    builder.sources.add(new PathSource(builder, (String) source, index));
                } else if (source instanceof File) {
                    builder.sources.add(new FileSource(builder, (File) source, index));
                } else if (source instanceof Uri) {
                    builder.sources.add(new UriSource(builder, (Uri) source, index));
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }

            builder.compressThreshold = 100;
            builder.renameListener = new RenameListener() {
            };
            // Success reports the output's absolute path for the source, and failure reports null,
            // so every source gets exactly one listener callback.
            builder.compressListener = new CompressListener() {
                @Override
                public void onSuccess(String source, File file) {
                    listener.onCallback(source, file.getAbsolutePath());
                }

                @Override
                public void onError(String source, Throwable e) {
                    listener.onCallback(source, null);
                }
            };
            ImageCompressor compressor = new ImageCompressor(builder, null);
            Context appContext = builder.context;
            List<ImageSource> pendingTasks = compressor.sources;
            // An empty source list still produces one callback, with an empty key and a null path,
            // as long as a compress listener is set.
            if (pendingTasks == null || pendingTasks.size() == 0) {
                CompressListener onCompressListener = compressor.compressListener;
                if (onCompressListener != null) {
                    // 没有可压缩的图片，直接回调空结果
                    if (listener != null) {
                        listener.onCallback("", null);
                    }
                }
            } else {
                Iterator<ImageSource> iterator = compressor.sources.iterator();
                while (iterator.hasNext()) {
                    ImageSource task = iterator.next();
                    // SERIAL_EXECUTOR runs the runnables one after another in submission order.
                    // Each source is removed from the compressor's list once it is queued.
                    AsyncTask.SERIAL_EXECUTOR.execute(new CompressRunnable(compressor, appContext, task));
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Called after a successful encode. When isVideoSource is true the input was itself an
     * intermediate output, so it is deleted. listener must be a VideoSendCallback, because the
     * small-file path casts it.
     */
    public final void checkSizeAndCompress(
            long startTime,
            boolean isVideoSource,
            String sourcePath,
            String output,
            int width,
            int height,
            int rate,
            NullErrorListener listener) {
        long endTime = System.currentTimeMillis();
        // 清除缓存
        if (isVideoSource) {
            com.blankj.utilcode.util.FileUtils.delete(sourcePath);
        }

        long s = com.blankj.utilcode.util.FileUtils.getFileLength(output);
        // 超过20M就继续压缩
        if (s > 20 * 1024 * 1024) {
            String extName;
            int indexOf = output.lastIndexOf(".");
            if (indexOf != -1) {
                // Keeps the original extension, including the dot. Example: "/a/v.mov" gives
                // ".mov", and a name without a dot falls back to ".mp4".
                extName = output.substring(indexOf);
            } else {
                extName = ".mp4";
            }
            String tmpOutput = com.blankj.utilcode.util.FileUtils.getDirName(output) + File.separator + FileUtils.buildFileName("CMP_", output) + extName;
            processVideo(output, tmpOutput, width, height, rate / 2, true, listener);
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    VideoSendCallback callback = (VideoSendCallback) listener;
                    VideoSendTask sendTask = callback.sendTask;
                    sendTask.fillVideoElem(sendTask.message.getVideoElem(), output);
                    MessageTask task = callback.sendTask;
                    task.saveMessage(task.message);
                    callback.sendTask.prepareAndUploadThumb(output);
                }
            };
            // Posted to the main thread 500 ms later. There it fills the message's video element
            // with the final path, saves the message and starts the thumbnail upload.
            ThreadUtils.getMainHandler().postDelayed(runnable, 500);
        }
    }

    /**
     * Odd dimensions are first rounded up to even. Example: 4000x3000 gives a ratio of 0.75 and a
     * max below 4990, so the result is 2. 1080x1920 gives exactly 0.5625 and so the middle branch,
     * where 1920/1280 = 1. For wide shapes the ratio raises the divisor: 1000x4000 gives ceil(4000
     * / (1280 / 0.25)) = ceil(0.78) = 1.
     */
    public static int calculateSampleSize(int width, int height) {
        int inSampleSize = 1;
        if (width % 2 == 1) {
            width += 1;
        }
        if (height % 2 == 1) {
            height += 1;
        }
        // min short side
        int compressBase = 1280;

        int maxLength = Math.max(width, height);
        float shortSideRatio = (float) Math.min(width, height) / maxLength;
        if (shortSideRatio <= 1 && shortSideRatio > 0.5625) {
            if (maxLength < 1664) {
                inSampleSize = 1;
            } else if (maxLength < 4990) {
                inSampleSize = 2;
            } else if (maxLength > 4990 && maxLength < 10240) {
                inSampleSize = 4;
            } else {
                inSampleSize = maxLength / compressBase;
            }
        } else if (shortSideRatio <= 0.5625 && shortSideRatio > 0.5) {
            inSampleSize = maxLength / compressBase;
            inSampleSize = inSampleSize != 0 ? inSampleSize : 1;
        } else {
            inSampleSize = (int) Math.ceil(maxLength / (compressBase / (double) shortSideRatio));
        }
        return inSampleSize;
    }

    public final void processVideo(
            final String videoSourcePath,
            final String output,
            final int width,
            final int height,
            final int rate,
            final boolean isOutputRandom,
            final NullErrorListener listener) {
        try {
            final long startTime = System.currentTimeMillis();
            // Creates the output's parent directory before encoding, because the encoder writes
            // straight to that path.
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(com.blankj.utilcode.util.FileUtils.getDirName(output)));

            // Despite its name, the flag is used here as the completion marker. It is reset before
            // encoding and set only when progress reaches 1, and it is read after process()
            // returns.
            listener.errorHandled = false;
            // 编码压缩
            VideoProcessor.processor(ActivityUtils.getTopActivity())
                    .input(videoSourcePath)
                    .bitrate(rate)
                    .outWidth(width).outHeight(height).output(output)
                    .progressListener(new VideoProgressListener() {
                        // 0-1
                        @Override
                        public void onProgress(float progress) {
                            // Every callback refreshes this listener's timestamp. The watcher
                            // fails the job only when two seconds pass without a refresh.
                            final long taskStartTs = System.currentTimeMillis();
                            synchronized (VideoCompressor.this) {
                                if (listener != null && taskStartTs != -1) {
                                    if (pendingTasks == null) {
                                        pendingTasks = new ConcurrentHashMap<>();
                                    }
                                    pendingTasks.put(listener, taskStartTs);
                                    //只有一个情况就是说明暂停了检测了，需要重新开始检测
                                    if (pendingTasks.size() == 1) {
                                        // 开始检测
                                        LogUtils.d("startTimerTask");
                                        stopTimerTask();

                                        if (timerTask == null) {
                                            timerTask = new CompressTimeoutTask(VideoCompressor.this);
                                        }

                                        TimeUnit timeUnit = TimeUnit.SECONDS;
                                        ThreadUtils.executeByIoAtFixRate(timerTask, 0, 1, timeUnit);
                                    }
                                }
                            }

                            // The cast requires listener to be a VideoSendCallback. Progress 0.37
                            // becomes 37, and UI updates are skipped once the task is deleted.
                            MessageTask task = ((VideoSendCallback) listener).sendTask;
                            int progress1 = (int) (progress * 100);
                            BzzIMMessage chatInfo = task.message;
                            if (!task.deleted) {
                                ProgressDispatch uiTask = new ProgressDispatch(task, progress1, chatInfo);
                                ThreadUtils.runOnUiThread(uiTask);
                            }

                            // Only an exact value of 1 counts as finished. The job then leaves the
                            // map, which stops the watcher if it was the last, and the completion
                            // flag is set for the size check.
                            if (progress == 1) {
                                removePendingTask(VideoCompressor.this, listener);
                                listener.errorHandled = true;
                            }
                        }
                    })
                    .process();

            if (listener.errorHandled) {
                checkSizeAndCompress(startTime, isOutputRandom, videoSourcePath, output, width, height, rate, listener);
            }
        } catch (Exception e) {
            // 清除缓存
            com.blankj.utilcode.util.FileUtils.delete(output);
            if (isOutputRandom) {
                com.blankj.utilcode.util.FileUtils.delete(videoSourcePath);
            }

            e.printStackTrace();
            listener.onError(-1, e.getMessage());
        }
    }

    /**
     * Cancels the scheduled watcher and clears the reference, so the next start creates a new
     * CompressTimeoutTask.
     */
    public final void stopTimerTask() {
        LogUtils.d("stopTimerTask");
        ThreadUtils.cancel(timerTask);
        timerTask = null;
    }

}
