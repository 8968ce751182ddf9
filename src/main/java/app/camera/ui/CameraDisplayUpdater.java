/*
 * Runnable that copies the preview container's display id into the camera view's shared displayId
 * field.
 */
package app.camera.ui;

import android.view.Display;
import android.widget.FrameLayout;

import com.cylalia.buzzee.common.widget.picture.ui.view.CustomCameraNewView;

public class CameraDisplayUpdater implements Runnable {
    public final CustomCameraNewView cameraView;
    public CameraDisplayUpdater(CustomCameraNewView customCameraNewView){
        this.cameraView = customCameraNewView;
    }

    @Override
    public void run() {
        FrameLayout previewContainer = cameraView.previewContainer;
        // A missing container, or a container with no display (for example, one not yet attached),
        // leaves the previous displayId unchanged.
        if(previewContainer != null){
            Display display = previewContainer.getDisplay();
            if(display != null){
                cameraView.displayId = display.getDisplayId();
            }
        }
    }
}
