/*
 * Runs only when built with a non-null CameraCallback. It casts that callback to
 * CustomCameraNewView.CaptureListener, null-checks it, and then prints the stack trace of an
 * exception it catches itself.
 */
package app.camera.tasks;

import camera.CameraCallback;
import com.cylalia.buzzee.common.widget.picture.ui.view.CustomCameraNewView;

import java.util.Objects;

public class CameraCaptureTask implements Runnable {

    private final CameraCallback callback;

    public CameraCaptureTask(CameraCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            // The cast throws ClassCastException out of run if the callback is not a
            // CaptureListener. The null check cannot fail, because of the test above.
            Objects.requireNonNull((CustomCameraNewView.CaptureListener) callback);
            // 此处必然抛出空指针异常，仅打印日志
            try {
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
