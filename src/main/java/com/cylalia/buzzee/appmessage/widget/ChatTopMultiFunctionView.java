package com.cylalia.buzzee.appmessage.widget;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.AgoraConfigResBean;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesCoasterInfoDialog;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.config.AppConstant;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import app.chat.action.IntimacyPointsCallback;
import app.chat.action.BlockDialogCallback;
import app.chat.action.UnblockDialogCallback;
import app.chat.action.ChatBackClickListener;
import app.chat.action.ChatBackFinishClickListener;
import app.chat.action.TopProfileOrMoreClickListener;
import app.chat.action.TopProfileClickListener;
import app.chat.action.TopReportClickListener;
import app.chat.action.TopLeaveDialogClickListener;
import app.chat.action.TopVideoCallClickListener;
import app.chat.action.TopVoiceCallClickListener;

import network.NetworkUtils2;

import app.call2.ControlManager;
import app.call2.CallController;
import app.call.CallIdTracker;
import app.emoji.ImageLoader;
import app.emoji.AvatarTarget;
import message.MessageNumberEvent;
import app.permission.AppManager;
import app.permission.PermissionHelper;
import app.chat3.Router;
import request.RequestCallback;
import org.greenrobot.eventbus.Subscribe;
import app.call.api.AgoraApi;
import event.CallLoadingEvent;
import event.EndControlEvent;
import event.MultiControlPanelEvent;
import event.ShowOtherPartyEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的topic ui
 * */
public class ChatTopMultiFunctionView extends ConstraintLayout {

    public ImageView backIcon;

    public RoundedImageView avatarImage;

    public TextView nameText;

    public LinearLayout temporaryLayout;

    public ImageView reportIcon;

    public ImageView exitIcon;

    public LinearLayout normalLayout;

    public ImageView videoIcon;

    public ImageView voiceIcon;

    public ImageView moreIcon;

    public TextView toyNameText;

    public TextView messageNumberText;

    public static final int ZERO = 0;

    // 是否打开视频
    public boolean videoCallEnabled;

    // 是否打开语音
    public boolean voiceCallEnabled;

    //toyFlag与toyShowName都不为空时才显示玩具名
    public String toyFlag = "";

    public String toyShowName = "";

    public ChatMessageUiBean chatMessage;

    public ChatTopicBarViewClickListener chatTopicBarViewClickListener;

    public ChatTopMultiFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.common_tool_chat, this);
        backIcon = view.findViewById(R.id.iv_back);
        avatarImage = view.findViewById(R.id.iv_avatar);
        nameText = view.findViewById(R.id.tv_name);
        temporaryLayout = view.findViewById(R.id.ll_temporary_layout);
        reportIcon = view.findViewById(R.id.iv_report);
        exitIcon = view.findViewById(R.id.iv_exit);
        normalLayout = view.findViewById(R.id.ll_normal_layout);
        videoIcon = view.findViewById(R.id.iv_video);
        voiceIcon = view.findViewById(R.id.iv_voice);
        moreIcon = view.findViewById(R.id.iv_more);
        toyNameText = view.findViewById(R.id.tv_toy_name);
        messageNumberText = view.findViewById(R.id.tv_message_number);

        // 点击返回事件
        backIcon.setOnClickListener(new ChatBackClickListener(this));
        messageNumberText.setOnClickListener(new ChatBackFinishClickListener(this));
        // 点击头像
        avatarImage.setOnClickListener(new TopProfileOrMoreClickListener(this));
        // 点击昵称
        nameText.setOnClickListener(new TopProfileClickListener(this));
        // 点击举报
        reportIcon.setOnClickListener(new TopReportClickListener(this));
        // 点击退出
        exitIcon.setOnClickListener(new TopLeaveDialogClickListener(this));
        // 点击视频
        videoIcon.setOnClickListener(new TopVideoCallClickListener(this));
        // 点击语音
        voiceIcon.setOnClickListener(new TopVoiceCallClickListener(this));
        // 点击更多
        moreIcon.setOnClickListener(new TopMultiFunctionClickListener(this));
    }

    /**
     * 关闭聊天页并退出控制
     */
    public static void exitChat(ChatTopMultiFunctionView view) {
        // Finishes the activity only when the value from ActivityUtils.getTopActivity() is the chat screen. Control is
        // always exited and reset, even when no screen is closed.
        if (ActivityUtils.getTopActivity() instanceof ChatActivity) {
            ActivityUtils.getTopActivity().finish();
        }
        ControlManager.getInstance().bzzExitControl();
        ControlManager.getInstance().controlHelper.resetSession();
    }

    /**
     * 更新数据
     */
    public void updateChatMessage(ChatMessageUiBean chatMessageUiBean, int from) {
        // The field is set before the null check, so passing null also clears the bean that later
        // handlers read.
        this.chatMessage = chatMessageUiBean;
        if (null == chatMessage) return;
        String avatarUrl = ImageLoader.getResourceUrl(chatMessage.getAvatar());
        ImageLoader imageLoader = ImageLoader.getInstance();
        Context context = ActivityUtils.getTopActivity();
        // When offline, the avatar is left as it is rather than reset to the default, so a stale
        // image stays visible.
        if (NetworkUtils2.isAvailable(context)) {
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = "";
            }
            // Tags the view with the requested URL under its own id. Passing the same URL to
            // AvatarTarget lets it tell whether the view has since asked for a different image.
            avatarImage.setTag(avatarImage.getId(), avatarUrl);
            Resources resources = context.getResources();
            int defaultAvatar = com.cylalia.buzzee.base.R.drawable.default_avatar;
            // Shows the default avatar at once so an old image is not seen while Glide loads.
            avatarImage.setImageDrawable(resources.getDrawable(defaultAvatar));
            Glide.with(context).load(avatarUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(context.getResources().getDrawable(defaultAvatar))
                    .into(new AvatarTarget(imageLoader, avatarImage, avatarUrl, context));
        }

        // Chat type 0 is a normal chat with name, call icons and the more button. Any other type
        // shows the temporary bar with report and exit, and hides the unread badge.
        if (chatMessage.getChatType()==0) {
            nameText.setText(chatMessage.getNickname());
            temporaryLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            updateCallIconsByLevel(chatMessage.getLoveLevel());
        } else {
            nameText.setText("");
            temporaryLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            messageNumberText.setVisibility(View.GONE);
        }

        // The more button is hidden when the caller passes from == 1 or when the chat's final
        // state is 1.
        moreIcon.setVisibility((from == 1 || chatMessage.getFinalState() == 1) ? View.GONE : View.VISIBLE);
    }


    /**
     * Registers with the event bus only while attached, so the subscriber methods never touch a
     * view that has been removed from the window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppManager.register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppManager.unregister(this);
    }

    /**
     * 显示玩家信息和留言
     * */
    public void showVibesCoasterInfo() {
        // Nothing is shown unless the player entry, its user info and its vibes config all exist.
        // The dialog also requires that the value from ActivityUtils.getTopActivity() be the chat activity, since it
        // borrows that activity's lifecycle.
        IxveNorEnterInfoBean ixveNorEnterInfoBean = WearData.getInstance().getIxveNorSession().getPlayerInfo(chatMessage.getUserId());
        if (ixveNorEnterInfoBean == null || ixveNorEnterInfoBean.getUserInfo() == null || ixveNorEnterInfoBean.getVibesConfig() == null) {
            return;
        }
        VibesCoastersResBean coastersResBean = new VibesCoastersResBean();
        coastersResBean.setAvatar(ixveNorEnterInfoBean.getUserInfo().getAvatar());
        coastersResBean.setUserId(ixveNorEnterInfoBean.getUserInfo().getUserId());
        coastersResBean.setGender(ixveNorEnterInfoBean.getUserInfo().getGender());
        coastersResBean.setPhotos(ixveNorEnterInfoBean.getUserInfo().getPhotos());
        coastersResBean.setNickname(ixveNorEnterInfoBean.getUserInfo().getNickname());
        coastersResBean.setGreetingMessage(ixveNorEnterInfoBean.getVibesConfig().getGreetingMessage());
        // The status is always forced to 1 for dialogs opened from this bar.
        coastersResBean.setStatus(1);
        if (!(ActivityUtils.getTopActivity() instanceof ChatActivity)) {
            return;
        }
        VibesCoasterInfoDialog vibesCoasterInfoDialog = new VibesCoasterInfoDialog(ActivityUtils.getTopActivity());
        vibesCoasterInfoDialog.lifecycle = ((ChatActivity) ActivityUtils.getTopActivity()).getLifecycle();
        vibesCoasterInfoDialog.coasterInfo = coastersResBean;
        vibesCoasterInfoDialog.listener = new VibesCoasterInfoDialog.OnUserSelectListener() {
            @Override
            public void onUserSelect(String action) {
                //跳转到对应的页面
                Router.navigateWithCallback(ActivityUtils.getTopActivity(), "/message/ReportActivity",
                        action, null, "right_in");
            }
        };
        vibesCoasterInfoDialog.show();
    }

    public final void showIntimacyDialog(boolean isVideo) {
        DialogBuilder dialogBuilder = DialogBuilder.of(getContext());
        // The numbers put into the text are fixed here: 200 for video and 30 for voice.
        dialogBuilder.subtitle = isVideo ?  String.format(f0_2.a(R.string.intimacy_pop_text2), 200)
                :  String.format(f0_2.a(R.string.intimacy_pop_text1), 30);
        dialogBuilder.sureText = f0_2.a(R.string.overall_pop_up_button15);
        dialogBuilder.listener = new DialogBuilder.DialogListener() {
            @Override
            public void onConfirm(String selectedItems) {
                // Confirming looks up the conversation with this chat's user (its intimacy level). The result goes to
                // IntimacyPointsCallback, which holds this view.
                IMManager.getInstance().messageQueue.getConversation(chatMessage.getUserId(),
                        new IntimacyPointsCallback(ChatTopMultiFunctionView.this));
            }

            @Override
            public void onCancel() {
            }
        };
        dialogBuilder.buildSubtitleDialog();
    }

    // 开始视频
    public void startVideoCall() {

       // Status 3 is checked first so it gets its own toast. Otherwise it would fall into the
       // generic status rule below.
       if (chatMessage.getChatStatus() == 3) {
           ToastUtils.showShort(f0_2.a(R.string.message_toy_toast4));
           return;
       }

       //状态不是4或20时不能打电话
        if (chatMessage.getChatStatus() != 4
                && chatMessage.getChatStatus() != 20) {
            ToastUtils.showShort(f0_2.c(R.string.chat_greeting_toast1, chatMessage.getNickname()));
            return;
        }

        //没有打电话权限
        if (!videoCallEnabled) {
            showIntimacyDialog(true);
            return;
        }

        //发起语音/视频通话
        PermissionHelper.requestPermissions(new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        }, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // Permission prompts are asynchronous, so the slot check runs after the grant.
                // Another call or control session may have started while the dialog was open.
                if (!isCallStateValid(ChatTopMultiFunctionView.this)) return;

                //如果已经在通话界面
                if (!CallController.getInstance().isEnded()
                        && !CallController.getInstance().isIdle()) {
                    Router.navigate(ActivityUtils.getTopActivity(), "/message/ChatVoiceAndVideoActivity", null, "right_in");
                    return;
                }

                // The loading event is sticky so a screen that subscribes later still sees it.
                // Every failure path below posts false, so the spinner never stays up.
                AppManager.postStickyEvent(new CallLoadingEvent(true));

                //生成新的一个调用id
                String callId = CallIdTracker.getInstance().getCallIdForSlot(2);
                //请求新的声道的token
                AgoraApi.getAgoraConfig(android.support.v4.media.session.b.j("callId", callId), new RequestCallback() {
                    @Override
                    public void onError(NetException e) {
                        AppManager.postStickyEvent(new CallLoadingEvent(false));
                        ToastUtils.showShort(f0_2.a(R.string.video_call_text13));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        BaseResponse data = (BaseResponse) result;
                        if (data == null || data.getData() == null) {
                            AppManager.postStickyEvent(new CallLoadingEvent(false));
                            ToastUtils.showShort(f0_2.a(R.string.video_call_text13));
                            return;
                        }

                        // Reuses the existing call bean when there is one and overwrites its
                        // fields. The session must hold the bean before invite() runs, because the
                        // invite is sent from it.
                        ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
                        if (callUIBean == null) {
                            callUIBean = new ChatCallUIBean();
                        }
                        callUIBean.setAvatar(chatMessage.getAvatar());
                        callUIBean.setNickname(chatMessage.getNickname());
                        callUIBean.setUserId(chatMessage.getUserId());
                        callUIBean.setChatStatus(chatMessage.getChatStatus());
                        callUIBean.setChannelName(callId);
                        callUIBean.setToken(((AgoraConfigResBean) data.getData()).getToken());
                        callUIBean.setCallId(callId);
                        // Type 1 marks a video call; the voice path sets 0. The speaker is turned
                        // on only for video.
                        callUIBean.setType(1);
                        callUIBean.setSpeaker(true);
                        //设置对方信息
                        WearData.getInstance().getIMSession().setChatCallUIBean(callUIBean);
                        CallController.getInstance().invite("call_video");
                    }
                });
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {

            }
        });

    }

    public void startVoiceCall() {
        if (chatMessage.getChatStatus() == 3) {
            ToastUtils.showShort(f0_2.a(R.string.message_toy_toast4));
            return;
        }
        if (chatMessage.getChatStatus() != 4
                && chatMessage.getChatStatus() != 20) {
            ToastUtils.showShort(f0_2.c(R.string.chat_greeting_toast1, chatMessage.getNickname()));
            return;
        }

        // Voice needs a lower level than video; see updateCallIconsByLevel. The dialog shows 30
        // for voice.
        if (!voiceCallEnabled) {
            showIntimacyDialog(false);
            return;
        }
        // 权限
        PermissionHelper.requestPermissions(new String[]{
                Manifest.permission.RECORD_AUDIO
        }, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                if (!isCallStateValid(ChatTopMultiFunctionView.this)) return;
                if (!CallController.getInstance().isEnded()
                        && !CallController.getInstance().isIdle()) {
                    Router.navigate(ActivityUtils.getTopActivity(), "/message/ChatVoiceAndVideoActivity", null, "right_in");
                    return;
                }
                AppManager.postStickyEvent(new CallLoadingEvent(true));
                String callId = CallIdTracker.getInstance().getCallIdForSlot(2);
                AgoraApi.getAgoraConfig(android.support.v4.media.session.b.j("callId", callId), new RequestCallback() {
                    @Override
                    public void onError(NetException e) {
                        //token拉取失败
                        AppManager.postStickyEvent(new CallLoadingEvent(false));
                        ToastUtils.showShort(f0_2.a(R.string.video_call_text13));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        BaseResponse data = (BaseResponse) result;
                        // Treats a null response or empty data like a network error: clears
                        // loading and shows the same toast as onError.
                        if (data != null && data.getData() != null) {
                            ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
                            if (callUIBean == null) {
                                callUIBean = new ChatCallUIBean();
                            }
                            callUIBean.setAvatar(chatMessage.getAvatar());
                            callUIBean.setNickname(chatMessage.getNickname());
                            callUIBean.setUserId(chatMessage.getUserId());
                            callUIBean.setChatStatus(chatMessage.getChatStatus());
                            callUIBean.setChannelName(callId);
                            callUIBean.setToken(((AgoraConfigResBean) data.getData()).getToken());
                            callUIBean.setCallId(callId);
                            callUIBean.setType(0);
                            WearData.getInstance().getIMSession().setChatCallUIBean(callUIBean);
                            CallController.getInstance().invite("call_voice");
                        } else {
                            AppManager.postStickyEvent(new CallLoadingEvent(false));
                            ToastUtils.showShort(f0_2.a(R.string.video_call_text13));
                        }
                    }
                });
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageNumberEvent(MessageNumberEvent messageNumberEvent) {
       if (WearData.getInstance().getIMSession().getMessageNumber() > 0) {
           // Counts above 99 are capped to "99+" to keep the badge short. A count of zero or less
           // hides the badge.
           String number = WearData.getInstance().getIMSession().getMessageNumber() > 99 ? "99+": "" + WearData.getInstance().getIMSession().getMessageNumber();
           messageNumberText.setText(number);
           messageNumberText.setVisibility(View.VISIBLE);
       } else {
           messageNumberText.setVisibility(View.GONE);
       }
    }



    /**
     * 更新打电话的图标
     * */
    public void updateCallIconsByLevel(int level) {
        // Voice is enabled from intimacy level two and video from level five. The icon and the
        // enabled flag must change together so the look matches what a tap does.
        voiceIcon.setImageDrawable(getResources().getDrawable(level >= AppConstant.KEY_INTIMACY_LEVEL_TWO
                ? R.drawable.nav_bar_x_right_voicecall
                : R.drawable.nav_bar_width_right_voicecall));
        voiceCallEnabled = chatMessage.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_TWO;

        videoIcon.setImageDrawable(getResources().getDrawable(level >= AppConstant.KEY_INTIMACY_LEVEL_FIVE
                ? R.drawable.nav_bar_x_right_videocall
                : R.drawable.nav_bar_width_right_videocall));
        videoCallEnabled = chatMessage.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_FIVE;
    }


    public void setOnChatTopicBarViewClickListener(ChatTopicBarViewClickListener chatTopicBarViewClickListener) {
        this.chatTopicBarViewClickListener = chatTopicBarViewClickListener;
    }


    /**
     * 显示切换玩具的ui
     * */
    private void getShowToySwitchUI() {
        // The toy name shows only when both toyFlag and toyShowName are non-empty. Setting either
        // one alone keeps it hidden.
        if (TextUtils.isEmpty(toyFlag) || TextUtils.isEmpty(toyShowName)) {
            toyNameText.setVisibility(View.GONE);
        } else {
            toyNameText.setVisibility(View.VISIBLE);
            toyNameText.setText(toyShowName);
        }
    }

    /**
     * 隐藏切换玩具的ui
     * */
    private void getShowToyHideSwitchUI() {
        toyNameText.setVisibility(View.GONE);
    }

    /**
     * Passing false leaves an earlier true in place. Either way the visibility is checked again.
     */
    public void setToyFlag(boolean toyFlag) {
        if (toyFlag) {
            this.toyFlag = String.valueOf(true);
        }
        getShowToySwitchUI();
    }

    /**
     * The event is sticky, so a bar created after control has already ended still hides the toy
     * name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEndControl(EndControlEvent endControlEvent) {
        getShowToyHideSwitchUI();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopControl(MultiControlPanelEvent postTipEvent) {
        // Only type 2 hides the toy name; other panel events are ignored.
        switch (postTipEvent.action) {
            case 2:
                getShowToyHideSwitchUI();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent updateToyDisConnectedEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecIxveNorEnd(IxveNorEvent.MatchChangeEvent pushEvent) {
        if(!(ActivityUtils.getTopActivity() instanceof ChatActivity)) {
            return;
        }

        // Reacts only when the park status is P_LEAVE and the controlled user is the one in this
        // chat. This stops other chats from showing the leave dialog.
        boolean disconnected = ControlManager.getInstance().controlHelper.ixveNorSession.getIxveNorStatus() == CommonEnum.CoastStatus.P_LEAVE;

        if (disconnected
                && ControlManager.getInstance().controlHelper.playerId.equals(chatMessage.getUserId())
        ) {
            DialogBuilder dialogBuilder = DialogBuilder.of(ActivityUtils.getTopActivity());
            BzzIMMessage message = ControlManager.getInstance().controlHelper.getLikeMessage(chatMessage.getUserId());
            String title = "";
            String subTitle = "";
            // With a message present and no like element, or a like status other than 0 or 1, the
            // dialog has two buttons and the unblock callback. Otherwise it has one button and the
            // block callback. The dialog cannot be cancelled, so the user must choose.
            if (message != null
                    && (message.getInteractiveLikeElem() == null
                    || message.getInteractiveLikeElem().getStatus() != 0
                    && message.getInteractiveLikeElem().getStatus() != 1
            )) {
                title = f0_2.a(R.string.limitedchat_popup_leave1_text1);
                subTitle = f0_2.a(R.string.limitedchat_popup_leave2_text1);
                dialogBuilder.cancelText = f0_2.a(R.string.limitedchat_popup_leave2_button1);
                dialogBuilder.sureText = f0_2.a(R.string.limitedchat_popup_leave2_button2);
                dialogBuilder.listener = new UnblockDialogCallback(this);
            } else {
                title = f0_2.a(R.string.limitedchat_popup_leave1_text1);
                dialogBuilder.singleButton = true;
                dialogBuilder.sureText = f0_2.a(R.string.limitedchat_popup_leave1_button1);
                dialogBuilder.listener = new BlockDialogCallback(this);
            }
            dialogBuilder.title = title;
            dialogBuilder.subtitle = subTitle;
            dialogBuilder.cancelable = false;
            dialogBuilder.buildTitleDialog();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowOtherPartyEvent(ShowOtherPartyEvent showOtherPartyEvent) {
        // Looks at the other party's bound toys only, skipping entries with no toys and the
        // current user's own entry. The first toy that qualifies sets the name and stops the
        // search.
        if (showOtherPartyEvent.toyBeans != null && showOtherPartyEvent.toyBeans.size() > 0)
        {
            for (ToyCommonBindResBean toyCommonBindResBean : showOtherPartyEvent.toyBeans) {
                if (toyCommonBindResBean.getToyList() == null
                        || toyCommonBindResBean.getToyList().size() <= 0
                        || TextUtils.equals(toyCommonBindResBean.getUserId(), WearData.getInstance().getUserSession().getUserInfoBean().getUserId())) {
                    continue;
                }
                for(ToyCommonBindReqBean.UploadToy feedItem : toyCommonBindResBean.getToyList()) {
                    // In chat type 1, a toy counts only while control is being received. If this
                    // user sent the invitation, the first toy counts even when it is not
                    // connected; otherwise only a connected toy counts.
                    if (chatMessage.getChatType() == 1) {
                        CallInfoBean callInfoBean = ControlManager.getInstance().controlHelper.callInfo;
                            if (callInfoBean != null && ControlManager.getInstance().controlHelper.isMatched()) {
                                if (TextUtils.equals(callInfoBean.getInviter(), WearData.getInstance().getUserSession().getUserInfoBean().getUserId())) {
                                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(feedItem.getSymbol());
                                    // When the config is missing the previous toyShowName is kept,
                                    // so an older name can still be shown.
                                    if (toyConfigInfoBean != null) {
                                        toyShowName = toyConfigInfoBean.getShowName();
                                    }
                                    getShowToySwitchUI();
                                    return;
                                } else if (feedItem.isConnected()){
                                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(feedItem.getSymbol());
                                    if (toyConfigInfoBean != null) {
                                        toyShowName = toyConfigInfoBean.getShowName();
                                    }
                                    getShowToySwitchUI();
                                    return;
                                }
                            }
                    } else {
                        // For other chat types the same rule uses the vibes park session. A
                        // self-owned park session counts any toy; otherwise the toy must be
                        // connected.
                        ChatControlUIBean controlUIBean = android.support.v4.media.c_2.e();
                        if (ControlManager.getInstance().deviceManager.controlling && controlUIBean != null) {
                            if (controlUIBean.isIxveNor() && controlUIBean.isSelf()) {
                                ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(feedItem.getSymbol());
                                if (toyConfigInfoBean != null) {
                                    toyShowName = toyConfigInfoBean.getShowName();
                                }
                                getShowToySwitchUI();
                                return;
                            } else if (feedItem.isConnected()) {
                                ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(feedItem.getSymbol());
                                if (toyConfigInfoBean != null) {
                                    toyShowName = toyConfigInfoBean.getShowName();
                                }
                                getShowToySwitchUI();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point so the anonymous permission callbacks can run the slot check for this
     * view. It reads chatMessage, so it must only run after updateChatMessage has set a non-null
     * bean.
     */
    public static boolean isCallStateValid(ChatTopMultiFunctionView view) {
        return view.getCallState();
    }

    /**
     * Walks every occupied call slot from CallIdTracker and returns on the first one it meets, so
     * only that first slot decides. Slots 0 and 2 pass only when their bean's user id matches this
     * chat's user; slot 1 always fails. Every false result shows a toast first, so callers just
     * return without further feedback. With no slots in use the loop is skipped and the call may
     * go ahead.
     */
    private boolean getCallState() {
        for (int slot : CallIdTracker.getInstance().getSlotIndexes()) {
            switch (slot) {
                case 0:
                    ChatControlUIBean controlUIBean = android.support.v4.media.c_2.e();
                    if (controlUIBean != null) {
                        if (TextUtils.equals(controlUIBean.getUserId(), chatMessage.getUserId())) {
                            return true;
                        }
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                        return false;
                    }
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                    return false;
                case 1:
                    ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast7));
                    return false;
                case 2:
                    ChatCallUIBean callUIBean = androidx.appcompat.view.b.b();
                    if (callUIBean == null) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                        return false;
                    }
                    if (TextUtils.equals(callUIBean.getUserId(), chatMessage.getUserId())) {
                        return true;
                    }
                    ToastUtils.showShort(f0_2.a(R.string.overall_save_toast3));
                    return false;
            }
        }
        return true;
    }

    public interface ChatTopicBarViewClickListener {

    }
}
