/*
 * Small floating bubble shown while a toy control session or invitation is active. Expanding it
 * builds a ControlExpandFloatView on the current top activity. Three main-thread EventBus handlers
 * keep that panel in step: state 2 or action 2 closes both the panel and the bubble, state 1 shows
 * the invite time, action 1 shows the control time, and ControlTimeEvent writes its ready-made
 * time string directly. getFilterClass returns the chat screen names only while the open chat
 * belongs to the user being controlled.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat2.ChatToyUtils;
import app.call2.MultiToyController;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.common.floatview.BzzFloatView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import event.ControlTimeEvent;
import event.ControlStateEvent;
import event.MultiControlPanelEvent;

public class ControlSmallFloatView extends BzzFloatView {

    public ControlSmallFloatView(@NonNull Context context) {
        super(context);
    }

    public ControlSmallFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
    }

    @Override
    public View getExpandView() {
        // When the top activity is no longer alive, null is returned and no panel is built.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (!ActivityUtils.isActivityAlive(topActivity)) {
            return null;
        }
        ControlExpandFloatView expandFloatView = new ControlExpandFloatView(topActivity);
        return expandFloatView;
    }

    @Override
    public String getFloatTag() {
        return "ControlSmallFloatView";
    }

    @Override
    public String getLavAnim() {
        return "data.json";
    }

    @Override
    public String[] getFilterClass() {
        // The chat screen names are returned only when a chat bean exists, its user id is
        // non-empty and equals the control bean's user id. Every other case returns an empty
        // array.
        MultiToyController deviceManager = MultiToyController.getInstance();
        if (deviceManager.chatBean != null) {
            String userId = deviceManager.chatBean.getUserId();
            if (c_2.e() != null) {
                String controlUserId = WearData.getInstance().getIMSession().getChatControlBean().getUserId();
                if (!TextUtils.isEmpty(userId) && userId.equals(controlUserId)) {
                    return new String[]{"ChatActivity", "ChatVoiceAndVideoActivity"};
                }
            }
        }
        return new String[0];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecInviteStatusEvent(ControlStateEvent e) {
        LogUtils.d("BaseFloatView2", " onRecInviteStatusEvent e.getState = " + e.state);
        // State 2 closes the expanded panel first and then the bubble itself; state 1 refreshes
        // the invite time. Other states are only logged.
        if (e.state == 2) {
            if (expandedView != null && expandedView instanceof ControlExpandFloatView) {
                ControlExpandFloatView controlExpandFloatView = (ControlExpandFloatView) expandedView;
                controlExpandFloatView.removeFromParent(controlExpandFloatView);
            }
            dismiss();
        } else if (e.state == 1) {
            String time = "";
            if (expandedView != null && expandedView instanceof ControlExpandFloatView) {
                ChatControlUIBean bean = c_2.e();
                if (bean != null) {
                    time = ChatToyUtils.formatDuration(bean.getInviteTime());
                } else {
                    // "0s" is shown when no control bean is available, so the time text is never
                    // left blank in this branch.
                    time = "0s";
                }

                ((ControlExpandFloatView) expandedView).setTvTime(time);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecMultiControlTimeEvent(ControlTimeEvent e) {
        // e.time is shown exactly as received; no formatting is applied here.
        if (expandedView != null && expandedView instanceof ControlExpandFloatView) {
            ((ControlExpandFloatView) expandedView).setTvTime(e.time);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecStopControlEvent(MultiControlPanelEvent ev) {
        // This mirrors the state handler: action 2 closes the panel and bubble, and action 1 shows
        // the control time instead of the invite time.
        if (ev.action == 2) {
            if (expandedView != null && expandedView instanceof ControlExpandFloatView) {
                ControlExpandFloatView controlExpandFloatView = (ControlExpandFloatView) expandedView;
                controlExpandFloatView.removeFromParent(controlExpandFloatView);
            }
            dismiss();
        } else if (ev.action == 1) {
            String time = "";
            if (expandedView != null && expandedView instanceof ControlExpandFloatView) {
                ChatControlUIBean bean = c_2.e();
                if (bean != null) {
                    time = ChatToyUtils.formatDuration(bean.getControlTime());
                } else {
                    time = "0s";
                }

                ((ControlExpandFloatView) expandedView).setTvTime(time);
            }
        }
    }
}
