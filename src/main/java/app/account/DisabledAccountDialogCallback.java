/*
 * Decides what confirming a notice dialog from AccountNoticeHelper.showNoticeDialog does: either
 * open the account violation explanation page with the account bean, or log the user out.
 */
package app.account;

import android.os.Bundle;

import app.chat3.Router;
import app.config.UserApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.wear_data.user.bean.UserCheckAccountResBean;

public class DisabledAccountDialogCallback implements DialogBuilder.DialogListener {
    public final boolean jumpToViolationPage;
    public final UserCheckAccountResBean bean;

    public DisabledAccountDialogCallback(boolean jumpToViolationPage, UserCheckAccountResBean bean) {
        this.jumpToViolationPage = jumpToViolationPage;
        this.bean = bean;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String s) {
        // When true, the logout already happened in showNoticeDialog, so confirm only navigates.
        if (jumpToViolationPage) {
            Bundle bundle = new Bundle();
            // bean must be non-null on this path; showNoticeDialog callers pass a real bean only
            // together with true.
            bean.setJumpByDisable(jumpToViolationPage);
            bundle.putParcelable("param_parcelable", bean);
            // The bundle key "param_parcelable" and the route path must match what the target page
            // reads.
            Router.navigateBundle(ActivityUtils.getTopActivity(),
                    "/mine/activity/AccountViolationExplainActivity",
                    bundle,
                    null,
                    null,
                    "right_in");
        } else {
            // The false path leaves the session alive until the user presses confirm, and only
            // then logs out.
            UserApi.performLogout(false, "no");
        }
    }
}
