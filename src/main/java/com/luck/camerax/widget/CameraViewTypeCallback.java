/*
 * Holds a CustomCameraView as a PhotoCaptureListener and declares no methods of its own.
 */
package com.luck.camerax.widget;

public class CameraViewTypeCallback implements CustomCameraView.CaptureImageSavedCallback.PhotoCaptureListener {
    public final CustomCameraView view;

    public CameraViewTypeCallback(CustomCameraView view) {
        this.view = view;
    }
}
