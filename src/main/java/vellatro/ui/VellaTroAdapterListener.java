package vellatro.ui;

import android.os.Bundle;

import com.cylalia.buzzee.toy.adapter.MineToyAdapter;
import com.cylalia.buzzee.toy.ui.fragment.VellaTroFragment;
import com.cylalia.buzzee.wear_data.config.route.ToyRouteConfig;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import app.chat3.Router;

/**
 * Holds the fragment it was built with so adapter callbacks can reach that fragment's views and
 * state: a tap on one of my toys connects (or disconnects) it, a tap on its check image opens its
 * settings.
 */
public class VellaTroAdapterListener implements MineToyAdapter.MineToyCallback{

    public final  VellaTroFragment fragment;
    public VellaTroAdapterListener(VellaTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ToyProfile profile) {
        fragment.connectToy(profile);
    }

    @Override
    public void onCheckClick(int position, ToyProfile profile) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_serializable", profile);
        Router.navigateBundle(fragment.getActivity(), ToyRouteConfig.ToySettingsActivity, bundle, null, null, "right_in");
    }
}
