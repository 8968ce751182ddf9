package contract;

import com.cylalia.buzzee.wear_data.moment.UserMomentRes;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import mvp.MvpView;

/** The Me tab as its presenter sees it. */
public interface MeView extends MvpView {
    /**
     * A failed fetch comes to onUserInfoFailed instead, with no reason given.
     */
    void showUserInfo(UserInfoBean userInfoBean);

    void onUserInfoFailed();

    void showMoments(UserMomentRes response);

    /** The unit system changed (0 imperial, else metric): the height is shown again. */
    void updateUnitState(int unitSystem);
}
