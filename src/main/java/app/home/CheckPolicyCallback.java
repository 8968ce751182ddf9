package app.home;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common_bean.exception.NetException;

import request.RequestCallback;

/**
 * Answer of the new-policy acceptance: once recorded the policy page closes; a failure is told and
 * the page stays, so the user can agree again.
 */
public class CheckPolicyCallback extends RequestCallback {

    public final BaseActivity activity;

    public CheckPolicyCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Loading is hidden on both paths, so the page is never left blocked.
        activity.hideLoading();
        // Closes only on success, so the page is never left before the acceptance is recorded.
        activity.finish();
    }

    @Override
    public void onError(NetException e) {
        activity.hideLoading();
        ToastUtils.showShort(e.getMessage());
    }
}
