/*
 * Lets the profile-edit presenter fill the screen one field at a time through a setter each, then
 * call refreshProgress; the toasts and the host activity for pickers come from default methods, so
 * an implementer writes only the setters and refreshProgress.
 */
package contract;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.List;

import mvp.MvpView;

/** The profile-edit screen as its presenter and the presenter's callbacks see it. */
public interface EditInfoView extends MvpView {
    void setNickname(String nickname);

    void setBirthday(String date);

    void setDatingPurpose(int icon, String title, String describe);

    void setSelfDescription(String content);

    void setInterests(List<UserInfoBean.Interests> interests);

    void setHeight(int height);

    void setConstellation(int constellation);

    void setLocation(String location);

    void setLanguage(String language);

    void setSchool(String school);

    void setWork(String work);

    void setGender(String genderTag);

    void setSexOrientation(String sexOrientation);

    void setToyVisible(boolean visible);

    void refreshProgress();

    /** The screen itself, from which the pickers are opened. */
    default BaseActivity getBaseActivity() {
        // The cast holds only when the implementing class is a BaseActivity; any other implementer
        // gets a ClassCastException here.
        return (BaseActivity) this;
    }

    default void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Shows the same short toast as showToast unless overridden.
     */
    default void showError(String message) {
        ToastUtils.showShort(message);
    }
}
