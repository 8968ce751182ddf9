/*
 * Cancellable that turns off the flash of the camera view it was built with each time it is
 * cancelled.
 */
package app.camera.ui;

import com.cylalia.buzzee.common.widget.picture.ui.view.CustomCameraNewView;

import gesture.Cancellable;

public class CameraCancelListener implements Cancellable {

    public final CustomCameraNewView cameraView;
    public CameraCancelListener(CustomCameraNewView customCameraNewView){
        this.cameraView = customCameraNewView;
    }
    @Override
    public void cancel() {
        cameraView.turnOffFlash();
    }
}
