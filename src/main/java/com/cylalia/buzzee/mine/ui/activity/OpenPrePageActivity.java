/*
 * Shows a waiting page with user avatars and a user count fetched from the server, reloaded every
 * ten seconds through a static Timer. initView loads the data once and creates the timer, onResume
 * schedules the repeated reloads on it, and onDestroy cancels it. When a response reports the
 * pre-page flag as false, the session's flag is cleared and the app moves to the home screen. Back
 * key presses are swallowed, so the page is left only through the login button or that navigation.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.databinding.ActivityPreOpeningPageBinding;
import com.cylalia.buzzee.mine.presenter.OpenPrePageCallback;
import com.cylalia.buzzee.mine.presenter.OpenPrePagePresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.OpenPrePageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.startup2.AppNavigator;

import app.callback3.DebouncedClickListener;

import mvp.MvpPresenter;

import contract.OpenPrePageView;

import app.config.ResultCallback;

@Route(path = "/mine/activity/OpenPrePageActivity")
public class OpenPrePageActivity extends MVPBaseActivity implements OpenPrePageView {
    /**
     * Static, so the one timer is shared across instances; initView must create it before onResume
     * can schedule reloads on it.
     */
    public static Timer pageTimer;

    @Override
    public ViewBinding createBinding() {
        return ActivityPreOpeningPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ((ActivityPreOpeningPageBinding) binding).tvLoginBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The session is cleared before navigating, so the login screen opens with no
                // logged-in user.
                WearData.getInstance().onLogout();
                AppNavigator.navigateToLogin(OpenPrePageActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);
        loadPrePageInfo();
        // Created after the first load, so the first request comes from initView and later
        // requests come from the timer.
        pageTimer = new Timer();
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new OpenPrePagePresenter();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Posts an empty parameter map and does nothing when there is no presenter; the callback wraps
     * the presenter so the response goes back to it.
     */
    public final void loadPrePageInfo() {
        if (presenter != null) {
            // The callback hands the server response back to the presenter
            OpenPrePageCallback callback = new OpenPrePageCallback((OpenPrePagePresenter) presenter);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/prepage/info", new HashMap<>(), new ResultCallback(callback));
        }
    }

    @Override
    public void showError(String msgTxt) {

    }

    @Override
    public void showPrePageInfo(OpenPrePageBean openPrePageBean) {
        if (openPrePageBean != null) {
            // Avatars are replaced only for a non-empty list; the count below is set either way.
            if (openPrePageBean.getUsers() != null && openPrePageBean.getUsers().size() > 0) {
                List<String> avatarUrls = new ArrayList<>();
                for (OpenPrePageBean.UsersBean bean : openPrePageBean.getUsers()) {
                    avatarUrls.add(bean.getAvatarsUrl());
                }
                // Sorted by URL string, so the display order does not follow the server's order;
                // for example "b.png", "a.png" becomes "a.png", "b.png".
                Collections.sort(avatarUrls);
                ((ActivityPreOpeningPageBinding) binding).avatarsView.setData(avatarUrls);
            }
            ((ActivityPreOpeningPageBinding) binding).tvPersonCount.setText("" + openPrePageBean.getUserCount());
            // The session flag is set to false before the app moves to home.
            if(!openPrePageBean.isPrePageOne()) {
                WearData.getInstance().getUserSession().getUserLoginBean().setOpenPrePageOne(false);
                AppNavigator.navigateToHome(this);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns true for both the press and the release of back, so the key never reaches the
        // default handling that would close the page.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageTimer != null) {
            pageTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageTimer != null) {
            // The first reload runs after 10 seconds and then every 10 seconds, on the Timer's
            // background thread rather than the main thread.
            pageTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    loadPrePageInfo();
                }
            }, 10 * 1000, 10 * 1000);
        }

    }
}
