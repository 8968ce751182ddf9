/*
 * Debounced click handler for the Facebook button in TLoginView. It logs the click. Then, only
 * when the view's context is an Activity, it calls resetGoogleLogin on the view's listener and
 * starts a Facebook login through TLoginMgr with that same listener.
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

public class FacebookLoginClickListener extends DebouncedClickListener {

    public final TLoginView loginView;
    public final Context context;

    public FacebookLoginClickListener(TLoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        LogUtils.v(TLoginView.class.getSimpleName(), " facebook login clicked");
        ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login in", "facebook"));

        if (context instanceof Activity) {
            LoginListener loginListener = loginView.loginListener;
            // The listener is cast to LoginActivity.ThirdLoginListener, so any listener set on
            // TLoginView must be of that type; resetGoogleLogin runs before a Facebook login as
            // well.
            if (loginListener != null) {
                ((LoginActivity.ThirdLoginListener) loginListener).resetGoogleLogin();
            }
            // A null listener is still passed on, since only the reset call above is guarded.
            TLoginMgr.getInstance().login(((Activity) context),
                    TLoginMgr.LoginType.Facebook,
                    loginView.loginListener);
        }
    }
}
