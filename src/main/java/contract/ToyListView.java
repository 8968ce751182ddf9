package contract;

import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

import mvp.MvpView;

/** An edit dialog of the profile-edit screen as its presenter and the list callbacks see it. */
public interface ToyListView extends MvpView {
    /** A field was sent to the server with this value. */
    void onFieldUpdated(String key, Object value);

    void onLanguageConfigLoaded(List<LanguageConfigBean> list);

    void onLocationConfigLoaded(List<LocationConfigBean> list);

    void onUserTagsLoaded(List<UserTagsUIBean> list);

    /** The groups of interest tags, each with its tags as child. */
    default void showInterestTags(List<UserTagsUIBean> list) {
        // By default interest tags go to the same handler as other user tags; override to tell
        // them apart.
        onUserTagsLoaded(list);
    }
}
