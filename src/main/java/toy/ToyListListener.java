/*
 * MVP view callbacks for a loaded list of toy profiles and for updates to a single profile.
 */
package toy;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import java.util.List;

import mvp.MvpView;

public interface ToyListListener extends MvpView {
    void onProfilesLoaded(List<ToyProfile> profiles);

    void onProfileUpdated(ToyProfile profile);
}
