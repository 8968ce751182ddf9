package app.camera

import android.Manifest
import android.content.Context
import permission.PermissionChecker

/**
 * The camera screen's permissions: the camera alone, or all that a capture needs (the camera and,
 * where the shot is written to shared storage, writing it).
 */
object CameraPermissionUtil {
    /**
     * JvmStatic lets Java call these as static methods.
     */
    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean =
        PermissionChecker.hasAllPermissions(context, arrayOf(Manifest.permission.CAMERA))

    /**
     * True only when both are granted; the camera granted alone still gives false.
     */
    @JvmStatic
    fun hasCapturePermissions(context: Context): Boolean =
        PermissionChecker.hasAllPermissions(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
}
