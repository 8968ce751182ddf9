/*
 * Collapsed bubble for an ongoing voice call. It supplies the animation asset, the tag and the
 * filtered activity name to its parent, and builds a ChatAudioExpandFloatView when an expanded
 * view is requested. It dismisses itself once CallController reports the call ended or idle, and
 * forwards each CallTimeEvent value to the expanded view's label.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.call2.CallController;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.common.floatview.BzzFloatView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.callui.event.CallStatusEvent;
import app.callui.event.CallTimeEvent;

public class ChatAudioSmallFloatView extends BzzFloatView {

    public ChatAudioSmallFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * An empty override, so the parent's initView is not run for this view.
     */
    @Override
    public void initView() {

    }

    @Override
    public String getLavAnim() {
        return "icon_voice_call_calling.json";
    }

    @Override
    public View getExpandView() {
        // The expanded view uses the top activity as its context; when no live activity exists,
        // null is returned instead.
        Activity activityContext = ActivityUtils.getTopActivity();
        if( !ActivityUtils.isActivityAlive(activityContext)){
            return null;
        }
        return new ChatAudioExpandFloatView(activityContext);
    }

    @Override
    public String[] getFilterClass() {
        return new String[]{"ChatVoiceAndVideoActivity"};
    }

    @Override
    public String getFloatTag() {
        return "ChatAudioSmallFloatView";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecInviteStatusEvent(CallStatusEvent e) {
        LogUtils.d("FloatManager", " onRecInviteStatusEvent e.getState = " );
        // Other states, such as inviting or calling, leave the bubble shown.
        if(CallController.getInstance().isEnded() ||
                CallController.getInstance().isIdle()){
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecMultiControlTimeEvent(CallTimeEvent e) {
        LogUtils.d("FloatManager", " onRecMultiCallAudioTimeEvent e.getValue = " +e.value);
        // Only a ChatAudioExpandFloatView receives the time; otherwise the value is dropped.
        if(expandedView != null && expandedView instanceof ChatAudioExpandFloatView){
            ((ChatAudioExpandFloatView) expandedView).setTvTime(e.value);
        }
    }

}
