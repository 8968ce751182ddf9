/*
 * Shows account notices as a non-cancelable, single-button dialog on the top activity.
 * handleMultiTerminalLogin compares the pushed token with the stored session token and, when they
 * differ, posts that dialog to the UI thread. showNoticeDialog may log out first and then wires
 * the dialog's button to a DisabledAccountDialogCallback, which decides what confirming does. The
 * socket callbacks are empty; the shared instance is created lazily by ImEventRegistrar and handed
 * to the account-related handlers.
 */
package app.account;

import android.text.TextUtils;

import app.config.UserApi;
import app.socket.EventListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.bean.response.MultiTerminalLoginResBean;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserCheckAccountResBean;

import java.util.Objects;

public class AccountNoticeHelper implements EventListener {

    public static volatile AccountNoticeHelper instance;

    /**
     * 处理多端登陆消息
     *
     * @param bean MultiTerminalLoginResBean
     */
    public static void handleMultiTerminalLogin(MultiTerminalLoginResBean bean) {
        LogUtils.i("账号多端登陆socket ==============" + GsonUtils.toJson(bean));
        // A null bean or an empty token ends the call without a dialog, so a malformed push never
        // logs the user out.
        if (bean == null || TextUtils.isEmpty(bean.getG())) {
            return;
        }
        String gtoken = WearData.getInstance().getUserSession().getUserLoginBean().getGtoken();
        // Only a token that differs from this device's gtoken is taken as a login elsewhere; a
        // matching token refers to this session and is ignored.
        if (!TextUtils.equals(bean.getG(), gtoken)) {
            // Building the dialog touches views, so the work is posted to the UI thread instead of
            // running on the caller's thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String message = f0_2.a(R.string.overall_notice_text3);
                    showNoticeDialog(message, false, null);
                }
            });
        }
    }

    /**
     * With showViolationBtn true, the user is logged out before the dialog appears and confirming
     * opens the violation page with resBean. With it false, nothing happens until confirm, which
     * then logs out; resBean may be null in that case.
     */
    public static void showNoticeDialog(String title, boolean showViolationBtn, UserCheckAccountResBean resBean) {
        if (showViolationBtn) {
            UserApi.performLogout(true, "no");
        }
        DialogBuilder.DialogListener listener = new DisabledAccountDialogCallback(showViolationBtn, resBean);

        // The dialog is shown only when the top activity is a BaseActivity; otherwise nothing
        // appears, although a logout requested by showViolationBtn has already run.
        if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
            Objects.requireNonNull(activity);
            DialogBuilder builder = DialogBuilder.of(activity);
            builder.subtitle = title;
            builder.textColor = com.blankj.utilcode.util.f_2.a(R.color.Base);
            builder.singleButton = true;
            // Not cancelable and single-button, so the only way out is confirm, which always
            // reaches the callback's onConfirm.
            builder.cancelable = false;
            builder.cornerRadius = 1100.0F;
            builder.listener = listener;
            builder.buildSubtitleDialog();
        }
    }

    @Override
    public void onSocketConnected() {

    }

    @Override
    public void onSocketError(String error) {

    }

    @Override
    public void onSocketMessage(String message) {

    }
}
