/*
 * MVP view callback notified when one toy profile changes.
 */
package toy;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import mvp.MvpView;

public interface ToyUpdateListener extends MvpView {
    void onProfileChanged(ToyProfile profile);
}
