/*
 * Confirm button of the enter-a-code dialog, which hands the typed code to the same opener a scan
 * uses.
 */
package scan;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cylalia.buzzee.common.ui.activity.WebScanActivity;

/** Confirm in the enter-a-code dialog: the typed code is opened as a scanned one is. */
public class ConfirmClickListener implements View.OnClickListener {
    public final WebScanActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public ConfirmClickListener(WebScanActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read before the dialog is dismissed.
        String code = input.getText().toString();
        activity.HideKeyboard(input);
        dialog.dismiss();
        // openCode trims the code. It does nothing for an empty or blank code, or when scanning is
        // disabled.
        ScanResultCallback.openCode(activity, code);
    }
}
