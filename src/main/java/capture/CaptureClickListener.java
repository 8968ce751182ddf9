package capture;

import android.view.View;

import com.luck.camerax.widget.CaptureOnlyLayout;

/**
 * The shutter of the camera screen: before a shot it takes the picture; with the shot on screen it
 * releases it.
 */
public class CaptureClickListener implements View.OnClickListener {
    public final CaptureOnlyLayout layout;

    public CaptureClickListener(CaptureOnlyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Until a listener is set, a tap does nothing.
        if (layout.captureListener == null) {
            return;
        }
        // pictureSuccess gives the tap its meaning: with a shot shown it releases it, otherwise it
        // takes one.
        if (layout.pictureSuccess) {
            layout.captureListener.onDismiss();
        } else {
            layout.captureListener.onVisibilityChanged(true);
        }
    }
}
