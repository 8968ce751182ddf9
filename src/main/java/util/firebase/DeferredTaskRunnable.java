/*
 * Runnable that defers one of two calls, chosen by type: 0 passes target and flag to
 * Camera2CameraControl.g, and any other value passes them to FirebaseInstallations.a.
 */
package util.firebase;

import androidx.camera.camera2.interop.Camera2CameraControl;

import com.google.firebase.installations.FirebaseInstallations;

public final class DeferredTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    /**
     * Argument order differs from field order: the third argument is the type. target must match
     * that type's class, or run throws ClassCastException.
     */
    public DeferredTaskRunnable(Object target, boolean z, int i) {
        this.type = i;
        this.target = target;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) this.target, this.flag);
                return;
            default:
                FirebaseInstallations.a((FirebaseInstallations) this.target, this.flag);
                return;
        }
    }
}
