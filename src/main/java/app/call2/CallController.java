/*
 * Runs a one-to-one voice or video call from invitation to teardown, as a lazily created singleton
 * that its constructor registers with ActivityCallManager and the IM dispatcher. Outgoing calls
 * start in invite and incoming calls in onCallInviteYou followed by replyToInvitation, and both
 * paths reach joinChannel. The RTC event handler then moves the state from CONNECTING to CALLING
 * when the peer joins the channel. Each end path writes an end type, call action and ending user
 * into callMessage through setCallEndState or endCallWithType. finishCall then releases the
 * engine, timers and notifications, logs the call, sends callMessage and clears callId and
 * callMessage. Call state lives in public fields, and each status change is posted as a sticky
 * CallStatusEvent.
 */
package app.call2;

import android.app.NotificationManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.b;

import app.call.ActivityCallManager;
import app.call.api.AgoraApi;
import app.call.listener.ActionListener;
import app.call.listener.CallEventListener;
import app.calllog.CallLogUtils;
import event.CallLoadingEvent;
import app.callui.event.CallStatusEvent;
import app.callui.event.CallTimeEvent;
import app.callui.event.UserInfoChangedEvent;
import app.model.holder.IMMessageHolder;
import app.im.listener.MessageListener;
import app.chat.send.IMManager;
import app.chat2.AudioManager;
import app.chat2.ChatMessageFactory;
import app.chat3.ActionLogger;
import app.chat3.Router;
import util.firebase.CallbackSwitchTask;
import com.allania.btservice.BleManager;
import request.RequestCallback;
import app.notification.NotificationHelper;
import app.permission.AppManager;
import app.socket.SocketDispatcher;
import chat.BzzMessageHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.AgoraConfigResBean;
import com.cylalia.buzzee.appmessage.ui.activity.ChatVoiceAndVideoActivity;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityCallChangeReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common.manager.log.bean.LogCallCtrlBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoCallElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CallController implements CallEventListener, ControlCallback, MessageListener {

    /**
     * Each construction adds another registration with both ActivityCallManager and the IM
     * dispatcher, so any instance other than the one from getInstance would also receive every
     * call and message callback.
     */
    public CallController() {
        ActivityCallManager.Holder.instance.addListener(this);
        IMManager.getInstance().dispatcher.listeners.add(this);
    }

    /**
     * Double-checked locking on the volatile field: the unsynchronized first check keeps later
     * calls lock-free, and volatile makes the fully constructed controller visible to threads that
     * skip the synchronized block.
     */
    public static CallController getInstance() {
        if (instance == null) {
            synchronized (CallController.class) {
                if (instance == null) {
                    instance = new CallController();
                }
            }
        }
        return instance;
    }
    public static volatile CallController instance;


    /**
     * swapVideoViews flips this before it lays out the views, so true puts each surface in its own
     * container and false crosses them. onUserJoined sets it to true and then swaps, which leaves
     * it false and the remote video in the local container.
     */
    public boolean isSwapped = true;

    /**
     * Created once by initRtcEngine and kept afterwards. finishCall only disables media and leaves
     * the channel, so the next call reuses the same engine and its event handler.
     */
    public RtcEngine rtcEngine;

    /**
     * Held weakly so that this long-lived singleton does not keep the call screen's views alive;
     * every get() may return null once the activity is gone.
     */
    public WeakReference<FrameLayout> localLayoutRef;
    public WeakReference<FrameLayout> remoteLayoutRef;

    /** The call screen's containers of the local preview and the remote video. */
    public void setVideoLayoutContainers(FrameLayout local, FrameLayout remote) {
        localLayoutRef = new WeakReference<>(local);
        remoteLayoutRef = new WeakReference<>(remote);
    }
    /**
     * Both surfaces are built per video call: the local one in initRtcEngine and the remote one in
     * onUserJoined. Audio calls (type other than 1) never create them.
     */
    public SurfaceView remoteSurface;
    public SurfaceView localSurface;


    /**
     * Set by invite from the call bean or by onCallInviteYou from the event, and reset to an empty
     * string by finishCall. handleCallFailure and onCallError test emptiness to decide whether a
     * call is still active.
     */
    public String callId;
    /**
     * The chat record of the call that finishCall fills and sends. A null value makes
     * replyToInvitation, stopMultiToy, endCallByCancel, endCallWithType and onCallStop return
     * early, and setCallEndState dereferences it without a check.
     */
    public BzzIMMessage callMessage;


    /**
     * Moves DEFAULT to INVITING (caller) or RECEIVING (callee), then CONNECTING in joinChannel,
     * CALLING when the peer joins, and END in finishCall. Nothing in this class sets it back to
     * DEFAULT.
     */
    public CommonEnum.CallAudioStatus callStatus = CommonEnum.CallAudioStatus.DEFAULT;
    /**
     * Reset to 0 only when the peer joins, just before the one-second ticker is handed this
     * controller.
     */
    public int callDuration = 0;
    /**
     * Becomes true only when a video call is downgraded in onCallChangeCallInfo, and finishCall
     * resets it after posting the final status. It is sent with every CallStatusEvent.
     */
    public boolean isAudioOnly = false;
    public Disposable timerDisposable;
    /**
     * Set only by requestCallTypeChange, so the downgrade toast is shown only when the other side
     * asked for the change. finishCall clears it.
     */
    public boolean isCallTypeChanging;

    @Override
    public void onCallStart(CallInfoBean callInfoBean, List<IntActivityInviteReqBean.UserInfo> list) {
        LogUtils.i("onCallStart");

    }

    @Override
    public void onCallStopAll() {
        LogUtils.i("onCallStopAll");
        endCallWithType(1);
    }

    @Override
    public void onCallStop(CallInfoBean callInfoBean, String controlType, String data) {

        if (callMessage == null) return;

        switch (controlType) {
            case "call_stop":
                // uiBean can be null. In that case no end state is written, and the message keeps
                // whatever end fields it already had.
                ChatCallUIBean uiBean = b.b();
                // If data is missing or fails to parse to a bean, the else branch records end type
                // 6, action 4 with the peer as ending user.
                MultiToyStopDataBean bean = GsonUtils.fromJson(data, MultiToyStopDataBean.class);
                if (bean != null) {
                    if (uiBean != null) {
                        setCallEndState(bean.getEndType(), bean.getCallAction(), uiBean.getUserId());
                        // End types 3 and 4 are the only stop reasons that raise an IM
                        // notification for the ended call, and only when AppUtils.isAppForeground() is false.
                        if (bean.getEndType() == 3 || bean.getEndType() == 4) {
                            if (!AppUtils.isAppForeground()) {
                                NotificationHelper.getInstance().sendImNotification(callMessage);
                            }
                        }
                    }

                } else {
                    if(uiBean != null) {
                        setCallEndState(6, 4, uiBean.getUserId());
                    }
                }
                break;
            case "heartbeat":
                // A heartbeat stop records the same 6, 4 pair, but with the local user as ending
                // user instead of the peer.
                setCallEndState(6, 4, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                break;

        }
        ActivityCallManager.Holder.instance.stopCall(callId, null, false);
        finishCall(true);
    }


    @Override
    public void onCallChangeCallInfo(CallInfoBean callInfoBean, String s) {
        LogUtils.i("onCallChangeCallInfo");
        if (TextUtils.equals(s, "call_type_change")) {
            if (TextUtils.equals(businessType, "call_video")) {
                ChatCallUIBean chatCallUIBean = b.b();
                if (chatCallUIBean != null) {
                    chatCallUIBean.setType(0);
                    isAudioOnly = true;
                    AppManager.postStickyEvent(new CallStatusEvent(chatCallUIBean.getUserId(), callStatus, isAudioOnly));
                    // Skipped when isCallTypeChanging is true, so the side that asked for the
                    // change sees no toast.
                    if (!isCallTypeChanging) {
                        ToastUtils.showShort(f0_2.a(R.string.video_call_toast1));
                    }
                    if (rtcEngine != null) {
                        rtcEngine.stopPreview();
                        rtcEngine.disableVideo();
                    }

                }

            }
        }
    }


    public boolean isCalling() {
        return callStatus == CommonEnum.CallAudioStatus.CALLING;
    }


    @Override
    public void onCallError(CallInfoBean callInfoBean, String s) {
        LogUtils.i("onCallError");

        if (!TextUtils.isEmpty(callId)) {
            setCallEndState(7, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            ActivityCallManager.Holder.instance.stopCall(callId, null, false);
            finishCall(true);
        } else {
            ActivityCallManager.Holder.instance.stopCall(callInfoBean.getCallId(), null, false);
        }
    }

    @Override
    public void onCallAcceptOrReject(IntActivityAcceptOrRejectResEvent event) {
        LogUtils.i("onCallAcceptOrReject");
        if (event != null && TextUtils.equals(callId, event.getCallId())) {
            if (event.getResCode() == 1) {
                ActivityCallManager.Holder.instance.reportArrival(callId);
                joinChannel();
            } else {
                ChatCallUIBean chatCallUIBean = b.b();
                if (chatCallUIBean != null && !TextUtils.isEmpty(chatCallUIBean.getUserId())) {
                    setCallEndState(2, 2, chatCallUIBean.getUserId());
                }
                ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                finishCall(true);
            }
        }
    }


    public boolean isConnecting() {
        return callStatus == CommonEnum.CallAudioStatus.CONNECTING;
    }


    @Override
    public void onCallChangeUserToys(List<ToyCommonBindResBean> list, List<ToyCommonBindResBean> list1) {
        LogUtils.i("onCallChangeUserToys");

    }

    @Override
    public void onSendDataToyCommand(SendDataToyCommandBean bean) {
        LogUtils.i("onSendDataToyCommand");
    }

    @Override
    public void onSendDataToyCtrl(SendDataToyCtrlBean bean) {
        LogUtils.i("onSendDataToyCtrl");
    }

    /**
     * Given to RtcEngineConfig in initRtcEngine, so every engine created here reports to this one
     * handler. UI changes inside it are posted through ThreadUtils.runOnUiThread.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int i) {
            super.onError(i);
            LogUtils.i("IRtcEngineEventHandler", "onError", i);
            handleCallFailure();
        }

        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
            super.onLocalUserRegistered(uid, userAccount);
            LogUtils.i(uid, userAccount);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.i(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.i(uid, elapsed);
            if (isConnecting()) {
                callStatus = CommonEnum.CallAudioStatus.CALLING;
                AppManager.postStickyEvent(new CallStatusEvent(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), callStatus, isAudioOnly));
                callDuration = 0;
                // Ticks every 1000 ms on the main thread into CallTimerObserver.
                // subscribe(Observer) returns nothing, so the subscription handle reaches the
                // observer only through onSubscribe.
                Observable.interval(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallTimerObserver(CallController.this));
                // Applies the current mic and speaker choices once audio flows; both do nothing
                // when the engine or the call bean is missing.
                updateMicVolume();
                updateSpeakerphone();
                ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
                if (chatCallUIBean != null && chatCallUIBean.getType() == 1) {
                    // Built from the top activity even when it is not the call screen; only
                    // attaching it to a container is restricted to the call screen.
                    remoteSurface = new SurfaceView(ActivityUtils.getTopActivity());
                    remoteSurface.setBackgroundResource(R.color.transparent);
                    if (remoteLayoutRef != null && rtcEngine != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.getTopActivity() instanceof ChatVoiceAndVideoActivity) {
                                    FrameLayout container = remoteLayoutRef.get();
                                    if (container != null) {
                                        container.removeAllViews();
                                        // A View can have only one parent, and addView throws
                                        // otherwise, so the surface is detached from any earlier
                                        // container first.
                                        ViewGroup parent = (ViewGroup) remoteSurface.getParent();
                                        if (parent != null) parent.removeAllViews();
                                        container.addView(remoteSurface);
                                    }

                                    // Forcing true before the swap makes the result deterministic:
                                    // the swap flips it to false and crosses the views, putting
                                    // remote video in the local container.
                                    isSwapped = true;
                                    swapVideoViews();
                                }
                            }
                        });

                        // Runs right away on the handler's thread and binds the surface to the
                        // joined uid, without waiting for the posted layout work.
                        VideoCanvas canvas = new VideoCanvas(remoteSurface, 1, uid);
                        rtcEngine.setupRemoteVideo(canvas);
                    }
                }
            }

        }
    };

    /**
     * Set to 30 by invite and handed, through this controller, to InviteCountdownObserver.
     */
    public int inviteCountdown = 0;

    /**
     * Mutes by scaling the recording signal rather than stopping the audio track: mic on keeps
     * level 100, mic off sends 0.
     */
    public void updateMicVolume() {
        ChatCallUIBean _call = b.b();
        if (rtcEngine != null && _call != null) {
            rtcEngine.adjustRecordingSignalVolume(_call.isMic() ? 100 : 0);
        }
    }


    public void updateSpeakerphone() {
        ChatCallUIBean _call = b.b();
        if (rtcEngine != null && _call != null) {
            rtcEngine.setEnableSpeakerphone(_call.isSpeaker());
        }
    }

    /**
     * Only "call_video" selects the video call element; any other value, including a null or
     * unknown type from an invitation, is handled as voice.
     */
    public String businessType = "call_voice";
    public boolean isReceiving() {
        return callStatus == CommonEnum.CallAudioStatus.RECEIVING;
    }

    /**
     * Pre-fills the record: accept sets end type 0, action 1, and reject sets 2, 2 with the local
     * user as ending user. The ringtone stops either way. If respondToInvite returns false, the
     * record is overwritten with 7, 3 and the call ends, whether it was accepted or rejected.
     */
    public void replyToInvitation(boolean accept) {
        if(callMessage == null) return;
        if (TextUtils.equals(businessType, "call_video")) {
            if (accept) {
                callMessage.getVideoCallElem().setEndType(0);
                callMessage.getVideoCallElem().setCallAction(1);
            } else {
                callMessage.getVideoCallElem().setEndType(2);
                callMessage.getVideoCallElem().setCallAction(2);
                String userId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
                callMessage.getVideoCallElem().setEndUserId(userId);
            }
        } else {
            if (accept) {
                callMessage.getVoiceCallElem().setEndType(0);
                callMessage.getVoiceCallElem().setCallAction(1);
            } else {
                callMessage.getVoiceCallElem().setEndType(2);
                callMessage.getVoiceCallElem().setCallAction(2);
                String userId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
                callMessage.getVoiceCallElem().setEndUserId(userId);
            }

        }
        AudioManager.getInstance().removeFromQueue("calling_sound_voice_and_video.mp3");
        ActivityCallManager _call = ActivityCallManager.Holder.instance;
        boolean _calling = _call.respondToInvite(callId, null, accept);
        LogUtils.i("replyControlInvitation", callId, _calling, accept);
        // A true result with accept joins the channel and shows the call screen, refreshing it if
        // it is already on top. A true result with reject ends the call, keeping the pre-filled 2,
        // 2.
        if (_calling) {
            if (accept) {
                _call.reportArrival(callId);
                joinChannel();
                if (ActivityUtils.getTopActivity() instanceof ChatVoiceAndVideoActivity) {
                    ((ChatVoiceAndVideoActivity) ActivityUtils.getTopActivity()).refreshCallUi();
                } else {
                    Router.navigate(ActivityUtils.getTopActivity(), "/message/ChatVoiceAndVideoActivity", null, "right_in");
                }

            } else {
                _call.stopCall(callId, null, false);
                finishCall(true);
            }
        } else {
            setCallEndState(7,3,WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            _call.stopCall(callId, null, false);
            finishCall(true);
        }
    }

    /**
     * CONNECTING is set before the join so that onUserJoined can promote it to CALLING. The invite
     * countdown is disposed because waiting is over. The local user's short code is used as the
     * channel uid, and the call bean supplies the token and channel name.
     */
    public final void joinChannel() {
        callStatus = CommonEnum.CallAudioStatus.CONNECTING;
        AppManager.postStickyEvent(new CallStatusEvent(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), callStatus, isAudioOnly));
        if (inviteDisposable != null) {
            inviteDisposable.dispose();
        }
        AppManager.postStickyEvent(new CallTimeEvent(f0_2.a(R.string.video_call_text10)));
        ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.channelProfile = 1;
        options.clientRoleType = 1;
        int shortCode = WearData.getInstance().getUserSession().getUserInfoBean().getShortCode();
        // The engine must already exist from initRtcEngine; without it, or without a call bean,
        // the call ends through handleCallFailure instead of joining.
        if (rtcEngine != null && chatCallUIBean != null) {
            rtcEngine.enableAudio();
            rtcEngine.joinChannel(chatCallUIBean.getToken(), chatCallUIBean.getChannelName(), shortCode, options);
        } else {
            handleCallFailure();
        }
    }

    /**
     * The shared failure path: end type 7, action 3 by the local user, then stop and finish. It
     * does nothing when callId is empty, which is the state finishCall leaves behind.
     */
    public final void handleCallFailure() {
        if (!TextUtils.isEmpty(callId)) {
            setCallEndState(7, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            ActivityCallManager.Holder.instance.stopCall(callId, null, false);
            finishCall(true);
        }
    }
    /**
     * Used by onStop whenever the call is not yet CALLING. It records 3, 3 by the local user and
     * sends the same pair as stop data before finishing. Without callMessage nothing is sent at
     * all.
     */
    public void stopMultiToy() {
        if(callMessage == null) return;
        setCallEndState(3, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        sendToyStopData(new MultiToyStopDataBean(3, 3));
        finishCall(true);
    }

    /**
     * Caller path. It stores the type, starts the 30-step countdown, moves to INVITING, takes
     * callId from the call bean, builds the outgoing record and prepares the engine. It then
     * invites with the local user listed first and the peer second, both carrying the bean's chat
     * status. Nothing past the status event runs if the call bean or user info is null.
     */
    public void invite(String businessType) {
        this.businessType = businessType;

        inviteCountdown = 30;

        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteCountdownObserver(this));

        // 更新通话状态和相关信息

        callStatus = CommonEnum.CallAudioStatus.INVITING;
        AppManager.postStickyEvent(new CallStatusEvent(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), callStatus, isAudioOnly));
        ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
        UserInfoBean infoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        if (chatCallUIBean != null && infoBean != null) {
            callId = chatCallUIBean.getCallId();
            chatCallUIBean.setSelf(true);
            BzzIMMessage _moments = ChatMessageFactory.createCallMessage(true, this.businessType);
            // A null result from the factory leaves callMessage as it was, which after a finished
            // call is null.
            if(_moments != null) {
                callMessage = _moments;
            }

            initRtcEngine();


            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId());
            ArrayList<IntActivityInviteReqBean.UserInfo> users = new ArrayList<>();
            IntActivityInviteReqBean.UserInfo UserInvite1 = new IntActivityInviteReqBean.UserInfo();
            UserInvite1.setUserId(infoBean.getUserId());
            UserInvite1.setNickname(infoBean.getNickname());
            UserInvite1.setAvatar(infoBean.getAvatar());
            UserInvite1.setChatStatus(chatCallUIBean.getChatStatus());
            users.add(UserInvite1);

            IntActivityInviteReqBean.UserInfo UserInvite2 = new IntActivityInviteReqBean.UserInfo();
            UserInvite2.setUserId(chatCallUIBean.getUserId());
            UserInvite2.setNickname(chatCallUIBean.getNickname());
            UserInvite2.setAvatar(chatCallUIBean.getAvatar());
            UserInvite2.setChatStatus(chatCallUIBean.getChatStatus());
            users.add(UserInvite2);




            // Clears any multi-user toy list before the invite goes out; onCallInviteYou does the
            // same on the callee side.
            BleManager.getInstance().toySession.setMultiUserToys(null);

            ActivityCallManager _call = ActivityCallManager.Holder.instance;
            _call.inviteParticipants(2, callId, this.businessType, userIds, users, new ActionListener() {
                @Override
                public void onSuccess(Object t) {
                    // Only the peer's entry is read. Busy codes 4 and 5 end the call with 7, 3.
                    // Code 3 does the same but also marks the record unsupported. Code 1 records
                    // 5, 3 and shows a toast. Codes 0 and 2 open the call screen. Any other code
                    // leaves the call INVITING.
                    List<IntActivityInviteResBean.Data> callParticipants = (List<IntActivityInviteResBean.Data>) t;
                    AppManager.postStickyEvent(new CallLoadingEvent(false));
                    for (IntActivityInviteResBean.Data user : callParticipants) {
                        if (TextUtils.equals(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), user.getUserId())) {
                            switch (user.getBusyCode()) {
                                case 4:
                                case 5:
                                    setCallEndState(7, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                                    ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                                    // These outcomes finish with z false, so the record goes out
                                    // with noSend and read set false, unlike the true used on the
                                    // other end paths.
                                    finishCall(false);
                                    break;
                                case 3:
                                    setCallEndState(7, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                                    callMessage.setUnsupport(true);
                                    ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                                    finishCall(false);
                                    break;
                                case 1:
                                    setCallEndState(5, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                                    ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                                    finishCall(false);
                                    ToastUtils.showShort(f0_2.a(R.string.overall_save_notice1));
                                    break;
                                case 0:
                                case 2:
                                    Router.navigate(ActivityUtils.getTopActivity(), "/message/ChatVoiceAndVideoActivity", null, "right_in");
                                    break;
                            }

                        }
                    }

                }

                @Override
                public void onError(int error, String message) {
                    AppManager.postStickyEvent(new CallLoadingEvent(false));
                    ActivityCallManager.Holder.instance.stopCall(callId, null, false);
                    setCallEndState(7, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                    finishCall(true);
                }
            });

        }


    }


/**
 * Does nothing without a call bean. The engine is created only once; if creation throws, the call
 * is failed and a RuntimeException propagates to the caller, such as invite or the config
 * callback. Video setup runs only for type 1, so audio calls leave video as finishCall last set
 * it.
 */
public final void initRtcEngine() {
        ChatCallUIBean chatCallUIBean = b.b();
        if (chatCallUIBean != null) {
            if (rtcEngine == null) {
                try {
                    RtcEngineConfig config = new RtcEngineConfig();
                    config.mContext = ActivityUtils.getTopActivity();
                    config.mAppId = "YOUR_AGORA_APP_ID";
                    config.mEventHandler = rtcEventHandler;
                    rtcEngine = RtcEngine.create(config);
                } catch (Exception e) {
                    handleCallFailure();
                    throw new RuntimeException("Check the error.");
                }
            }

            // Video calls get a 1280x720, 60 fps encoder with adaptive orientation, start the
            // camera preview, and attach a new local surface. The surface is attached on the main
            // thread, and only when the call screen is the top activity.
            if (chatCallUIBean.getType() == 1) {
                VideoEncoderConfiguration encoderConfig = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_1280x720,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_60,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                );
                rtcEngine.setVideoEncoderConfiguration(encoderConfig);

                rtcEngine.enableVideo();
                rtcEngine.startPreview();
                localSurface = new SurfaceView(ActivityUtils.getTopActivity());
                localSurface.setBackgroundResource(R.color.transparent);
                if (localLayoutRef != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.getTopActivity() instanceof ChatVoiceAndVideoActivity) {
                                FrameLayout container = localLayoutRef.get();
                                if (container != null) {
                                    container.removeAllViews();
                                    ViewGroup parent = (ViewGroup) localSurface.getParent();
                                    if (parent != null) parent.removeAllViews();
                                    container.addView(localSurface);
                                }

                            }
                        }
                    });
                }

                // The local canvas is bound with uid 0 right away, whether or not the surface has
                // been attached yet.
                VideoCanvas canvas = new VideoCanvas(localSurface, 1, 0);
                rtcEngine.setupLocalVideo(canvas);
            }

        }
    }

    /**
     * Disposed in joinChannel and again in finishCall, so the invite countdown stops once the
     * channel is joined or the call ends.
     */
    public Disposable inviteDisposable;


    public boolean isIdle() {
        return callStatus == CommonEnum.CallAudioStatus.DEFAULT;
    }

    public boolean isEnded() {
        return callStatus == CommonEnum.CallAudioStatus.END;
    }

    public boolean isInviting() {
        return callStatus == CommonEnum.CallAudioStatus.INVITING;
    }

    /**
     * The caller cancelling. Resetting invite time to 0 makes finishCall compute a wait of 30 - 0
     * = 30 for the log. It then records 4, 3 by the local user and sends the same pair as stop
     * data.
     */
    public void endCallByCancel() {
       if(b.b() != null) {
           WearData.getInstance().getIMSession().getChatCallUIBean().setInviteTime(0);
       }

        if(callMessage == null) return;
        setCallEndState(4, 3, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        sendToyStopData(new MultiToyStopDataBean(4, 3));
        finishCall(true);
    }


    /**
     * stopType 1 records end type 6 with the peer as ending user. Any other value records end type
     * 1 with the local user; for example, onStop while CALLING passes 2 and gets 1, 4. Action is
     * always 4, and the stored pair is what goes out as stop data. Nothing happens without both
     * callMessage and callId.
     */
    public void endCallWithType(int stopType) {
        String userId;
        if (callMessage != null && !TextUtils.isEmpty(callId)) {
            if (TextUtils.equals(businessType, "call_video")) {
                if (stopType == 1) {
                    callMessage.getVideoCallElem().setEndType(6);
                    ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
                    if (chatCallUIBean != null) {
                      callMessage.getVideoCallElem().setEndUserId(chatCallUIBean.getUserId());
                    }
                } else {
                    callMessage.getVideoCallElem().setEndType(1);
                    userId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
                    callMessage.getVideoCallElem().setEndUserId(userId);
                }
                callMessage.getVideoCallElem().setCallAction(4);
                sendToyStopData(new MultiToyStopDataBean(callMessage.getVideoCallElem().getEndType(), callMessage.getVideoCallElem().getCallAction()));
            } else {
                if (stopType == 1) {
                    callMessage.getVoiceCallElem().setEndType(6);
                    ChatCallUIBean chatCallUIBean = WearData.getInstance().getIMSession().getChatCallUIBean();
                    if (chatCallUIBean != null) {
                        callMessage.getVoiceCallElem().setEndUserId(chatCallUIBean.getUserId());
                    }
                } else {
                    callMessage.getVoiceCallElem().setEndType(1);
                    userId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
                    callMessage.getVoiceCallElem().setEndUserId(userId);
                }

                callMessage.getVoiceCallElem().setCallAction(4);
                sendToyStopData(new MultiToyStopDataBean(callMessage.getVoiceCallElem().getEndType(), callMessage.getVoiceCallElem().getCallAction()));
            }
            finishCall(true);
        }
    }
    /**
     * Writes into the video or voice element chosen by businessType. An empty or null userId keeps
     * the previously stored ending user. callMessage must be non-null.
     */
    public final void setCallEndState(int endTypeC, int eventCode, String userId) {
        if (TextUtils.equals(businessType, "call_video")) {
            callMessage.getVideoCallElem().setEndType(endTypeC);
            callMessage.getVideoCallElem().setCallAction(eventCode);
           if (!TextUtils.isEmpty(userId)) callMessage.getVideoCallElem().setEndUserId(userId);
        } else {
            callMessage.getVoiceCallElem().setEndType(endTypeC);
            callMessage.getVoiceCallElem().setCallAction(eventCode);
            if (!TextUtils.isEmpty(userId)) callMessage.getVoiceCallElem().setEndUserId(userId);
        }
    }
    /**
     * The only stopCall use here that carries data, passing the JSON end pair with the flag true.
     * Every other stop passes null and false.
     */
    public final void sendToyStopData(MultiToyStopDataBean bean) {
        String data = GsonUtils.toJson(bean);
        ActivityCallManager.Holder.instance.stopCall(callId, data, true);
    }

    /**
     * Returns without flipping isSwapped when either container has been collected. Both surfaces
     * must already exist, so this is only reached for video calls. setZOrderMediaOverlay decides
     * which SurfaceView is drawn over the other: the surface in the remote container gets the
     * overlay.
     */
    public void swapVideoViews() {
        FrameLayout remoteContainer = remoteLayoutRef.get();
        if (remoteContainer == null) return;
        FrameLayout localContainer = localLayoutRef.get();
        if (localContainer == null) return;
        isSwapped = !isSwapped;
        remoteContainer.removeAllViews();
        localContainer.removeAllViews();
        if (isSwapped) {
            ViewGroup localParent = (ViewGroup) localSurface.getParent();
            if (localParent != null) {
                localParent.removeAllViews();
            }
            ViewGroup remoteParent = (ViewGroup) remoteSurface.getParent();
            if (remoteParent != null) {
                remoteParent.removeAllViews();
            }
            // 如果当前是交换状态，还原视频视图的显示
            localContainer.addView(localSurface);
            remoteContainer.addView(remoteSurface);

            remoteSurface.setZOrderMediaOverlay(true);
            localSurface.setZOrderMediaOverlay(false);
        } else {
            ViewGroup oldParent = (ViewGroup) localSurface.getParent();
            if (oldParent != null) {
                oldParent.removeAllViews();
            }

            ViewGroup remoteParent = (ViewGroup) remoteSurface.getParent();
            if (remoteParent != null) {
                remoteParent.removeAllViews();
            }

            localContainer.addView(remoteSurface);
            remoteContainer.addView(localSurface);
            remoteSurface.setZOrderMediaOverlay(false);
            localSurface.setZOrderMediaOverlay(true);
        }
    }
    /**
     * Order matters. Notifications and the ringtone are cleared, END is posted while the session
     * bean still exists, media and timers are released, and then the record is completed, logged
     * and sent. The session bean, callId and callMessage are cleared last. With no callMessage it
     * returns before that clearing, so callId and the session bean keep their values.
     */
    public void finishCall(boolean z) {
        NotificationManager notificationManager = (NotificationManager) AppManager.sApp.getSystemService("notification");
        notificationManager.cancel(9003);
        notificationManager.cancel(9004);
        AudioManager.getInstance().removeFromQueue("calling_sound_voice_and_video.mp3");

        callStatus = CommonEnum.CallAudioStatus.END;
        // Read before setChatCallUIBean(null) below; the status event needs the peer id from the
        // still-present session bean.
        AppManager.postStickyEvent(new CallStatusEvent(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), callStatus, isAudioOnly));
        isAudioOnly = false;
        isCallTypeChanging = false;

        if (rtcEngine != null) {
            // 停止视频预览
            rtcEngine.stopPreview();
            // 停止本地视频传输
            rtcEngine.disableVideo();
            // 停止音频
            rtcEngine.disableAudio();
            rtcEngine.leaveChannel();
        }
        if (timerDisposable != null) {
            // 停止计时器
            timerDisposable.dispose();
        }
        if (inviteDisposable != null) {
            // 停止计时器
            inviteDisposable.dispose();
        }
       if(callMessage == null) return;

        int inviteTime;
        ChatCallUIBean clu = b.b();
        if (clu != null) {
            if (TextUtils.equals(businessType, "call_video")) {
                callMessage.getVideoCallElem().setDuration(clu.getCallTime());
            } else {
                callMessage.getVoiceCallElem().setDuration(clu.getCallTime());
            }

        }

        // z is copied into both the noSend and read flags of the record, and callId doubles as its
        // message id.
        callMessage.setTimestamp(System.currentTimeMillis());
        callMessage.setNoSend(z);
        callMessage.setRead(z);
        callMessage.setMsgId(callId);

        if (TextUtils.equals(businessType, "call_video")) {
            BzzIMMessage callbackMsg = callMessage;

            // The wait reported to the log is 30 minus the bean's invite time. For example, an
            // invite time of 12 gives 18, a bean reset by endCallByCancel gives 30, and no bean
            // gives 0.
            inviteTime = clu == null ? 0 : 30 - clu.getInviteTime();

            if (callbackMsg != null && clu != null && callbackMsg.getVideoCallElem() != null) {
                BzzIMVideoCallElem elem = callbackMsg.getVideoCallElem();
                // Logging runs only when CallLogUtils.shouldReport accepts the ending user id, and
                // video calls use a different event name from voice calls.
                if (CallLogUtils.shouldReport(elem.getEndUserId())) {
                    LogCallCtrlBean logBean = new LogCallCtrlBean();
                    logBean.setOppo_user_id(clu.getUserId());

                    logBean.setControl_duration(clu.getCallTime());
                    logBean.setControl_end_type(CallLogUtils.getControlEndType(elem.getEndType()));
                    logBean.setWait_duration(CallLogUtils.getWaitDuration(elem.getEndType(), inviteTime));

                    CallLogUtils.fillCommonInfo(logBean);

                    ActionLogger.LoggerHolder.instance.logEvent("Y0037", logBean);
                }
            }
        } else {
            BzzIMMessage callbackMsg = callMessage;

            inviteTime = clu == null ? 0 : 30 - clu.getInviteTime();

            if (callbackMsg != null && clu != null && callbackMsg.getVoiceCallElem() != null) {
                BzzIMVoiceCallElem elem = callbackMsg.getVoiceCallElem();
                if (CallLogUtils.shouldReport(elem.getEndUserId())) {
                    LogCallCtrlBean logBean = new LogCallCtrlBean();
                    logBean.setOppo_user_id(clu.getUserId());

                    logBean.setControl_duration(clu.getCallTime());
                    logBean.setControl_end_type(CallLogUtils.getControlEndType(elem.getEndType()));
                    logBean.setWait_duration(CallLogUtils.getWaitDuration(elem.getEndType(), inviteTime));

                    CallLogUtils.fillCommonInfo(logBean);

                    ActionLogger.LoggerHolder.instance.logEvent("Y0014", logBean);
                }
            }
        }


        // The record is handed to the dispatcher on every path that reaches here, whatever z is,
        // and is then posted so listeners see the final message.
        IMManager.getInstance().dispatcher.sendMessage(callMessage, null);
        AppManager.postStickyEvent(new IMMessageHolder(callMessage));

        // 清理数据
        WearData.getInstance().getIMSession().setChatCallUIBean(null);
        callId = "";
        callMessage = null;

    }

    @Override
    public String getTargetId() {
        return "control_type_call_audio";
    }

    /**
     * Only a video call with an active callId can ask to become voice. This method only sends the
     * request and changes no media itself; the audio-only switch is made in onCallChangeCallInfo.
     */
    public void requestCallTypeChange() {
        if (!TextUtils.isEmpty(callId)) {
            if (TextUtils.equals(businessType, "call_video")) {
                isCallTypeChanging = true;
                String changeCallId = callId;
                if (!TextUtils.isEmpty(changeCallId) && !TextUtils.isEmpty("call_voice")) {
                    IntActivityCallChangeReqBean changeReqBean = new IntActivityCallChangeReqBean();
                    changeReqBean.setCallId(changeCallId);
                    changeReqBean.setBusinessType("call_voice");
                    SocketDispatcher.InstanceHolder.instance.send(changeReqBean);
                }
            }
        }
    }

    @Override
    public void onCallInviteYou(IntActivityInviteYouResEvent inviteYouResEvent, List<IntActivityInviteReqBean.UserInfo> list) {
        LogUtils.i("onCallInviteYou");
        if (inviteYouResEvent != null && list != null) {
            if (list.isEmpty()) {
                return;
            }

            for (IntActivityInviteReqBean.UserInfo item : list) {
                if (TextUtils.equals(item.getUserId(), inviteYouResEvent.getInviter())) {
                    callId = inviteYouResEvent.getCallId();
                    businessType = inviteYouResEvent.getBusinessType();
                    if (TextUtils.equals("call_video", inviteYouResEvent.getBusinessType())) {
                        ChatMessageFactory.saveCallInfo(item, 1, callId);
                    } else {
                        ChatMessageFactory.saveCallInfo(item, 0, callId);
                    }
                    BzzIMMessage _moments = ChatMessageFactory.createCallMessage(false,businessType);
                    if(_moments != null) {
                        callMessage = _moments;
                    }
                    ChatCallUIBean callUIBean =b.b();
                    BleManager.getInstance().toySession.setMultiUserToys(null);
                    // The system notification is shown only when AppUtils.isAppForeground() is false; the ringtone
                    // below plays either way.
                    if (!AppUtils.isAppForeground()) {
                        if(callUIBean != null) {
                            if (TextUtils.equals(businessType, "call_video")) {
                                    NotificationHelper.getInstance().sendVoiceCallNotification(false, callUIBean);
                            } else {
                                NotificationHelper.getInstance().sendVoiceCallNotification(true, callUIBean);
                            }
                        }
                    }
                    AudioManager.getInstance().playSound("calling_sound_voice_and_video.mp3");
                    callStatus = CommonEnum.CallAudioStatus.RECEIVING;
                    AppManager.postStickyEvent(new CallStatusEvent(WearData.getInstance().getIMSession().getChatCallUIBean().getUserId(), callStatus, isAudioOnly));
                    // Posted on the main handler with a 350 ms delay, after the RECEIVING status
                    // has already been posted.
                    Runnable runnable = new CallbackSwitchTask(this, item, 10);


                    ThreadUtils.getMainHandler().postDelayed(runnable,350L);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("callId", callId);
                    // The token comes from this request, and the channel name is set to callId
                    // itself. The engine is prepared only after both are stored, and a failed
                    // request or an empty response ends the call through handleCallFailure.
                    AgoraApi.getAgoraConfig(map, new RequestCallback() {
                        @Override
                        public void onFailure(NetException e) {
                            ThreadUtils.runOnUiThread(androidx.camera.camera2.internal.e_2.e);
                            handleCallFailure();
                        }

                        @Override
                        public void onSuccess(Object returnVO) {
                            BaseResponse<AgoraConfigResBean> res = (BaseResponse<AgoraConfigResBean>) returnVO;
                            if (res!= null && res.getData() != null) {
                                ChatCallUIBean chatCallUIBean = b.b();
                                if (chatCallUIBean != null) {
                                    chatCallUIBean.setChannelName(callId);
                                    chatCallUIBean.setToken(res.getData().getToken());

                                    initRtcEngine();
                                }
                            } else {
                                handleCallFailure();
                            }
                        }
                    });


                }
            }
        }
    }
    @Override
    public int getSlot() {
        return 2;
    }

    @Override
    public void onStop() {
        if (isCalling()) {
            endCallWithType(2);
        } else {
            stopMultiToy();
        }
    }

    @Override
    public void onMessage(String s, String s1) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRecvMessageModified(List<BzzIMMessage> list) {

    }

    /**
     * Does nothing before the engine exists.
     */
    public void switchCamera() {
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

    @Override
    public void onRecvNewMessage(List<BzzIMMessage> list, boolean z) {
        for(BzzIMMessage it : list) {
            String userId = BzzMessageHelper.getRealPeerId(it);
            String nickName = BzzMessageHelper.getPeerNickname(it);
            String faceUrl = BzzMessageHelper.getPeerFaceUrl(it);

            ChatCallUIBean clu =b.b();
            if (clu != null && TextUtils.equals(clu.getUserId(), userId)) {
                if (!TextUtils.equals(clu.getAvatar(), faceUrl)) {
                    clu.setAvatar(faceUrl);
                    WearData.getInstance().getIMSession().setChatCallUIBean(clu);

                    if(callMessage != null) {
                        if (callMessage.isSelf()) {
                            callMessage.setToFaceUrl(faceUrl);
                        } else {
                            callMessage.setFaceUrl(faceUrl);
                        }
                    }

                    AppManager.postStickyEvent(new UserInfoChangedEvent());
                }

                if (!TextUtils.equals(clu.getNickname(), nickName)) {
                    clu.setNickname(nickName);
                    WearData.getInstance().getIMSession().setChatCallUIBean(clu);

                    if(callMessage != null){
                        if(callMessage.isSelf()) {
                            callMessage.setToNickname(nickName);
                        } else {
                            callMessage.setNickname(nickName);
                        }
                    }

                    AppManager.postStickyEvent(new UserInfoChangedEvent());
                }
            }

        }
    }
}
