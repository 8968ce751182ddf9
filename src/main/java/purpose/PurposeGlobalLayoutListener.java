package purpose;

import android.view.ViewTreeObserver;

import com.cylalia.buzzee.appdiscover.widget.PurposeLayout;

/** Aligns the purpose pop-up to its stored location on each layout pass. */
public class PurposeGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PurposeLayout layout;

    public PurposeGlobalLayoutListener(PurposeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // This runs on every layout pass, so the pop-up is realigned to its stored location after
        // each change.
        PurposeLayout.alignToLocation(layout, layout.location);
    }
}
