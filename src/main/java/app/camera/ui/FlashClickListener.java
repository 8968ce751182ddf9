/*
 * Click listener that toggles the camera view's flash and moves to the next flash level each time
 * the flash is turned on.
 */
package app.camera.ui;

import android.view.View;
import android.widget.Toast;

import com.cylalia.buzzee.common.widget.picture.ui.view.CustomCameraNewView;

public class FlashClickListener implements View.OnClickListener {

    public final CustomCameraNewView cameraView;
    public FlashClickListener(CustomCameraNewView customCameraNewView){
        this.cameraView = customCameraNewView;
    }
    @Override
    public void onClick(View v) {
        // When the flash is already on, a tap only turns it off and leaves flashLevel unchanged.
        if(cameraView.flashOn){
            cameraView.turnOffFlash();
        }else{
            Toast.makeText(cameraView.getContext(), "闪光灯", Toast.LENGTH_LONG).show();
            // Cycle the flash level through 33..35
            if(++cameraView.flashLevel > 35){
                // From 35 the pre-increment gives 36, which is above 35, so the level wraps to 33
                // before turnOnFlash is called.
                cameraView.flashLevel = 33;
            }
            cameraView.turnOnFlash();
        }
    }
}
