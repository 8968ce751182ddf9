package capture;

import android.view.View;

import com.luck.camerax.widget.CaptureOnlyLayout;

/**
 * The left button of the camera screen's bar: with a shot on screen it is "return", which throws
 * the shot away.
 */
public class FlashClickListener implements View.OnClickListener {
    public final CaptureOnlyLayout layout;

    public FlashClickListener(CaptureOnlyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no shot on screen, or with no typeListener set, the tap does nothing.
        if (layout.pictureSuccess && layout.typeListener != null) {
            layout.typeListener.cancel();
        }
    }
}
