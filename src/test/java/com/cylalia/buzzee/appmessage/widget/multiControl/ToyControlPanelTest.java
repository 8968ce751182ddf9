/*
 * Checks that a seek bar wired to a multi-control layout as its listener keeps its raw progress
 * while its wave is held to at least 15, and that moving it clears the layout's auto flag and
 * icon.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A slider of the chat's toy-control panel: its wave keeps a floor of 15, and moving it leaves auto mode. */
@RunWith(AppTestRunner.class)
public class ToyControlPanelTest {

    @Test
    public void sliderSetsTheWaveWithAFloorAndEndsAutoMode() {
        MultiControlLayout layout = new MultiControlLayout(RuntimeEnvironment.getApplication(), null);
        MultiControlSeekBar bar = new MultiControlSeekBar(RuntimeEnvironment.getApplication());
        bar.setMultiControlSeekBarListener(layout);
        layout.autoMode = true;
        layout.autoIcon.setSelected(true);

        // 5 is below the floor, so the bar keeps 5 while its wave shows 15.
        bar.setProgress(5);
        assertEquals(5, bar.getProgress());
        assertEquals(15, bar.waveView.progress);
        assertFalse(layout.autoMode);
        assertFalse(layout.autoIcon.isSelected());

        // 60 is above the floor and reaches the wave unchanged.
        bar.setProgress(60);
        assertEquals(60, bar.waveView.progress);
    }
}
