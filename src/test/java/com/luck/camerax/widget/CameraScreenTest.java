/*
 * Robolectric tests that run PictureNewCameraActivity through setup, drain the main looper, then
 * check the screen and any permission request. Without CAMERA, a capture button shows and the last
 * request starts with CAMERA. With CAMERA granted first, the activity stays open and asks for
 * nothing.
 */
package com.luck.camerax.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.cylalia.buzzee.common.ui.activity.PictureNewCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The secret-moment camera screen opens and, without the camera permission, asks for it. */
@RunWith(AppTestRunner.class)
public class CameraScreenTest {

    @Test
    public void opensWithItsShutterBarAndAsksForTheCamera() {
        ActivityController<PictureNewCameraActivity> controller = Robolectric.buildActivity(PictureNewCameraActivity.class).setup();
        PictureNewCameraActivity activity = controller.get();
        // Runs the tasks queued on the main looper, so anything posted during setup has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        CustomCameraView view = activity.cameraView;
        assertNotNull(view.captureLayout);
        assertEquals(View.VISIBLE, view.captureLayout.captureButton.getVisibility());
        // getLastRequestedPermission gives null when no request was made (as the second test
        // relies on), so this also fails if nothing was asked.
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        controller.pause().stop().destroy();
    }

    @Test
    public void withTheCameraAllowedItOpensOnCameraX() {
        // Granted before the activity is built, so the permission is already held while setup
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PictureNewCameraActivity> controller = Robolectric.buildActivity(PictureNewCameraActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        controller.pause().stop().destroy();
    }
}
