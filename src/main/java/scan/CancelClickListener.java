/*
 * Cancel button of the enter-a-code dialog, which drops the typed code.
 */
package scan;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cylalia.buzzee.common.ui.activity.WebScanActivity;

/** Cancel in the enter-a-code dialog: hides the keyboard and closes the dialog. */
public class CancelClickListener implements View.OnClickListener {
    public final WebScanActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public CancelClickListener(WebScanActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden while the input is still on screen, before the dialog closes.
        activity.HideKeyboard(input);
        dialog.dismiss();
    }
}
