package popup;

import android.view.View;
import android.widget.PopupWindow;

/** Closes the popup whose close button was tapped. */
public class CloseClickListener implements View.OnClickListener {
    public final PopupWindow popup;

    public CloseClickListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only the given popup; the tapped view is not used.
        popup.dismiss();
    }
}
