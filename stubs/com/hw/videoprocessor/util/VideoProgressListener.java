// Stand-in for VideoProcessor (not served): the progress callback, 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
