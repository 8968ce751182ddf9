package app.nearby;

import com.cylalia.buzzee.appdiscover.ui.fragment.MainDiscoverFragment;
import com.cylalia.buzzee.appdiscover.widget.ScreenedDialog;

/**
 * Keeps a final reference to the fragment so dialog selections can act on it.
 */
public class ScreenedDialogListener implements ScreenedDialog.ScreenedListener {

    public final MainDiscoverFragment fragment;

    public ScreenedDialogListener(MainDiscoverFragment mainDiscoverFragment) {
        super();
        this.fragment = mainDiscoverFragment;
    }

}
