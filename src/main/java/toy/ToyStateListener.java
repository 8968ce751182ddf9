/*
 * MVP view callbacks for a refresh request and for a chosen toy profile.
 */
package toy;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import mvp.MvpView;

public interface ToyStateListener extends MvpView {
    void onRefresh();

    void onProfileSelected(ToyProfile profile);
}
