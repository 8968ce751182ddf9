/*
 * Handles the keyboard's action key in the enter-a-code dialog, reacting only to Done.
 */
package scan;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cylalia.buzzee.common.ui.activity.WebScanActivity;

/** The keyboard's done key in the enter-a-code dialog hides the keyboard. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    public final WebScanActivity activity;
    public final EditText input;

    public EditorActionListener(WebScanActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled. It hides the keyboard and leaves the dialog open.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.HideKeyboard(input);
            // Returning true consumes the action.
            return true;
        }
        // Returning false lets the system handle any other action as usual.
        return false;
    }
}
