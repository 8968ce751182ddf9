package app.nearby;

import com.cylalia.buzzee.appdiscover.ui.fragment.MainDiscoverFragment;
import com.cylalia.buzzee.appdiscover.widget.ScreenedDialog;
import com.cylalia.buzzee.wear_data.config.route.DiscoverRouteConfig;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

import app.chat3.Router;

/**
 * Keeps a final reference to the fragment so dialog selections can act on it.
 */
public class ScreenedDialogListener implements ScreenedDialog.ScreenedListener {

    public final MainDiscoverFragment fragment;

    public ScreenedDialogListener(MainDiscoverFragment mainDiscoverFragment) {
        super();
        this.fragment = mainDiscoverFragment;
    }

    /** Opens the constellation picker; its choice comes back as a DiscoverEvent.ConstellationEvent. */
    public void onConstellationsClick() {
        Router.navigateCallback(fragment.getActivity(), DiscoverRouteConfig.SelectConstellationActivity, null, "right_in");
    }

    /** The confirmed (or reset) filter becomes the fragment's, and the list reloads with it. */
    public void updateScreenedUI(ScreenedUIBean bean) {
        fragment.screenedBean = bean;
        fragment.refreshScreenedList();
    }
}
