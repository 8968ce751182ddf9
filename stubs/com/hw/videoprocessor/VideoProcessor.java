// Stand-in for VideoProcessor (not served; a MediaCodec transcoder, an engine that can't run under the
// JVM): a plain stand-in whose process() copies the input video to the output unchanged, reporting
// progress as it goes, so that the app's compress-and-send path runs. Bitrate and size are kept but
// not applied.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private String input, output;
        private Integer bitrate, outWidth, outHeight;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) { this.input = input; return this; }
        public Processor output(String output) { this.output = output; return this; }
        public Processor bitrate(int bitrate) { this.bitrate = bitrate; return this; }
        public Processor outWidth(int width) { this.outWidth = width; return this; }
        public Processor outHeight(int height) { this.outHeight = height; return this; }
        public Processor progressListener(VideoProgressListener listener) { this.listener = listener; return this; }

        public void process() throws IOException {
            if (input == null || output == null) throw new IllegalArgumentException("input and output are required");
            java.io.File in = new java.io.File(input);
            long total = Math.max(1, in.length()), done = 0;
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    done += n;
                    if (listener != null && done < total) listener.onProgress((float) done / total);
                }
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
