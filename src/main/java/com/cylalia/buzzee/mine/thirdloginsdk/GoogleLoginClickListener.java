/*
 * Debounced click handler for the Google button in TLoginView. It logs the click. Then, only when
 * the view's context is an Activity, it calls resetGoogleLogin on the view's listener and starts a
 * Google login through TLoginMgr with that same listener.
 */
package com.cylalia.buzzee.mine.thirdloginsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;

public class GoogleLoginClickListener extends DebouncedClickListener {
    public final TLoginView loginView;
    public final Context context;

    public GoogleLoginClickListener(TLoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        LogUtils.v(TLoginView.class.getSimpleName(), " iv_google_login real google login clicked");
        ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in", "google"));

        if (context instanceof Activity) {
            LoginListener loginListener = loginView.loginListener;
            // The listener is read from the view at click time, so it may be set after the button
            // is wired; it must be a LoginActivity.ThirdLoginListener for the cast.
            if (loginListener != null) {
                ((LoginActivity.ThirdLoginListener) loginListener).resetGoogleLogin();
            }
            // TLoginMgr keeps its provider between calls, so repeated Google clicks reuse one
            // GoogleLoginProvider.
            TLoginMgr.getInstance().login(((Activity) context),
                    TLoginMgr.LoginType.Google,
                    loginView.loginListener);
        }
    }
}
