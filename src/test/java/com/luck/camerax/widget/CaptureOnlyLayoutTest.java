package com.luck.camerax.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import gesture.StateListener;

/** The camera screen's shutter bar: take a shot, then release it or go back. */
@RunWith(AppTestRunner.class)
public class CaptureOnlyLayoutTest {

    @Test
    public void shutterTakesThenReleasesAndReturnThrowsTheShotAway() {
        CaptureOnlyLayout bar = new CaptureOnlyLayout(RuntimeEnvironment.getApplication(), null);
        List<String> calls = new ArrayList<>();
        // The shot is reported through onVisibilityChanged and its release through onDismiss. Each
        // is logged under its own word.
        bar.setCaptureListener(new StateListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                calls.add("take");
            }

            @Override
            public void onDismiss() {
                calls.add("release");
            }
        });
        bar.setTypeListener(() -> calls.add("cancel"));

        // Before a shot: the left button does nothing, the shutter takes a picture.
        bar.flashButton.performClick();
        // The left button before this must have logged nothing.
        bar.captureButton.performClick();
        // The camera view shows the shot: the shutter releases it, the left button goes back.
        bar.updateState(true, false);
        bar.captureButton.performClick();
        bar.flashButton.performClick();

        // The exact order and count are checked, so an extra or missing call fails the test.
        assertEquals(List.of("take", "release", "cancel"), calls);
    }
}
