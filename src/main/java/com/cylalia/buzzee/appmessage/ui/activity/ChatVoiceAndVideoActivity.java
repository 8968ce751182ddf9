/*
 * Runs the full-screen screen for a one-to-one voice or video call, with an optional multi-toy
 * control panel docked in llControl at the bottom. initView fills avatar, name and video
 * containers from the call bean, and initData attaches debounced click and drag handlers that pass
 * mic, speaker, camera, hang-up and call-type actions to the CallController singleton. Bus
 * handlers for call status, call time, user info, panel show/close and panel height all re-render
 * from shared singletons (CallController, MultiToyController, the WearData sessions), so the
 * activity keeps little state of its own. The toy panel view belongs to MultiToyController and can
 * outlive this activity, which only reattaches it. AppManager registration in initView is undone
 * in onExit.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import app.chat.ChatEmptyPresenter;

import mvp.MvpPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.emoji.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatAudioBinding;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyControlPanel;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import app.permission.AppManager;

import app.callback3.DebouncedClickListener;

import app.chat2.ChatToyUtils;

import app.call2.CallController;
import app.call2.ControlManager;
import app.call2.MultiToyController;

import app.task.DelayedDisconnectTask;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.callui.event.CallStatusEvent;
import app.callui.event.CallTimeEvent;
import event.ControlStateEvent2;
import event.MultiPanelHeightEvent;
import event.MultiControlPanelEvent;
import app.callui.event.UserInfoChangedEvent;

@Route(path = "/message/ChatVoiceAndVideoActivity")
public class ChatVoiceAndVideoActivity extends MVPBaseActivity {

    /**
     * Local copy of the panel held by MultiToyController. It is re-read from there before use and
     * set to null when the panel is closed.
     */
    public MultiToyControlPanel toyPanel;
    /**
     * Same value that initView and refreshCallUi compare getType() against to pick the audio
     * layout.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set by showToyPanel and by autoLinkToy when it reuses a panel. Cleared by handleClosePanel
     * and by a MultiControlPanelEvent with action 2. autoLinkToy returns early while it is true,
     * and ivLink uses it to choose between showing the panel and posting the link dialog event.
     */
    public boolean toyPanelShown;
    /**
     * Flipped by taps on the remote video or background. refreshCallUi only shows llSetting in the
     * connecting and calling states when this is true, so a bar the user hid stays hidden across
     * call-time refreshes.
     */
    public boolean controlsVisible = true; // 控制栏显示状态
    /**
     * Saved expanded height, reloaded in initView and showToyPanel. Wherever it is used, the panel
     * height is the larger of this and ChatBottomMultiFunctionView.panelHeight. For example, a
     * saved 0 on a 2400 px screen gives 800.
     */
    public int windowHeight = 0;

    @Override
    public ViewBinding createBinding() {
        return ActivityChatAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ((ActivityChatAudioBinding) binding).ivStow.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Finishing leads to onPause's isFinishing branch, which can schedule a delayed
                // disconnect for the call.
                finish();
            }
        });
        ((ActivityChatAudioBinding) binding).ivCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only asks CallController to end the call. The screen closes later, when
                // refreshCallUi sees isEnded.
                CallController.getInstance().endCallWithType(2);
            }
        });
        ((ActivityChatAudioBinding) binding).ivMic.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Flips the mic flag, stores the bean back into the IM session, mirrors the flag
                // in the button's selected state, then calls updateMicVolume. If
                // androidx.appcompat.view.b.b() returns null, the click does nothing.
                ChatCallUIBean chatCallUIBean = androidx.appcompat.view.b.b();
                if (chatCallUIBean != null) {
                    chatCallUIBean.setMic(!chatCallUIBean.isMic());
                    WearData.getInstance().getIMSession().setChatCallUIBean(chatCallUIBean);
                    ((ActivityChatAudioBinding) binding).ivMic.setSelected(chatCallUIBean.isMic());

                    CallController.getInstance().updateMicVolume();
                }
            }
        });
        ((ActivityChatAudioBinding) binding).ivSpeaker.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Same flow as the mic button, except the selected state is read back from the
                // session's bean after the write.
                ChatCallUIBean chatCallUIBean = androidx.appcompat.view.b.b();
                if (chatCallUIBean != null) {
                    chatCallUIBean.setSpeaker(!chatCallUIBean.isSpeaker());
                    WearData.getInstance().getIMSession().setChatCallUIBean(chatCallUIBean);

                    ((ActivityChatAudioBinding) binding).ivSpeaker.setSelected(WearData.getInstance().getIMSession().getChatCallUIBean().isSpeaker());

                    CallController.getInstance().updateSpeakerphone();
                }
            }
        });

        ((ActivityChatAudioBinding) binding).ivSwitch.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CallController.getInstance().switchCamera();
            }
        });
        ((ActivityChatAudioBinding) binding).ivSwitchCall.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only requests the switch. The layout changes when refreshCallUi next reads
                // getType().
                CallController.getInstance().requestCallTypeChange();
            }
        });

        ((ActivityChatAudioBinding) binding).ivLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With no multi-toy session controlling or inviting: if a toy is connected, the
                // first tap shows the panel and a later tap posts ShowToyLinkDialogEvent; with no
                // toy connected, every tap posts the dialog event. While a session is controlling
                // or inviting, the connected-toy check is skipped: the panel is shown if hidden,
                // otherwise the dialog event is posted.
                if (!MultiToyController.getInstance().controlling && !MultiToyController.getInstance().inviting) {
                    if (!WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                        // 如果控制面板没有显示，显示控制面板
                        if (!toyPanelShown) {
                            showToyPanel();
                        } else {
                            // 如果已经显示，则弹出玩具连接弹窗
                            AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                        }
                    } else {
                        // 没有连接设备，弹出玩具连接弹窗
                        AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                    }
                } else {
                    if (toyPanelShown) {
                        AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
                        return;
                    }
                    showToyPanel();
                }
            }
        });

//      视频设置
        ((ActivityChatAudioBinding) binding).localVideoViewContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        ((ActivityChatAudioBinding) binding).remoteVideoViewContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleControls();
            }
        });
        ((ActivityChatAudioBinding) binding).ivBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleControls();
            }
        });
        ((ActivityChatAudioBinding) binding).localVideoViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getX/getY are relative to this view, and the view is moved on each event. So
                // touchX - touchDownX is the finger's shift relative to the grab point, and moving
                // by it keeps that point under the finger.
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = touchX;
                    touchDownY = touchY;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Dragging only works while calling. Returning true on every event consumes
                    // the gesture, so the view's own click handling does not run for this
                    // container.
                    if (!CallController.getInstance().isCalling()) {
                        return true;
                    }
                    View overlay = ((ActivityChatAudioBinding) binding).localVideoViewContainer;
                    float touchMoveX = touchX - touchDownX;
                    float touchMoveY = touchY - touchDownY;
                    int left = (int) (overlay.getLeft() + touchMoveX);
                    int right = left + overlay.getWidth();
                    int top = (int) (overlay.getTop() + touchMoveY);
                    int bottom = top + overlay.getHeight();
                    // Clamps the view inside the app screen. Example: width 300 and screen 1080; a
                    // computed left of 900 gives right 1200 > 1080, so right becomes 1080 and left
                    // 780.
                    if (left < 0) {
                        left = 0;
                        right = left + overlay.getWidth();
                    } else if (right > ScreenUtils.getAppScreenWidth()) {
                        right = ScreenUtils.getAppScreenWidth();
                        left = right - overlay.getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + overlay.getHeight();
                    } else if (bottom > ScreenUtils.getAppScreenHeight()) {
                        bottom = ScreenUtils.getAppScreenHeight();
                        top = bottom - overlay.getHeight();
                    }
                    overlay.layout(left, top, right, bottom);
                    if (Math.abs(touchMoveX) > 10 || Math.abs(touchMoveY) > 10) {
                    }
                }
                return true;
            }
        });
//      视频设置结束
    }

    @Override
    public void initView() {
        // Order matters: register, set window flags, set the static minimum panel height, load
        // windowHeight, then read the call bean.
        AppManager.register(this);

        // Just after this, ChatBottomMultiFunctionView.panelHeight is set to a third of the screen
        // height (2400 px gives 800). This static is shared with that view. windowHeight then
        // takes the decodeInt result for key user_window_height, default 0.
        setFullScreen(true);

        //初始化控制面板的最小高度
        ChatBottomMultiFunctionView.panelHeight = ScreenUtils.getScreenHeight() / 3;
        //获取保存的窗口高度（用于控制区域的展开）
         windowHeight = z_2.b().a.decodeInt("user_window_height", 0);

        // Without a call bean the activity finishes before binding any views or touching
        // MultiToyController.
        ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
        if (callUIBean == null) {
            finish();
            return;
        }
        String avatar = ImageLoader.getResourceUrl(callUIBean.getAvatar());
        //页面初始化显示
        ImageLoader.getInstance().loadAvatar(this, avatar, ((ActivityChatAudioBinding) binding).ivBackground);
        ImageLoader.getInstance().loadAvatar(this, avatar, ((ActivityChatAudioBinding) binding).ivAvatar);
        ((ActivityChatAudioBinding) binding).tvName.setText(callUIBean.getNickname());
        ((ActivityChatAudioBinding) binding).ivMic.setSelected(callUIBean.isMic());
        ((ActivityChatAudioBinding) binding).ivSpeaker.setSelected(callUIBean.isSpeaker());

        // Hands MultiToyController a ChatMessageUiBean built from the call's avatar, user id,
        // nickname and chat status.
        ChatMessageUiBean chatBean = new ChatMessageUiBean(callUIBean.getAvatar(), callUIBean.getUserId(), callUIBean.getNickname(), callUIBean.getChatStatus());
        MultiToyController.getInstance().chatBean = chatBean;

        // Type 0 hides the remote container. Type 1 also registers both containers with
        // CallController. If the call is already in progress there, isSwapped is set before
        // swapVideoViews runs. Any other type shows the remote container without registering it.
        if (callUIBean.getType() == 0) {//音频
            ((ActivityChatAudioBinding) binding).remoteVideoViewContainer.setVisibility(View.GONE);
        } else {//视频
            ((ActivityChatAudioBinding) binding).remoteVideoViewContainer.setVisibility(View.VISIBLE);
            if (callUIBean.getType() == 1) {
                CallController callController = CallController.getInstance();
                callController.setVideoLayoutContainers(((ActivityChatAudioBinding) binding).localVideoViewContainer, ((ActivityChatAudioBinding) binding).remoteVideoViewContainer);
                if (callController.isCalling()) {
                    callController.isSwapped = true;
                    callController.swapVideoViews();
                }
            }
        }
        // First render of the state-dependent parts; the same method runs again on every status
        // and time event.
        refreshCallUi();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // When the screen is created mid-call, autoLinkToy reattaches a running toy session's
        // panel.
        if (CallController.getInstance().isCalling()) {
            autoLinkToy();
        }
    }

    /**
     * Called on every calling refresh, so the toyPanelShown guard stops the panel from being
     * re-added each time.
     */
    public final void autoLinkToy() {
        if (toyPanelShown) {
            return;
        }
        ChatCallUIBean chatCallUIBean = androidx.appcompat.view.b.b();
        ChatControlUIBean chatControlUIBean = android.support.v4.media.c_2.e();
        if (chatControlUIBean == null || chatCallUIBean == null)
            return;
        // Continues only when the control bean's user id matches the call peer and
        // MultiToyController is controlling or inviting. While inviting, the control bean must
        // also be isSelf. An existing panel is reattached with refreshToyPanel, which does not set
        // toyPanelShown, so the flag is set here. Otherwise showToyPanel creates a panel.
        if (TextUtils.equals(chatControlUIBean.getUserId(), chatCallUIBean.getUserId()) && (MultiToyController.getInstance().controlling || MultiToyController.getInstance().inviting)) {
            if (MultiToyController.getInstance().inviting && !chatControlUIBean.isSelf()) {
                return;
            }
            if (MultiToyController.getInstance().getPanel() != null) {
                refreshToyPanel();
                toyPanelShown = true;
            } else {
                showToyPanel();
            }
        }
    }

    @Override
    public void onExit() {
        // Restores the non-fullscreen status bar flags and drops the AppManager registration made
        // in initView.
        super.onExit();
        setFullScreen(false);
        AppManager.unregister(this);
    }

    /**
     * 设置全屏显示
     */
    public final void setFullScreen(boolean isFsS) {
        // setSystemUiVisibility replaces the whole flag set. Both branches keep LAYOUT_FULLSCREEN
        // and differ only in LAYOUT_STABLE versus LIGHT_STATUS_BAR.
        View decorView = getWindow().getDecorView();
        if (isFsS) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 防止页面布局变化
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); // 布局延伸到状态栏
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 浅色状态栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void refreshCallUi() {
        // Posted to the UI thread so it can be called from any thread. The bean is re-read on each
        // run, and ControlStateEvent2(1) is posted on every run that has a bean.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
                if (callUIBean == null) {
                    return;
                }
                AppManager.postStickyEvent(new ControlStateEvent2(1));

                ActivityChatAudioBinding viewBinding = (ActivityChatAudioBinding) binding;
                // The audio layout hides both video containers and the camera buttons and shows
                // the blurred-avatar background. The video layout does the reverse, except the
                // local container, which only appears once calling.
                if (callUIBean.getType() == 0) {
                    viewBinding.remoteVideoViewContainer.setVisibility(View.GONE);
                    viewBinding.localVideoViewContainer.setVisibility(View.GONE);
                    viewBinding.ivSwitchCall.setVisibility(View.GONE);
                    viewBinding.ivSwitch.setVisibility(View.GONE);
                    viewBinding.ivBackground.setVisibility(View.VISIBLE);
                    viewBinding.viewMantle.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
                    viewBinding.ivSwitchCall.setVisibility(View.VISIBLE);
                    viewBinding.ivSwitch.setVisibility(View.VISIBLE);
                    viewBinding.ivBackground.setVisibility(View.GONE);
                    viewBinding.viewMantle.setVisibility(View.GONE);
                }


                String showTime = "";
                // The states are tested in order (inviting, receiving, connecting, calling, ended,
                // other); the first match wins.
                if (CallController.getInstance().isInviting()) {
                    showTime = f0_2.a(R.string.video_call_text2);
                    viewBinding.llSetting.setVisibility(View.GONE);
                } else if (CallController.getInstance().isReceiving()) {
                    if (callUIBean.getType() == 0) {
                        showTime = f0_2.a(R.string.video_call_text7);
                    } else {
                        showTime = f0_2.a(R.string.video_call_text11);
                    }
                    viewBinding.llSetting.setVisibility(View.GONE);
                } else if (CallController.getInstance().isConnecting()) {
                    showTime = f0_2.a(R.string.video_call_text10);
                    // Respects a hidden control bar.
                    if (controlsVisible) {
                        viewBinding.llSetting.setVisibility(View.VISIBLE);
                    }
                } else if (CallController.getInstance().isCalling()) {
                    // The calling branch sets the title itself and returns early. It skips the
                    // shared tail, so audioCallStateView and the mic/speaker selected states are
                    // not refreshed while calling. It also tries autoLinkToy on every refresh.
                    showTime = ChatToyUtils.formatDuration(callUIBean.getCallTime());
                    if (controlsVisible) {
                        viewBinding.llSetting.setVisibility(View.VISIBLE);
                    }
                    viewBinding.tvTitle.setText(showTime);

                    autoLinkToy();
                    if (callUIBean.getType() == 0) {
                        viewBinding.tvName.setVisibility(View.VISIBLE);
                        viewBinding.ivAvatar.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.localVideoViewContainer.setVisibility(View.VISIBLE);
                        viewBinding.ivSwitchCall.setVisibility(View.VISIBLE);
                        viewBinding.ivSwitch.setVisibility(View.VISIBLE);
                        viewBinding.tvName.setVisibility(View.GONE);
                        viewBinding.ivAvatar.setVisibility(View.GONE);
                    }
                    return;
                } else if (CallController.getInstance().isEnded()) {
                    // Clears the docked panel and closes the screen. The tail then sets an empty
                    // title.
                    viewBinding.llControl.removeAllViews();

                    finish();
                    setFullScreen(false);
                    AppManager.unregister(this);
                    showTime = "";
                } else {
                    // Unknown states show the same text as inviting and hide the settings bar.
                    showTime = f0_2.a(R.string.video_call_text2);
                    viewBinding.llSetting.setVisibility(View.GONE);
                }
                viewBinding.audioCallStateView.updateCallState();
                viewBinding.ivMic.setSelected(callUIBean.isMic());
                viewBinding.ivSpeaker.setSelected(callUIBean.isSpeaker());
                viewBinding.tvTitle.setText(showTime);
            }
        });
    }

    /**
     * The flag is set first, and windowHeight is re-read so a height saved since initView is used.
     * The panel is reused from MultiToyController or created with a close listener and stored
     * there, then switched to the multi-toy panel and attached.
     */
    public void showToyPanel() {
        toyPanelShown = true;
        windowHeight = z_2.b().a.decodeInt("user_window_height", 0);

        toyPanel = MultiToyController.getInstance().getPanel();
        if (toyPanel == null) {
            toyPanel = new MultiToyControlPanel(this, null);
            toyPanel.closeListener = new MultiToyControlPanel.CloseListener() {
                @Override
                public void onClose() {
                    handleClosePanel();
                }
            };
            MultiToyController.getInstance().setPanel(toyPanel);
        }
        toyPanel.switchPanel("control_type_toy_multi");
        refreshToyPanel();
    }

    /**
     * A view can have only one parent. If the shared panel is still attached elsewhere, that whole
     * parent is cleared and its height reset to wrap_content. llControl's height then follows the
     * mode: controlling uses wrap_content, or max(windowHeight, panelHeight) when fixedPanelHeight
     * is set; inviting always uses the max. Neither mode keeps the current height. Example:
     * windowHeight 1000 and panelHeight 800 give 1000.
     */
    public final void refreshToyPanel() {
        toyPanel = MultiToyController.getInstance().getPanel();
        if (toyPanel != null) {
            if (toyPanel.getParent() != null) {
                ViewGroup parent = (ViewGroup) toyPanel.getParent();
                parent.removeAllViews();
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                parent.setLayoutParams(layoutParams);
            }
            ViewGroup.LayoutParams layoutParams = ((ActivityChatAudioBinding) binding).llControl.getLayoutParams();
            boolean fixedPanelHeight = ChatBottomMultiFunctionView.fixedPanelHeight;
            if (MultiToyController.getInstance().controlling) {
                toyPanel.switchPanel("control_type_toy_multi");
                if (!fixedPanelHeight) {
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    if (windowHeight > ChatBottomMultiFunctionView.panelHeight)
                        layoutParams.height = windowHeight;
                    else {
                        layoutParams.height = ChatBottomMultiFunctionView.panelHeight;
                    }
                }
            } else if (MultiToyController.getInstance().inviting) {
                if (windowHeight > ChatBottomMultiFunctionView.panelHeight)
                    layoutParams.height = windowHeight;
                else {
                    layoutParams.height = ChatBottomMultiFunctionView.panelHeight;
                }
            }
            ((ActivityChatAudioBinding) binding).llControl.setLayoutParams(layoutParams);
            ((ActivityChatAudioBinding) binding).llControl.addView(toyPanel);
            AppManager.postStickyEvent(new ControlStateEvent2(1));


            ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
        }
    }


    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        // The presenter is ChatEmptyPresenter.
        return new ChatEmptyPresenter();
    }

    /**
     * Runs from the panel's close listener. It stops control through ControlManager, clears the
     * shared panel and drops it so the next showToyPanel builds a new one, then empties llControl.
     * llControl's height is not reset here.
     */
    void handleClosePanel() {
        ControlManager.getInstance().bzzStopControl();
        if (MultiToyController.getInstance().getPanel() != null) {
            MultiToyController.getInstance().getPanel().clearPanels();
            MultiToyController.getInstance().setPanel(null);
        }
        toyPanel = null;
        ((ActivityChatAudioBinding) binding).llControl.removeAllViews();
        toyPanelShown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiCallAudioStatusEvent(CallStatusEvent e) {
        // Events that arrive after finish() are ignored, because refreshCallUi would touch views
        // of a closing screen.
        if (isFinishing()) return;

        refreshCallUi();
    }



    /**
     * 时间事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiCallAudioTimeEvent(CallTimeEvent event) {
        if (isFinishing()) return;

        refreshCallUi();
    }

    /**
     * 用户信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangesEvent(UserInfoChangedEvent event) {
        if (isFinishing()) return;


        // The event is only a trigger. Avatar and name are re-read from the call bean, not from
        // the event.
        ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
        if (callUIBean == null || event == null)
            return;
        String avatar = ImageLoader.getResourceUrl(callUIBean.getAvatar());
        ImageLoader.getInstance().loadAvatar(this, avatar, ((ActivityChatAudioBinding) binding).ivBackground);
        ImageLoader.getInstance().loadAvatar(this, avatar, ((ActivityChatAudioBinding) binding).ivAvatar);
        ((ActivityChatAudioBinding) binding).tvName.setText(callUIBean.getNickname());
    }

    /**
     * 控制面板
     *
     * @param event 控制事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMultiControlPanel(MultiControlPanelEvent event) {
        if (isFinishing()) return;

        if (event == null)
            return;
        // Action 1 shows the panel only if this activity is on top and the call is in progress.
        // Action 2 tears down like handleClosePanel without bzzStopControl and resets llControl to
        // wrap_content. Other actions are ignored.
        if (event.action == 1) {
            if (ActivityUtils.getTopActivity() instanceof ChatVoiceAndVideoActivity && CallController.getInstance().isCalling()) {
                showToyPanel();
            }
        } else if (event.action == 2) {
            if (MultiToyController.getInstance().getPanel() != null) {
                MultiToyController.getInstance().getPanel().clearPanels();
                MultiToyController.getInstance().setPanel(null);
            }
            toyPanel = null;
            ((ActivityChatAudioBinding) binding).llControl.removeAllViews();
            toyPanelShown = false;

            //?? 强制将高度设为 wrap_content
            ViewGroup.LayoutParams layoutParams = ((ActivityChatAudioBinding) binding).llControl.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ((ActivityChatAudioBinding) binding).llControl.setLayoutParams(layoutParams);
        }
    }

    /**
     * 控制面板高度和状态的切换
     *
     * @param event 控制事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMultiPanelHeightEvent(MultiPanelHeightEvent event) {
        if (isFinishing()) return;
        // Height changes apply only while calling. Expand always uses max(windowHeight,
        // panelHeight). Collapse applies only in controlling mode and uses wrap_content or that
        // max, depending on fixedPanelHeight. Otherwise the height is left unchanged.
        if (!CallController.getInstance().isCalling())
            return;

        if (event.expand) {
            //?? 高度取窗口高度与最小高度中的较大值
            ViewGroup.LayoutParams layoutParams = ((ActivityChatAudioBinding) binding).llControl.getLayoutParams();
            if (windowHeight > ChatBottomMultiFunctionView.panelHeight)
                layoutParams.height = windowHeight;
            else {
                layoutParams.height = ChatBottomMultiFunctionView.panelHeight;
            }
            ((ActivityChatAudioBinding) binding).llControl.setLayoutParams(layoutParams);
            return;
        }

        //?? 如果不是控制模式,到此结束
        if (!MultiToyController.getInstance().controlling)
            return;

        //?? 如果是不固定高度 wrap_content
        //?? 如果是固定高度,取窗口高度与最小高度中的较大值
        ViewGroup.LayoutParams layoutParams = ((ActivityChatAudioBinding) binding).llControl.getLayoutParams();
        boolean fixedPanelHeight = ChatBottomMultiFunctionView.fixedPanelHeight;
        if (!fixedPanelHeight) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            if (windowHeight > ChatBottomMultiFunctionView.panelHeight)
                layoutParams.height = windowHeight;
            else {
                layoutParams.height = ChatBottomMultiFunctionView.panelHeight;
            }
        }
        ((ActivityChatAudioBinding) binding).llControl.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when the activity is finishing: ControlStateEvent2(0) undoes the state 1 posted by
        // refreshCallUi. Then, if the call is not audio-only, neither idle nor ended, and a call
        // bean exists, DelayedDisconnectTask is posted on the main handler 500 ms later with the
        // peer id, businessType and 1.
        if (isFinishing()) {
            //隐藏状态
            AppManager.postStickyEvent(new ControlStateEvent2(0));

            //?? 页面关闭,挂断当前连线
            if (!CallController.getInstance().isAudioOnly && !CallController.getInstance().isIdle() && !CallController.getInstance().isEnded()
                    && androidx.appcompat.view.b.b() != null) {
                ThreadUtils.getMainHandler().postDelayed(new DelayedDisconnectTask(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), CallController.getInstance().businessType, 1), 500);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Grab point in view-local coordinates, written on ACTION_DOWN and read on ACTION_MOVE.
     */
    public int touchDownX, touchDownY;

    /**
     * Works only while calling. Shows or hides the settings bar, the docked toy panel and the stow
     * button together. refreshCallUi only ever re-shows llSetting, so llControl and ivStow change
     * only here.
     */
    public void toggleControls() {
        if (!CallController.getInstance().isCalling())
            return;
        controlsVisible = !controlsVisible;
        if (controlsVisible) {
            // 显示控制栏
            ((ActivityChatAudioBinding) binding).llSetting.setVisibility(View.VISIBLE);
            ((ActivityChatAudioBinding) binding).llControl.setVisibility(View.VISIBLE);
            ((ActivityChatAudioBinding) binding).ivStow.setVisibility(View.VISIBLE);
        } else {
            // 隐藏控制栏
            ((ActivityChatAudioBinding) binding).llSetting.setVisibility(View.GONE);
            ((ActivityChatAudioBinding) binding).llControl.setVisibility(View.GONE);
            ((ActivityChatAudioBinding) binding).ivStow.setVisibility(View.GONE);
        }
    }

}
