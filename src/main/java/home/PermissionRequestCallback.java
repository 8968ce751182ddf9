package home;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.home.HomePresenter;

/**
 * Result of the storage permission the home screen asks for at its start. Nothing waits on it
 * there: the media helpers ask again where they need it, so the answer is only logged.
 */
public class PermissionRequestCallback implements PermissionUtils.SimpleCallback {

    /**
     * Kept with the callback; the results are only logged.
     */
    public final HomePresenter presenter;

    public PermissionRequestCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGranted() {
        LogUtils.i("home", "storage permission granted");
    }

    @Override
    public void onDenied() {
        // Denial blocks nothing on the home screen; media features ask for storage again when they
        // need it.
        LogUtils.i("home", "storage permission denied");
    }
}
