/*
 * Click listener that switches the camera view between its front and back lenses and then restarts
 * the camera.
 */
package app.camera.ui;

import android.view.View;

import androidx.camera.core.CameraSelector;

import com.cylalia.buzzee.common.widget.picture.ui.view.CustomCameraNewView;

public class CameraSwitchClickListener implements View.OnClickListener {
    public final CustomCameraNewView cameraView;
    public CameraSwitchClickListener(CustomCameraNewView customCameraNewView){
        this.cameraView = customCameraNewView;
    }
    @Override
    public void onClick(View v) {
        // Front becomes back, and any other value, including back, becomes front.
        cameraView.cameraFacing = cameraView.cameraFacing == CameraSelector.LENS_FACING_FRONT ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        // The restart comes after the field changes, so the restarted camera sees the new facing.
        cameraView.restartCamera();
    }
}
