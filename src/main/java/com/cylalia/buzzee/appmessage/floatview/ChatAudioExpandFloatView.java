/*
 * Expanded form of the ongoing-call float: inflateContent adds a looping Lottie animation to
 * headParent and a bold time label to middleParent, then wires the exit button and the whole view.
 * The label follows CallController state and is refreshed by updateTime on each CallStatusEvent
 * and each side change. ChatAudioSmallFloatView also pushes elapsed-time strings in through
 * setTvTime. Tapping the view opens the voice and video activity, while the exit button first
 * ends, cancels or declines the call by state; both then remove this view.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.callback3.DebouncedClickListener;
import app.chat2.ChatToyUtils;
import app.chat3.Router;
import app.call2.CallController;
import app.emoji.DensityUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.floatview.BzzExpandFloatView;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.callui.event.CallStatusEvent;

public class ChatAudioExpandFloatView extends BzzExpandFloatView {


    public LottieAnimationView lottieView;
    public AppCompatTextView tvTime;

    public ChatAudioExpandFloatView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);

        lottieView = new LottieAnimationView(getContext());
        // A 36dp square, converted to pixels and centred in headParent.
        int lottieWidthAndHeight = DensityUtils.dp2px(this.context, 36.0F);
        RelativeLayout.LayoutParams lottieLayoutParams = new RelativeLayout.LayoutParams(lottieWidthAndHeight, lottieWidthAndHeight);
        lottieLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        lottieView.setLayoutParams(lottieLayoutParams);
        headParent.addView(lottieView);

        // No animation file is set at this point; setExpandViewLeftOrRight loads one and restarts
        // playback.
        lottieView.loop(true);
        lottieView.playAnimation();

        middleParent.setOrientation(LinearLayoutCompat.VERTICAL);
        tvTime = new AppCompatTextView(getContext());
        tvTime.setTextSize(16);
        tvTime.setTypeface(Typeface.DEFAULT_BOLD);
        tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.Base));
        tvTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // -2 is WRAP_CONTENT for both width and height.
        LinearLayoutCompat.LayoutParams timeParams = new LinearLayoutCompat.LayoutParams(-2, -2);
        tvTime.setLayoutParams(timeParams);
        middleParent.addView(tvTime);


        exitImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                CallController callManager = CallController.getInstance();
              // Checked in this order: an inviting state stops via stopMultiToy, connecting or
              // calling ends with type 2, and receiving declines the invitation. Any other state
              // ends nothing, though the view is still removed.
              if(callManager.isInviting())   {
                  callManager.stopMultiToy();
              }else if( callManager.isConnecting()
                      || callManager.isCalling()){
                  callManager.endCallWithType(2);
              }else if(callManager.isReceiving()){
                  callManager.replyToInvitation(false);
              }
                removeFromParent(ChatAudioExpandFloatView.this);

            }
        });

        setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // Opens the activity with null extras and the right_in transition; the float is
                // removed once navigation is requested.
                Router.navigate(ActivityUtils.getTopActivity(), "/message/ChatVoiceAndVideoActivity", null,"right_in");
                removeFromParent(ChatAudioExpandFloatView.this);

            }
        });



    }

    /**
     * Inviting or receiving shows a localized string plus an ellipsis, and calling shows the
     * formatted call time. In any other state, or when no call bean is returned, the label is left
     * unchanged.
     */
    public final void updateTime(){
        CallController callManager = CallController.getInstance();
        if(callManager.isInviting() || callManager.isReceiving()
                || callManager.isReceiving()){
            setTvTime(f0_2.a(R.string.video_call_text12)+"...");
        }else if(callManager.isCalling()){
            ChatCallUIBean callUiBean = androidx.appcompat.view.b.b();
            if(callUiBean != null){
                setTvTime(ChatToyUtils.formatDuration(callUiBean.getCallTime()));
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach stops the looping animation from playing while the view is off the
        // window.
        if(lottieView != null){
            lottieView.pauseAnimation();
        }
    }

    /**
     * Delivered on the main thread, so updateTime may touch the label directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecInviteStatusEvent(CallStatusEvent e) {
        updateTime();
    }


    @Override
    public void setExpandViewLeftOrRight(boolean isHorizontalLeft) {
        super.setExpandViewLeftOrRight(isHorizontalLeft);

        updateTime();
        if(lottieView != null){

            // Loaded here rather than at inflation, so each side change reloads the asset and
            // restarts the loop.
            lottieView.setAnimation("icon_voice_call_calling.json");
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }

    public void setTvTime(String time) {
        LogUtils.d("ChatAudioExpand", " time = "+time);
        // tvTime is null until inflateContent runs, so earlier calls from the small float are
        // dropped.
        if(tvTime != null){
            tvTime.setText(time);
        }
    }

    public ChatAudioExpandFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
