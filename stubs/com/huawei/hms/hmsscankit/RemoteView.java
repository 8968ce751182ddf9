// Stand-in for Huawei ScanKit's scanner view (not served; a camera decoder): a plain empty view. Under
// the JVM no camera frames come in, so the test or the start command hands it the code that the
// camera "sees" with RemoteView.scan(text), which goes to the resumed view's result callback.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static RemoteView resumed;
    private OnResultCallback callback;
    public final Rect boundingBox;
    public final int format;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    /** Hands the resumed scanner view one decoded QR code; false when no scanner is resumed. */
    public static boolean scan(String text) {
        RemoteView view = resumed;
        if (view == null || view.callback == null) return false;
        view.callback.onResult(new HmsScan[]{new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE)});
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) { this.callback = callback; }
    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() { resumed = this; }
    public void onPause() { if (resumed == this) resumed = null; }
    public void onStop() { if (resumed == this) resumed = null; }
    public void onDestroy() { if (resumed == this) resumed = null; }

    public static class Builder {
        private Context context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Context context) { this.context = context; return this; }
        public Builder setBoundingBox(Rect rect) { this.boundingBox = rect; return this; }
        /**
         * This stub keeps only the first format and drops the rest. ScanKit's builder decodes
         * every format passed here.
         */
        public Builder setFormat(int format, int... more) { this.format = format; return this; }
        public RemoteView build() { return new RemoteView(context, boundingBox, format); }
    }
}
