/*
 * A panel for starting or stopping an invitation to multi-toy control. The icon gets a
 * PanelClickListener bound to this panel. onInviteClick checks the tracked call slots and the
 * current control owner, then toggles invite mode through MultiToyController and switches the
 * panel between its idle look and its inviting look. The inviting look has a spinning icon and an
 * invite-time label. While the panel is attached it also follows ControlStateEvent on the bus, so
 * state changes made elsewhere redraw it the same way.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.call.CallIdTracker;
import app.call2.MultiToyController;
import app.permission.AppManager;
import event.ControlStateEvent;
import app.toy.control.PanelClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.Subscribe;

public class MultiConnectPanel extends LinearLayout {
    public TextView timeText;
    public TextView valueText;
    public TextView tipsText;
    public ImageView iconView;
    public RotateAnimation rotateAnimation;

    public MultiConnectPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_connect_panel, this);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        valueText= (TextView) view.findViewById(R.id.tv_value);
        tipsText = (TextView) view.findViewById(R.id.tv_tips);
        iconView = (ImageView)view.findViewById(R.id.iv_view);
        iconView.setOnClickListener(new PanelClickListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for events while attached to a window; detaching unregisters it.
        AppManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        AppManager.unregister(this);
        super.onDetachedFromWindow();
    }

    public final void showIdleState(){
        tipsText.setText(f0_2.a(R.string.chat_toy_text1));
        iconView.setImageResource(R.drawable.icon_chat_invite);
        valueText.setText(f0_2.a(R.string.chat_toy_button1));
        valueText.setTextColor(f_2.a(R.color.Primary));
        timeText.setVisibility(View.GONE);
        // Clearing the animation matters: showInvitingState only starts the rotation when the icon
        // has none, so without this a later invite would not spin.
        iconView.clearAnimation();
    }

    public void onInviteClick() {
        // Scans the tracked slots in order. A slot of 1 blocks the invite, and a slot of 2 blocks
        // unless the current call bean's user matches the controller's chat user. Any other slot
        // value passes.
        for (int slot : CallIdTracker.getInstance().getSlotIndexes()) {
            if (slot == 1) {
                ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast7));
                return;
            }else if(slot == 2){
                ChatCallUIBean bean = androidx.appcompat.view.b.b();
                if(bean != null) {
                    if (TextUtils.equals(bean.getUserId(), MultiToyController.getInstance().chatBean.getUserId())) {//是同一个人继续当前操作
                        continue;
                    } else {
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                        return;
                    }
                }else{
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                    return;
                }
            }
        }

        // Another user's control session blocks the invite. A bean with an empty user id or owned
        // by self passes, and with no bean a fresh one is stored before it is read back below.
        ChatControlUIBean chatControlUIBean = android.support.v4.media.c_2.e();
        if(chatControlUIBean != null){
            if(!TextUtils.isEmpty(chatControlUIBean.getUserId())){
                if(!chatControlUIBean.isSelf()){
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                    return;
                }
            }
        }else{
            ChatControlUIBean chatControlUIBean1 = new ChatControlUIBean();
            WearData.getInstance().getIMSession().setChatControlBean(chatControlUIBean1);
        }

        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();

        if(bean.getInviteState() == 1){//已经为邀请状态
            //关闭邀请
            MultiToyController.getInstance().toggleInvite(false);
            showIdleState();
        }else{//不为邀请状态
            // Starting an invite needs a connected toy; with none, a sticky ShowToyLinkDialogEvent
            // is posted and the panel stays idle.
            if(WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()){
                AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
            }else{
                //开启邀请
                MultiToyController.getInstance().toggleInvite(true);
                showInvitingState();
            }
        }
    }

    public final void showInvitingState(){
        tipsText.setText(f0_2.a(R.string.chat_toy_text2));
        iconView.setImageResource(R.drawable.icon_chat_inviting2);
        valueText.setText(f0_2.a(R.string.chat_toy_button2));
        timeText.setVisibility(View.VISIBLE);
        valueText.setTextColor(f_2.a(R.color.Base));

        // The label shows the bean's invite time with an s suffix, so 30 becomes 30s; with no bean
        // the old text stays.
        if(WearData.getInstance().getIMSession().getChatControlBean() != null) {
            String timeStr = WearData.getInstance().getIMSession().getChatControlBean().getInviteTime() + "s";
            timeText.setText(timeStr);
        }

        // Built once and reused: one full turn every 10 seconds at constant speed, repeating
        // forever, starting after 10 ms.
        if(rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(10000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
        }
        // Starting only when the icon has no animation keeps repeated calls, such as repeated
        // state events, from restarting the turn.
        if(iconView != null && iconView.getAnimation() == null){
            iconView.startAnimation(rotateAnimation);
        }
    }

    /**
     * State 1 means inviting and anything else means idle; a null event is ignored. No thread mode
     * is given, so the handler runs on the posting thread.
     */
    @Subscribe
    public void onMultiConnectEvent(ControlStateEvent event){
        if(event != null){
            if(event.state == 1){
                showInvitingState();
            }else{
                showIdleState();
            }
        }
    }
}
