package account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.user.bean.UserCheckAccountResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.user.bean.UserSaveCacheUIBean;

import java.util.HashMap;

import network.NetCallback;
import request.RequestCallback;
import router.AccountDataSource;

/**
 * Reads the account states that a login returns. A disabled account goes to the violation page, an
 * account waiting for deletion has the deletion cancelled before the login goes on, and a deleted
 * account is refused.
 */
public class UserStateChecker {

    /** The accounts deleted on this device, as DeleteAccountActivity stores them; null when none. */
    public static UserSaveCacheUIBean getUserSaveCache() {
        // Parsed afresh on each call, so changes to the result last only if written back under
        // this key, as AccountDeleteCheck does.
        return JsonUtil.parseObject(z_2.b().a.decodeString("user_save_cache_info", ""), UserSaveCacheUIBean.class);
    }

    /**
     * Returns true when the login may go on at once. Otherwise this has taken over: the callback,
     * where it is called, gets false once the login may go on after all.
     */
    public static boolean check(Activity activity, TextView errorView, UserLoginBean userLoginBean, RequestCallback callback) {
        // userLoginBean and its states must not be null; neither is checked.
        UserCheckAccountResBean states = userLoginBean.getUserStates();
        // Checked first, so a disabled account goes to the violation page even if it is also being
        // deleted or deleted.
        if (states.getDisableStatus() != 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("param_parcelable", states);
            AccountDataSource.getInstance().build("/mine/activity/AccountViolationExplainActivity")
                    .withBundle("param_bundle", bundle).navigation(activity);
            // TRUE means the login must not go on; the callback hears it before check returns
            // false.
            if (callback != null) callback.onSuccess(Boolean.TRUE);
            return false;
        }
        if (states.getDeletingStatus() == 1) {
            // The cancel takes no parameters. check returns false at once; the login resumes only
            // from onResponse.
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/cancel-delete", new HashMap<String, Object>(), new NetCallback() {
                @Override
                public void onFailure(NetException e) {
                    // On failure the states keep deletingStatus 1 and the callback gets the error
                    // instead of a result.
                    if (callback != null) callback.onError(e);
                }

                @Override
                public void onResponse(Object o) {
                    // Marked cancelled on the bean, so checking the same bean again passes this
                    // step.
                    states.setDeletingStatus(0);
                    if (callback != null) callback.onSuccess(Boolean.FALSE);
                }
            });
            return false;
        }
        if (states.getDeletingStatus() == 2) {
            // The message goes into the page's error view when there is one, otherwise into a
            // toast.
            String message = f0_2.a(R.string.signin_account_deleted);
            if (errorView != null) {
                errorView.setText(message);
                errorView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort(message);
            }
            if (callback != null) callback.onSuccess(Boolean.TRUE);
            return false;
        }
        // Reached only when the account is not disabled and deletingStatus is neither 1 nor 2.
        return true;
    }
}
