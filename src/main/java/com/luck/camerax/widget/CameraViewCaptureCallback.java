/*
 * Holds a CustomCameraView as a PhotoSavedListener and declares no methods of its own.
 */
package com.luck.camerax.widget;

public class CameraViewCaptureCallback implements CustomCameraView.PreviewImageSavedCallback.PhotoSavedListener {
    public final CustomCameraView view;

    public CameraViewCaptureCallback(CustomCameraView view) {
        this.view = view;
    }
}
