package com.cylalia.buzzee.appmessage.widget.multiControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;

import com.cylalia.buzzee.SignedIn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A slider of the chat's toy-control panel: its wave keeps a floor of 15, and moving it leaves auto mode.
 * Its curve draws, each tick, the newest of the values queued since the last one.
 */
@RunWith(AppTestRunner.class)
public class ToyControlPanelTest {

    @Test
    public void sliderSetsTheWaveWithAFloorAndEndsAutoMode() {
        MultiControlLayout layout = new MultiControlLayout(RuntimeEnvironment.getApplication(), null);
        MultiControlSeekBar bar = new MultiControlSeekBar(RuntimeEnvironment.getApplication());
        bar.setMultiControlSeekBarListener(layout);
        layout.autoMode = true;
        layout.autoIcon.setSelected(true);

        bar.setProgress(5);
        assertEquals(5, bar.getProgress());
        assertEquals(15, bar.waveView.progress);
        assertFalse(layout.autoMode);
        assertFalse(layout.autoIcon.isSelected());

        bar.setProgress(60);
        assertEquals(60, bar.waveView.progress);
    }

    @Test
    public void curveDrawsOnlyTheNewestValueQueuedBetweenTwoTicks() throws Exception {
        MultiCurveLineLayout curve = new MultiCurveLineLayout(RuntimeEnvironment.getApplication(), null);
        curve.setBothLinePoint("10");
        curve.setBothLinePoint("20");
        curve.setBothLinePoint("30");
        SignedIn.awaitWithClock(() -> !curve.curveLineView.oneLineValues.isEmpty());
        long later = SystemClock.uptimeMillis() + 500;
        SignedIn.awaitWithClock(() -> SystemClock.uptimeMillis() >= later);
        assertEquals(Arrays.asList(70f), curve.curveLineView.oneLineValues);
        // A value queued alone is drawn too.
        curve.setBothLinePoint("40");
        SignedIn.awaitWithClock(() -> curve.curveLineView.oneLineValues.size() == 2);
        assertEquals(Arrays.asList(70f, 60f), curve.curveLineView.oneLineValues);
        curve.timerSubscription.dispose();
    }
}
