package app.toast

import android.os.Build

/** From Android 10 (scoped storage) a capture writes no shared storage, so the camera alone is checked. */
object PermissionChecker {
    /**
     * True from API 29 (Q); below that the storage permission is checked too.
     */
    @JvmStatic
    fun shouldCheckCameraOnly(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
