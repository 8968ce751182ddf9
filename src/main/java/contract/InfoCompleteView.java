package contract;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import mvp.MvpView;

/** The profile-completion screen as its presenter and save callback see it. */
public interface InfoCompleteView extends MvpView {
    void goNextPage();

    void goPrevPage();

    /** The screen itself, which the next screen is opened from. */
    default Activity getHostActivity() {
        // Throws ClassCastException unless the implementer is itself an Activity.
        return (Activity) this;
    }

    default void showError(String message) {
        // A short toast; nothing on the screen changes.
        ToastUtils.showShort(message);
    }
}
