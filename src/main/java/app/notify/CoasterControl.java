/*
 * Runs the client side of a one-to-one matched session: it joins and leaves a server matching
 * queue over POST endpoints, reacts to call lifecycle callbacks to start a matched chat with the
 * other participant, relays toy commands over the call, and tears everything down again. Progress
 * is kept in the shared ixveNorSession status, which moves through DEFAULT, MATCHING, MATCHED, END
 * and P_LEAVE, and each change is announced as a sticky MatchChangeEvent. An incoming invite runs
 * through onCallInviteYou, then startInviteTimeout, which clears isHandlingInvite, and then
 * onCallStart, which stores callInfo and playerId and opens the chat session. The callbacks share
 * playerId, callInfo, startSeconds, toysByUserId and messageHelper. stopControl only acts while
 * MATCHED, and resetSession calls it before clearing that state.
 */
package app.notify;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.call.ActivityCallManager;
import app.call.ToyBindManager;
import request.RequestCallback;
import app.chat.send.ConversationManager;
import app.chat.send.DeleteRealConversationTask;
import app.chat.send.IMManager;
import app.chat.send.ToyControlManager;
import app.chat3.ActionLogger;
import app.chat3.Router;
import app.call2.ControlCallback;
import app.call2.MultiToyController;
import event.ControlEnabledEvent;
import event.ControlStateEvent;
import event.MultiControlPanelEvent;
import event.ToyListEvent;
import event.ToyRefreshEvent;
import event.ToySendEvent;
import callback.ActionCallback;
import app.callback.MessageCallback;
import app.im.listener.MessageListener;
import app.call.listener.CallEventListener;
import app.permission.AppManager;
import app.model.holder.IMMessageHolder;
import network.NetCallback;
import app.notification.NotificationHelper;
import app.startup2.ActivityLifecycleListener;
import app.chat2.ChatToyUtils;
import chat.ui.BirthdayValidator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cylalia.base.data.CommonEnum.CoastStatus;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common.db.room.manager.DbMineManager;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMInteractiveLikeElem;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.IxveNorSession;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorStatusBean;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Registered as a call listener and an IM message listener in its constructor, so all the callback
 * methods below run on events from those managers and not from direct calls.
 */
public class CoasterControl extends ActivityLifecycleListener
        implements ControlCallback,
        MessageListener,
        CallEventListener,
        IxveNorMessageHelper.IxveNorListener {
    /**
     * Fetched once at construction. The status predicates, player lookups and the coaster config
     * all read this same session object.
     */
    public final IxveNorSession ixveNorSession = WearData.getInstance().getIxveNorSession();
    /**
     * Keyed by user id and filled only by refreshToys, only with entries whose toy list is
     * non-empty. reportMatchResult and getPlayerToys read it, and resetSession clears it.
     */
    public final ConcurrentHashMap<String, ToyCommonBindResBean> toysByUserId = new ConcurrentHashMap<>();
    /**
     * queryCoasterStatus updates these entries in place, matching them by user id, and does
     * nothing while the list is empty.
     */
    public final List<VibesCoastersResBean> coasters = new ArrayList<>();
    /**
     * resetSession swaps this for a fresh instance, which drops its pending likes, ask-like
     * prompts and unfinished control message in one step.
     */
    public IxveNorMessageHelper messageHelper;
    /**
     * Set by onCallStart and onCallChangeCallInfo and cleared by resetSession. onMessage and
     * onSendDataToyCtrl ignore input while it is null.
     */
    public CallInfoBean callInfo;

    /**
     * Holds the getHappyTime value captured when the chat session starts. Durations are computed
     * as the current getHappyTime minus this value.
     */
    public int startSeconds = 0;
    /**
     * Id of the other participant, or empty when there is none. onCallStart sets it, and
     * resetSession and the no-call branch of reportMatchResult clear it.
     */
    public String playerId = "";
    /**
     * Disposed before a new per-second ticker starts and again when the match ends, so at most one
     * ticker disposable is kept here.
     */
    public Disposable statusDisposable;
    /**
     * Captured in the countdown observer's onSubscribe, so cancelTimeout can stop the ticking from
     * anywhere.
     */
    public Disposable timeoutDisposable;
    /**
     * Remaining ticks of the invite countdown. startInviteTimeout sets it and the countdown
     * observer decrements it.
     */
    public int timeoutCountdown = 0;
    /**
     * One-shot callback: it succeeds in onCallStart when the local user is the inviter, fails in
     * handleStartChatError, and is nulled after either.
     */
    public RequestCallback pendingCallback;
    /**
     * True means no invite is being awaited. While it is true, onCallStart and
     * onCallAcceptOrReject stop the incoming call instead of using it. startInviteTimeout clears
     * it, and startChatSession and the expired countdown set it again.
     */
    public boolean isHandlingInvite = true;
    /**
     * Set when a match starts while the app is in the background. onForeground opens the chat with
     * it, and it is cleared only when navigation reaches the chat screen.
     */
    public UserInfoBean pendingUserInfo = null;

    /**
     * Registers with AppManager, the call manager and the IM dispatcher. The field has no
     * initializer, so the null check always creates the helper here.
     */
    public CoasterControl() {
        AppManager.register(this);

        if (messageHelper == null) {
            messageHelper = new IxveNorMessageHelper();
        }

        ActivityCallManager.Holder.instance.addListener(this);
        IMManager.getInstance().dispatcher.listeners.add(this);
    }

    @Override
    public int getSlot() {
        // Fixed slot value returned to the ActivityLifecycleListener base.
        return 1;
    }

    @Override
    public String getTargetId() {
        // Constant identifier returned to the ActivityLifecycleListener base.
        return "control_type_vibes_park";
    }

    /**
     * The three predicates below each compare the current session status with one CoastStatus
     * value, so at most one of them is true at a time.
     */
    public boolean isMatched() {
        return ixveNorSession.getIxveNorStatus() == CoastStatus.MATCHED;
    }

    public boolean isMatching() {
        return ixveNorSession.getIxveNorStatus() == CoastStatus.MATCHING;
    }

    public boolean isEnded() {
        return ixveNorSession.getIxveNorStatus() == CoastStatus.END;
    }

    /**
     * Asynchronous: the request is sent, and the analytics event is logged right away, whatever
     * the outcome. On success the status becomes MATCHING, a float view is shown and the toys are
     * reported. On failure a toast is shown and a DEFAULT MatchChangeEvent is posted, but the
     * session status itself is left as it was.
     */
    public void joinCoaster() {
        // Clears the unread counter left over from any earlier match before a new one can begin.
        messageHelper.pendingCount = 0;

        VibesConfigResBean coasterInfo = ixveNorSession.getCoasterInfo();

        NetCallback<Object> joinCoasterCallback =
                new NetCallback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        ixveNorSession.setCoasterStatus(CoastStatus.MATCHING);

                        AppManager.postStickyEvent(new IxveNorEvent.MatchChangeEvent(
                                ixveNorSession.getIxveNorStatus()));
                        AppManager.postStickyEvent(new IxveNorEvent.ShowCoasterFloatViewEvent());

                        ToyBindManager.Holder.instance.reportToys();
                    }

                    @Override
                    public void onFailure(NetException exception) {
                        logNetError("joinCoaster", exception);

                        ToastUtils.showShort(
                                f0_2.a(R.string.ixvenor_vibers_toast6));
                        AppManager.postStickyEvent(
                                new IxveNorEvent.MatchChangeEvent(CoastStatus.DEFAULT));
                    }
                };

        HashMap<String, Object> param = new HashMap<>();
        // Without a saved config the join still goes out, with an empty gender list and empty
        // greeting and block values.
        param.put("matchGenderList",
                coasterInfo != null ? coasterInfo.getMatchGenderList() : new ArrayList<>());
        param.put("greetingMessage", coasterInfo != null ? coasterInfo.getGreetingMessage() : "");
        param.put("blockContacts", coasterInfo != null ? coasterInfo.getBlockContacts() : "");

        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/join", param,
                joinCoasterCallback);

        // Addresses of the toys connected at this moment, attached to the analytics event only and
        // not to the join request.
        ArrayList<String> toyList = new ArrayList<>();

        java.util.Map<String, ToyProfile> connectedMap = WearData.getInstance().getToySession().getNowConnectedMap();

        for (ToyProfile toyProfile : connectedMap.values()) {
            toyList.add(toyProfile.getAddress());
        }

        HashMap logParam = android.support.v4.media.session.b.k("page", "setting matching", "button", "start matching");
        logParam.put("toy", toyList);
        // Logged as soon as the request is sent, before its result arrives.
        ActionLogger.LoggerHolder.instance.logEvent("Y0026", logParam);
    }

    /**
     * Reads the call id before resetSession, because resetSession nulls callInfo. The id is null
     * when there is no call.
     */
    public void stopCallWithMessage() {
        String callId = callInfo != null ? callInfo.getCallId() : null;
        // resetSession runs stopControl first, which only does anything while MATCHED. It then
        // clears playerId, toys and the session.
        resetSession();

        MultiToyStopDataBean stopDataBean = new MultiToyStopDataBean(1, 4);
        // Sends the same stop payload that stopControl puts in its end message, so the peer
        // handles both alike.
        ActivityCallManager.Holder.instance.stopCall(callId, com.blankj.utilcode.util.GsonUtils.toJson(stopDataBean), true);
    }

    /**
     * On success the status goes back to DEFAULT and result is notified. On failure only
     * result.onError runs and the status stays as it was. A null result is allowed.
     */
    public void leaveCoaster(RequestCallback result) {
        NetCallback<Object> callback =
                new NetCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ixveNorSession.setCoasterStatus(CoastStatus.DEFAULT);
                        AppManager.postStickyEvent(new IxveNorEvent.MatchChangeEvent(
                                ixveNorSession.getIxveNorStatus()));
                        if (result != null) {
                            result.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(NetException exception) {
                        logNetError("leaveCoaster", exception);
                        if (result != null) {
                            result.onError(exception);
                        }
                    }
                };

        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/leave", new HashMap<>(),
                callback);

        // Logged immediately, regardless of the response.
        ActionLogger.LoggerHolder.instance.logEvent("Y0027", new HashMap<>());
    }

    /**
     * MATCHING leaves the server queue. MATCHED, END or P_LEAVE stop the call locally. For any
     * other status nothing happens and result is never called.
     */
    public void stopOrLeave(RequestCallback result) {
        if (isMatching()) {
            leaveCoaster(result);
        } else if (isMatched() || isEnded() || (ixveNorSession.getIxveNorStatus() == CoastStatus.P_LEAVE)) {
            stopCallWithMessage();
        }
    }

    /**
     * Reports the outcome of a match to BirthdayValidator. roleId starts at 1 and becomes 2 when
     * the call's inviter equals the local id held in myUserId. The toy addresses come from the
     * player's entry when local is the inviter, and otherwise from the local entry.
     */
    public void reportMatchResult(int condition) {
        if (callInfo != null) {
            String myUserId = android.support.v4.media.b.b();

            int roleId = 1;
            if (callInfo.getInviter().equals(myUserId)) {
                roleId = 2;
            }

            ArrayList<String> toyList = new ArrayList<>();

            List<ToyCommonBindReqBean.UploadToy> uploadToyList = null;
            boolean isInviter = callInfo.getInviter().equals(myUserId);
            if (isInviter) {
                if (toysByUserId.get(playerId) != null) {
                    uploadToyList = toysByUserId.get(playerId).getToyList();
                }
            } else {
                if (toysByUserId.get(myUserId) != null) {
                    uploadToyList = toysByUserId.get(myUserId).getToyList();
                }
            }

            // A missing or empty toy list is reported as an empty address list, not as null.
            if (uploadToyList != null && !uploadToyList.isEmpty()) {
                for (ToyCommonBindReqBean.UploadToy item : uploadToyList) {
                    toyList.add(item.getAddress());
                }
            }

            // Conditions 0, 1 and 3 are always reported, while any other condition is reported
            // only for role 1. Condition 3 always carries a duration of 0. For example, with
            // startSeconds 120 and getHappyTime now 150, condition 1 reports 30.
            long timeout = 0;
            switch (condition) {
                case 0:
                case 1: // 断联
                case 3:
                    timeout = condition != 3 ? getHappyTime() - startSeconds : 0;

                    BirthdayValidator.reportMatchState(roleId, playerId, condition, timeout, toyList);
                    break;
                default: {
                    if (roleId == 1) {
                        timeout = condition != 3 ? getHappyTime() - startSeconds : 0;
                        BirthdayValidator.reportMatchState(roleId, playerId, condition, timeout, toyList);
                    }
                }
            }
        } else {
            // Without a call, only conditions 1 and 3 are reported, with role 2, a duration of 0
            // and no toys. playerId is cleared afterwards so a later report can't reuse it.
            if (condition == 1 || condition == 3) {
                BirthdayValidator.reportMatchState(2, playerId, condition, 0, new ArrayList<>());
                playerId = "";
            }
        }
    }

    /**
     * error must be non-null, because its message is read directly.
     */
    public final void logNetError(String tag, NetException error) {
        LogUtils.i(
                "CoasterControl",
                android.support.v4.media.b.j(" funName = ", tag, " error = ")
                        .append(error.getMessage())
                        .toString());
    }

    /**
     * Reports condition 3 first, then shows a toast chosen by the numeric error code, then fails
     * and clears the pending callback, so the callback fires at most once per start.
     */
    public final void handleStartChatError(NetException error) {
        reportMatchResult(3);

        int errCode = 0;
        try {
            // A code that isn't a number, such as an empty string, leaves errCode at 0, which hits
            // the default case and shows no toast.
            errCode = Integer.parseInt(error.code);
        } catch (Exception e) {
            LogUtils.d("CoasterControl", "translate err e = ", e);
        }

        // -3 shows one message, and 1, -2, 2 and 3 share another. For example, the "-3" built by
        // the invite countdown shows overall_save_toast4.
        switch (errCode) {
            case -3:
                ToastUtils.showShort(f0_2.a(R.string.overall_save_toast4));
                break;
            case 1:
                ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast3));
                break;
            case -2:
                ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast3));
                break;
            case 2:
                ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast3));
                break;
            case 3:
                ToastUtils.showShort(f0_2.a(R.string.ixvenor_vibers_toast3));
                break;
            default:
                break;
        }

        logNetError("startChat", error);

        if (pendingCallback != null) {
            pendingCallback.onError(error);
            pendingCallback = null;
        }
    }

    /**
     * Turns a call that has been accepted into a running match. It cancels the invite countdown
     * and marks the invite handled, then returns early, with the status unchanged, when the
     * session has no info for playerId. Otherwise it sets MATCHED, starts a per-second ticker,
     * builds the local control message, adds a welcome tip and opens the chat.
     */
    public final void startChatSession() {
        // Makes this controller the helper's listener before any message flow starts.
        messageHelper.listener = this;

        cancelTimeout();

        this.isHandlingInvite = true;

        IxveNorEnterInfoBean playerInfo = ixveNorSession.getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }

        ixveNorSession.setCoasterStatus(CoastStatus.MATCHED);
        AppManager.postStickyEvent(
                new IxveNorEvent.MatchChangeEvent(ixveNorSession.getIxveNorStatus()));

        // Disposes a ticker left from a previous match so that two tickers never run at once.
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }

        // Baseline for the duration that stopControl and reportMatchResult compute later.
        startSeconds = getHappyTime();

        // Ticks every second on the main thread into a VibesControlObserver bound to this
        // controller.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VibesControlObserver(this));

        // control message shown in the chat while the match is running
        int chatStatus = playerInfo.getUserInfo().getChatStatus();
        // Kept in messageHelper.controlMessage and marked not to be sent now, so stopControl can
        // later finish it with the duration and send it. The to id carries the IxveNor suffix, the
        // same id deleteChatConversation clears.
        messageHelper.controlMessage = IMManager.getInstance().dispatcher.createToyCtrlMsg(302, "", 0, 0);
        LogUtils.d("IxveNorMessageHelper",
                android.support.v4.media.c_2.l("  sendControlMessage  mBzzIMMessage = ").append(messageHelper.controlMessage).toString());
        messageHelper.controlMessage.setChatStatus(chatStatus);
        messageHelper.controlMessage.setTimestamp(System.currentTimeMillis());
        messageHelper.controlMessage.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        messageHelper.controlMessage.setFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        messageHelper.controlMessage.setSuffix("IxveNor");
        messageHelper.controlMessage.setToId(playerId + "IxveNor");
        messageHelper.controlMessage.setToNickname(messageHelper.ixveNorSession.getPlayerInfo(playerId).getUserInfo().getNickname());
        messageHelper.controlMessage.setToFaceUrl(messageHelper.ixveNorSession.getPlayerInfo(playerId).getUserInfo().getAvatar());
        messageHelper.controlMessage.setFromId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        messageHelper.controlMessage.setNoSend(true);

        // local welcome tip from the matched player
        BzzIMMessage welcomeMessage = IMManager.getInstance().dispatcher.createSysTipsMsg("", 202, null);
        // Built to appear as sent by the player (fromId is the player id plus suffix) to the local
        // user. It is marked not to be sent and does not update the conversation's last message.
        welcomeMessage.setTimestamp(System.currentTimeMillis());
        welcomeMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        welcomeMessage.setSuffix("IxveNor");
        welcomeMessage.setFromId(playerId + "IxveNor");
        welcomeMessage.setNoSend(true);
        welcomeMessage.setUpdateLastMessage(false);
        // Guards the nickname and avatar, since the helper's session may not hold this player.
        if (messageHelper.ixveNorSession.getPlayerInfo(playerId) != null) {
            welcomeMessage.setNickname(messageHelper.ixveNorSession.getPlayerInfo(playerId).getUserInfo().getNickname());
            welcomeMessage.setFaceUrl(messageHelper.ixveNorSession.getPlayerInfo(playerId).getUserInfo().getAvatar());
        }
        welcomeMessage.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        welcomeMessage.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        LogUtils.d("IxveNorMessageHelper", "  addWelcomeMessage  mBzzIMMessage = " + welcomeMessage);
        // Dispatched locally with a callback bound to the current helper.
        IMManager.getInstance().dispatcher.sendMessage(welcomeMessage, new WelcomeMessageCallback(messageHelper));

        // In the background the tip becomes a system notification, and the chat waits in
        // pendingUserInfo until onForeground. In the foreground the chat opens at once.
        if (!AppUtils.isAppForeground()) {
            NotificationHelper.getInstance().sendImNotification(welcomeMessage);
        }

        if (AppUtils.isAppForeground()) {
            openChatActivity(playerInfo.getUserInfo());
        } else {
            pendingUserInfo = playerInfo.getUserInfo();
        }

        // Posted in both cases, so the float view appears whether or not the chat opened.
        AppManager.postStickyEvent(new IxveNorEvent.ShowCoasterFloatViewEvent());
    }

    /**
     * Waits for the call that follows an accepted invite. Clearing isHandlingInvite lets
     * onCallStart and onCallAcceptOrReject proceed, and any earlier countdown is cancelled first.
     */
    public final void startInviteTimeout(String inviter) {
        isHandlingInvite = false;
        cancelTimeout();

        // The check runs before the decrement, so the ticks see 10, 9, down to 0, and the timeout
        // fires on the eleventh tick, about 11 seconds after the subscription.
        timeoutCountdown = 10;

        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                timeoutDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // On expiry it stops the call, marks the invite handled and
                                // disposes the ticker. The inviter then gets a start error with
                                // code -3. An invitee goes back into the matching queue instead.
                                if (timeoutCountdown == 0) {
                                    LogUtils.i("CoasterControl", " start time out , no rec accept or reject .");
                                    CallStopHelper.stopCall();

                                    isHandlingInvite = true;

                                    cancelTimeout();

                                    if (inviter.equals(
                                            WearData.getInstance()
                                                    .getUserSession()
                                                    .getUserInfoBean()
                                                    .getUserId())) {
                                        handleStartChatError(
                                                new NetException(
                                                        String.valueOf(-3),
                                                        f0_2.a(
                                                                R.string.overall_save_toast4)));
                                    } else {
                                        joinCoaster();
                                    }
                                }
                                // Also runs on the expiring tick, which takes the value to -1, but
                                // the disposal above stops any further ticks.
                                timeoutCountdown--;
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    /**
     * Moves the session to END and stops the per-second ticker. Because stopControl calls this, a
     * second stopControl sees the session not MATCHED and returns.
     */
    public final void markMatchEnded() {
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }

        ixveNorSession.setCoasterStatus(CoastStatus.END);

        AppManager.postStickyEvent(
                new IxveNorEvent.MatchChangeEvent(ixveNorSession.getIxveNorStatus()));
    }

    /**
     * Safe to call repeatedly: the field is nulled after disposal, so later calls do nothing.
     */
    public final void cancelTimeout() {
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * Forwards a local toy command to every player id in the session's player list as call data of
     * type "toy_command". It is dropped when ToyControlManager rejects the content or when there
     * is no call.
     */
    @Override
    public void onMessage(String action, String content) {
        if (!ToyControlManager.shouldAcceptCommand(content) || callInfo == null) {
            return;
        }

        SendDataToyCommandBean dataToyCommand = new SendDataToyCommandBean();
        dataToyCommand.setFromId(
                WearData.getInstance().getUserSession().getUserInfoBean().getUserId());

        Set<String> keys = ixveNorSession.getPlayerInfoList().keySet();
        dataToyCommand.setToIdList(new ArrayList<>(keys));

        dataToyCommand.setData(ChatToyUtils.parseCommand(action, content));

        ActivityCallManager.Holder.instance.sendActivityData(
                callInfo.getCallId(), "toy_command", com.blankj.utilcode.util.GsonUtils.toJson(dataToyCommand));
    }

    /**
     * Accepts only control data for the current call id, and acts only on the "end" type.
     */
    @Override
    public void onSendDataToyCtrl(SendDataToyCtrlBean toyCtrln) {
        if (callInfo == null || !TextUtils.equals(toyCtrln.getCallId(), callInfo.getCallId())) {
            return;
        }

        String type = toyCtrln.getType();
        switch (type) {
            case "end":
                MultiToyStopDataBean stopDataBean =
                        com.blankj.utilcode.util.GsonUtils.fromJson(toyCtrln.getData(), MultiToyStopDataBean.class);
                // Stops only while MATCHED and only for call action 4. stopControl sets END before
                // returning, so an end message that arrives later is ignored and the two sides
                // don't keep answering each other.
                if (isMatched() && stopDataBean.getCallAction() == 4) {
                    LogUtils.i("CoasterControl", "onSendDataToyCtrl 收到停止控制socket 消息 ， 调stopControl");
                    stopControl();
                }
                break;
        }
    }

    /**
     * Reports condition 0 while the status is still MATCHED, because stopControl sets END
     * afterwards.
     */
    @Override
    public void onStop() {
        LogUtils.i("CoasterControl", "  stopControl  ");
        reportMatchResult(0);
        stopControl();
    }

    /**
     * Runs only while MATCHED. It may add an ask-like prompt, sends an "end" control message to
     * the peer, sets END, clears the control time, releases toy control and completes the stored
     * control message. It needs playerId and callInfo, which is why resetSession calls it before
     * clearing them.
     */
    public final void stopControl() {
        if (!isMatched()) {
            LogUtils.i("CoasterControl", "  stopControl  Not Matched .");
            return;
        }

        // getLikeMessage returns null when the player sent no like, and askAddLike treats that as
        // a reason to prompt.
        askAddLike(getLikeMessage(playerId));

        LogUtils.i("CoasterControl", " sendStopControlData 发送停止控制消息");

        // Falls back to an empty call id when no call is stored.
        String callId = callInfo != null ? callInfo.getCallId() : "";

        MultiToyStopDataBean stopDataBean = new MultiToyStopDataBean(1, 4);

        SendDataToyCtrlBean toyCtrlBean = new SendDataToyCtrlBean();
        toyCtrlBean.setType("end");
        toyCtrlBean.setCallId(callId);
        toyCtrlBean.setData(com.blankj.utilcode.util.GsonUtils.toJson(stopDataBean));

        ActivityCallManager.Holder.instance.sendActivityData(
                callId, "toy_ctrl", com.blankj.utilcode.util.GsonUtils.toJson(toyCtrlBean));

        markMatchEnded();

        WearData.getInstance().getIMSession().setControlTime(0);

        AppManager.postStickyEvent(new MultiControlPanelEvent(2));

        ToyControlManager.getInstance().release();
        MultiToyController.getInstance().stopAuto();

        // finish the control message with the played duration
        int duration = getHappyTime() - startSeconds;
        LogUtils.d("IxveNorMessageHelper",
                android.support.v4.media.c_2.l(" sendEndControlMessage  mBzzIMMessage = ").append(messageHelper.controlMessage).toString());
        BzzIMMessage controlMessage = messageHelper.controlMessage;
        if (controlMessage != null) {
            controlMessage.getToyCtrlElem().setDuration(duration);
            // Sets an end type only when none was set before, so an end type already on the
            // message is kept.
            if (messageHelper.controlMessage.getToyCtrlElem().getEndType() == 0) {
                messageHelper.controlMessage.getToyCtrlElem().setEndType(1);
            }
            messageHelper.controlMessage.getToyCtrlElem().setCallAction(4);
            messageHelper.controlMessage.getToyCtrlElem().setEndUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            messageHelper.controlMessage.setTimestamp(System.currentTimeMillis());
            // The holder event is posted only when the dispatcher reports the send was accepted.
            if (IMManager.getInstance().dispatcher.sendMessage(messageHelper.controlMessage, new NoOpSendCallback(messageHelper))) {
                AppManager.postStickyEvent(new IMMessageHolder(messageHelper.controlMessage));
            }
            // Nulled whether or not the send was accepted, so a later stopControl can't finish the
            // same message twice.
            messageHelper.controlMessage = null;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new ControlEnabledEvent(true));
    }

    /**
     * Order matters: stopControl must run while playerId and callInfo still hold values, and the
     * fields are cleared only after it.
     */
    public final void resetSession() {
        stopControl();

        messageHelper = new IxveNorMessageHelper();

        playerId = "";
        startSeconds = 0;
        toysByUserId.clear();

        // Guards against WearData having returned no session when the field was set.
        if (ixveNorSession != null) {
            ixveNorSession.reset();
        }

        callInfo = null;
    }

    /**
     * The new config reaches the session only after the server accepts it, and result 2 also posts
     * a change event. On failure the old config stays and a toast is shown. info must be non-null,
     * since its fields are read directly.
     */
    public final void saveCoasterInfo(int result, VibesConfigResBean info) {
        NetCallback<Object> callback =
                new NetCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        ixveNorSession.setCoasterInfo(info);
                        if (result == 2) {
                            AppManager.postStickyEvent(
                                    new IxveNorEvent.CoasterInfoChangeEvent());
                        }
                    }

                    @Override
                    public void onFailure(NetException exception) {
                        logNetError("joinCoaster", exception);

                        ToastUtils.showShort(
                                f0_2.a(R.string.ixvenor_vibers_toast6));
                    }
                };


        HashMap<String, Object> params = new HashMap<>();
        params.put("matchGenderList", info.getMatchGenderList());
        params.put("greetingMessage", info.getGreetingMessage());
        params.put("blockContacts", info.getBlockContacts());

        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/save", params, callback);
    }

    /**
     * Returns without a request, and without any callback, while no coasters are loaded. Otherwise
     * it sends every coaster's user id and merges the returned statuses into the list.
     */
    public void queryCoasterStatus(RequestCallback callback) {
        if (coasters.isEmpty()) {
            return;
        }

        ArrayList<String> userIds = new ArrayList<>();
        for (VibesCoastersResBean item : coasters) {
            userIds.add(item.getUserId());
        }

        String[] array = userIds.toArray(new String[0]);

        NetCallback<Object> netCallback =
                new NetCallback<Object>() {
                    @Override
                    public void onFailure(NetException exception) {
                        RequestCallback result = null;
                        if (result != null) {
                            result.onError(exception);
                        }

                        logNetError("queryCoasterStatus", exception);
                        ToastUtils.showShort(exception.getMessage());
                    }

                    @Override
                    public void onSuccess(Object object) {
                        BaseResponse res = (BaseResponse) object;

                        // The data is used only when it is a non-empty list, and only then is a
                        // CoasterListEvent posted.
                        if (res != null && res.getData() != null && !((List<?>) res.getData()).isEmpty()) {
                            for (IxveNorStatusBean statusItem : (List<IxveNorStatusBean>) res.getData()) {
                                for (VibesCoastersResBean coaster : coasters) {
                                    // Only the first coaster with a matching user id is updated.
                                    // For example, with statuses for u1 and coasters u1 and u2,
                                    // only u1 changes and u2 keeps its old status.
                                    if (TextUtils.equals(statusItem.getUserId(), coaster.getUserId())) {
                                        coaster.setStatus(statusItem.getStatus());
                                        break;
                                    }
                                }
                            }

                            AppManager.postStickyEvent(new IxveNorEvent.CoasterListEvent(coasters));
                        }

                        RequestCallback result = null;
                        if (result != null) {
                            result.onSuccess(res);
                        }
                    }
                };

        HashMap<String, Object> param = new HashMap<>();
        param.put("userIds", array);

        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/user-status", param, netCallback);
    }

    /**
     * Builds a like message to toId. When toId has already sent a like, toId is added to the like
     * list before the local id, so the list ends with both ids. Earlier ask-like prompts are
     * refreshed to show the same list, and then the message is sent.
     */
    public void sendLike(String toId, MessageCallback<BzzIMMessage> callback) {
        BzzIMMessage message = IMManager.getInstance().dispatcher.createInteractiveLikeMsg(1, 2);
        if (messageHelper.pendingMessages.get(toId) != null) {
            message.getInteractiveLikeElem().addLike(toId);
        }
        if (!TextUtils.isEmpty(messageHelper.ixveNorSession.getPlayerIcon(toId))) {
            message.setToFaceUrl(messageHelper.ixveNorSession.getPlayerIcon(toId));
        }
        if (messageHelper.ixveNorSession.getPlayerInfo(toId) != null) {
            message.setToNickname(messageHelper.ixveNorSession.getPlayerInfo(toId).getUserInfo().getNickname());
        }
        message.setNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        message.setFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        message.setTimestamp(System.currentTimeMillis());
        message.setFromId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        message.setToId(toId);
        message.setSuffixWithToId("IxveNor");
        message.setUpdateLastMessage(false);
        String userId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
        message.getInteractiveLikeElem().addLike(userId);

        // keep the earlier ask-like messages in sync with the new like list
        List<BzzIMMessage> askLikeMessages = messageHelper.askLikeMessages;
        if (askLikeMessages != null && askLikeMessages.size() > 0) {
            for (BzzIMMessage askMessage : messageHelper.askLikeMessages) {
                askMessage.getInteractiveLikeElem().setLikeIdList(message.getInteractiveLikeElem().getLikeIdList());
                IMManager.getInstance().dispatcher.refreshMessage(askMessage);
            }
        }
        IMManager.getInstance().dispatcher.sendMessage(message, new MessageSendCallback(messageHelper, toId, message, null));

        HashMap<String, Object> param = new HashMap<>();
        param.put("page", "temporary chat");
        param.put("button", "like");
        param.put("oppo_user_id", toId);

        // Logged right after dispatch, whatever the send result.
        ActionLogger.LoggerHolder.instance.logEvent("Y0022", param);
    }

    /**
     * Returns the like received from toId, or null when none has been recorded.
     */
    public BzzIMMessage getLikeMessage(String toId) {
        return messageHelper.pendingMessages.get(toId);
    }

    /**
     * && binds tighter than ||, so a prompt is added when message is null, or when its like
     * element is non-null with a status other than 1 or 3. A message without a like element adds
     * no prompt. For example, status 2 prompts, while 1 or 3 does not.
     */
    public final void askAddLike(BzzIMMessage message) {
        if (message == null || message.getInteractiveLikeElem() != null && message.getInteractiveLikeElem().getStatus() != 3 &&
                message.getInteractiveLikeElem().getStatus() != 1) {
            // The prompt appears to come from the player to the local user, is marked not to be
            // sent, and doesn't update the last message. It is tracked so that sendLike can
            // refresh it later.
            String otherUserId = playerId;
            BzzIMMessage askMessage = IMManager.getInstance().dispatcher.createInteractiveLikeMsg(1, 1);
            if (!TextUtils.isEmpty(messageHelper.ixveNorSession.getPlayerIcon(otherUserId))) {
                askMessage.setFaceUrl(messageHelper.ixveNorSession.getPlayerIcon(otherUserId));
            }
            if (messageHelper.ixveNorSession.getPlayerInfo(otherUserId) != null) {
                askMessage.setNickname(messageHelper.ixveNorSession.getPlayerInfo(otherUserId).getUserInfo().getNickname());
            }
            askMessage.setTimestamp(System.currentTimeMillis());
            askMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            askMessage.setSuffix("IxveNor");
            askMessage.setFromId(otherUserId + "IxveNor");
            askMessage.setNoSend(true);
            askMessage.setUpdateLastMessage(false);
            LogUtils.d("IxveNorMessageHelper", "  askAddLikeMessage  mBzzIMMessage = " + askMessage);
            IMManager.getInstance().dispatcher.sendMessage(askMessage, new UnreadMessageCallback(messageHelper, otherUserId));
            if (!AppUtils.isAppForeground()) {
                NotificationHelper.getInstance().sendImNotification(askMessage);
            }
            // The list is created lazily, so a fresh helper has none until the first prompt.
            if (messageHelper.askLikeMessages == null) {
                messageHelper.askLikeMessages = new ArrayList<>();
            }
            messageHelper.askLikeMessages.add(askMessage);
        }
    }

    /**
     * Needs the player entry in the session's player list map. Without one it returns and posts
     * nothing.
     */
    public void resumeChat() {
        IxveNorEnterInfoBean enterInfo =
                ixveNorSession.getPlayerInfoList().get(playerId);
        if (enterInfo == null) {
            return;
        }

        openChatActivity(enterInfo.getUserInfo());

        org.greenrobot.eventbus.EventBus.getDefault().post(new ControlEnabledEvent(true));
    }

    /**
     * Returns null both when the player has no entry and when the entry's list is empty. Callers
     * treat null as the player having no toys.
     */
    public List<ToyCommonBindReqBean.UploadToy> getPlayerToys() {
        String otherUserId = playerId;
        LogUtils.d("CoasterControl", androidx.appcompat.view.a_2.g(" onCallChangeUserToys toysList =  mPlayerId = ", otherUserId));

        ToyCommonBindResBean toyInfo = toysByUserId.get(otherUserId);
        if (toyInfo == null || toyInfo.getToyList() == null || toyInfo.getToyList().isEmpty()) {
            return null;
        }

        return toyInfo.getToyList();
    }

    /**
     * Read from the app config on every call, so a duration depends on the config value both at
     * start and at the moment it is measured.
     */
    public final int getHappyTime() {
        return WearData.getInstance()
                .getAppSession()
                .getAppConfigBean()
                .getVibeParkHappyTime();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onIxveNorControlStateEvent(ControlStateEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }

        // Status 0 resumes the chat with the player, then resets the session: resetSession clears
        // playerId and the session, which resumeChat needs. Any other status is treated as a
        // start error, with the status as the code.
        if (event.state == 0) {
            resumeChat();

            resetSession();
        } else {
            handleStartChatError(new NetException(String.valueOf(event.state), ""));
        }
    }

    @Override
    public void onBackground(Activity activity) {
        // Logs only, with no change to session state.
        LogUtils.d("CoasterControl", android.support.v4.media.c_2.l(" onForeground ").append(activity.getLocalClassName()).toString());
    }

    @Override
    public void onForeground(Activity activity) {
        LogUtils.d("CoasterControl", android.support.v4.media.c_2.l(" onForeground ").append(activity.getLocalClassName()).toString());

        // Opens the chat held back while in the background. pendingUserInfo is cleared only by the
        // navigation callback in openChatActivity.
        if (pendingUserInfo != null) {
            openChatActivity(pendingUserInfo);
        }
    }

    /**
     * Two passes over each message. First, a like of type 1 with show type 2 in an element of type
     * 110 is stored as the pending like from its sender and handed to the helper. Second, while
     * MATCHED or END, messages to or from the player update the player's avatar and, unless that
     * chat is already open, the unread count.
     */
    @Override
    public void onRecvNewMessage(List<BzzIMMessage> messages, boolean isNewMessage) {
        for (BzzIMMessage message : messages) {
            LogUtils.i("ixveNor userId 当前的vibesPark userId是什么==========================：", message.getFromId());

            if (message.getElemType() == 110) {
                BzzIMInteractiveLikeElem interactiveElem = message.getInteractiveLikeElem();
                if (interactiveElem == null) {
                    continue;
                }

                if (interactiveElem.getType() == 1 && interactiveElem.getShowType() == 2) {
                    String otherUserId = messageHelper.getOtherUserId(message);
                    messageHelper.pendingMessages.put(otherUserId, message);
                    messageHelper.handleLike(message, otherUserId, false);
                }
            }

            if (isMatched() || isEnded()) {
                if (Objects.equals(message.getRealFromId(), playerId) || Objects.equals(message.getRealToId(), playerId)) {
                    // For a message sent by the local user, the peer's avatar is in the to fields,
                    // otherwise in the from fields.
                    String iconUrl = message.isSelf() ? message.getToFaceUrl() : message.getFaceUrl();
                    if (!Objects.equals(iconUrl, WearData.getInstance().getIxveNorSession().getPlayerIcon(playerId))) {
                        WearData.getInstance().getIxveNorSession().getPlayerInfo(playerId).getUserInfo().setAvatar(iconUrl);
                        AppManager.postStickyEvent(new IxveNorEvent.IconChangeEvent(playerId, iconUrl));
                    }

                    // When the top screen is ChatActivity already showing this player, the message
                    // is seen at once and is not counted as unread.
                    if (ActivityUtils.getTopActivity() instanceof ChatActivity && WearData.getInstance().getIMSession().getCurChatUIBean() != null
                            && WearData.getInstance().getIMSession().getCurChatUIBean().getUserId().equals(playerId)) {
                        continue;
                    }

                    // System tips of types 203 and 204 are left out of the unread count.
                    boolean isSystemTip = message.getSysTipsElem() != null &&
                            (message.getSysTipsElem().getType() == 203 || message.getSysTipsElem().getType() == 204);
                    if (!isSystemTip) {
                        messageHelper.pendingCount++;
                        AppManager.postStickyEvent(new IxveNorEvent.ChatUnReadEvent(playerId));
                    }
                }
            }
        }
    }

    /**
     * Clears sensitive-word tips for the player, or for the first message's sender when there is
     * no player, so the list must not be empty then.
     */
    @Override
    public void onRecvMessageModified(List<BzzIMMessage> messages) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l(" onRec MessageModify  msgList.size : ").append(messages.size()).toString());

        SensitiveWordManager sensitiveWordManager = SensitiveWordManager.getInstance();

        String userId = !TextUtils.isEmpty(playerId) ? playerId : messages.get(0).getRealFromId();

        sensitiveWordManager.clearSensitiveTips(userId);
    }

    /**
     * When no invite is awaited the call is stopped, and an invitee goes back into the queue.
     * Otherwise the call is stored and playerId is taken from the participants. An invitee fetches
     * the player's info from the server first, while the inviter starts the chat session at once.
     * The sensitive-tip flags for the player are then turned off.
     */
    @Override
    public void onCallStart(CallInfoBean callInfoBean, List<IntActivityInviteReqBean.UserInfo> userInfoList) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallStart inviter = ").append(callInfoBean.getInviter()).append(" callId ").append(callInfoBean.getCallId()).toString());

        String currentUserId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();

        if (isHandlingInvite) {
            CallStopHelper.stopCall();

            if (!currentUserId.equals(callInfoBean.getInviter())) {
                joinCoaster();
            }

            return;
        }

        callInfo = callInfoBean;

        String myUserId = android.support.v4.media.b.b();
        // playerId ends up as the last participant other than the local id. For example, with
        // participants [me, p], playerId is p, and pending likes are dropped for both.
        for (String participant : callInfoBean.getParticipating()) {
            if (!myUserId.equals(participant)) {
                playerId = participant;
            }

            messageHelper.pendingMessages.remove(participant);
        }

        // The invitee deletes any old conversation with the player, and InviterCallback receives
        // the user-info response for this call.
        if (!myUserId.equals(callInfoBean.getInviter())) {
            deleteChatConversation(playerId);

            String targetUserId = playerId;

            InviterCallback inviterCallback = new InviterCallback(this, callInfoBean);

            HashMap params = android.support.v4.media.session.b.j("otherUserId", targetUserId);

            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/user-info", params, inviterCallback);
        } else {
            // The inviter resolves the pending request with the call info before the session
            // starts.
            if (pendingCallback != null) {
                pendingCallback.onSuccess(callInfoBean);
                pendingCallback = null;
            }

            String inviterId = callInfoBean.getInviter();

            startChatSession();
        }

        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(true));

        SensitiveWordManager sensitiveWordManager = SensitiveWordManager.getInstance();
        // Empty when no other participant was found.
        String targetId = !TextUtils.isEmpty(playerId) ? playerId : "";

        DbMineManager.getInstance().setUserRelationShowSendSensitiveTips(targetId, false);
        DbMineManager.getInstance().setUserRelationShowReceiveSensitiveTips(targetId, false);
    }

    /**
     * Acts only when the first listed user is the inviter and the business type is
     * "default_accept". It then starts the 10-tick countdown, deletes the old conversation with
     * the inviter, and posts a runnable built from inviteInfo to the main handler after 500 ms.
     * Any other invite returns with no change.
     */
    @Override
    public void onCallInviteYou(IntActivityInviteYouResEvent inviteInfo, List<IntActivityInviteReqBean.UserInfo> userInfoList) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallInviteYou inviter = ").append(JsonUtil.toJSONString(inviteInfo)).toString());

        if (inviteInfo != null) {
            LogUtils.d("CoasterControl", " recInviteInfo ", JsonUtil.toJSONString(inviteInfo));

            if (inviteInfo.getUserInfoList() != null && inviteInfo.getUserInfoList().size() > 0) {
                IntActivityInviteReqBean.UserInfo firstUser = inviteInfo.getUserInfoList().get(0);

                if (firstUser != null && inviteInfo.getInviter().equals(firstUser.getUserId())) {
                    String inviterId = inviteInfo.getInviter();

                    if (!inviteInfo.getBusinessType().equals("default_accept")) {
                        return;
                    }

                    startInviteTimeout(inviterId);

                    String targetUserId = inviteInfo.getInviter();
                    deleteChatConversation(targetUserId);

                    androidx.core.widget.b runnable = new androidx.core.widget.b(inviteInfo, 10);
                    ThreadUtils.getMainHandler().postDelayed(runnable, 500L);
                }
            }
        } else {
            LogUtils.d("CoasterControl", " recInviteInfo IntActivityInviteYouResEvent = null");
        }
    }

    /**
     * Only posts StartIxveNorEvent(false) and logs. Status and session fields are left to the
     * other callbacks.
     */
    @Override
    public void onCallStop(CallInfoBean callInfoBean, String reason, String desc) {
        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(false));
        LogUtils.i(
                "CoasterControl",
                android.support.v4.media.c_2.l("  onCallStop callId = ")
                        .append(callInfoBean.getCallId())
                        .append(" party peoples =  ")
                        .append(callInfoBean.getParticipating().size())
                        .toString());
    }

    /**
     * An invitee goes back into the queue. Either side reports condition 3, which carries a
     * duration of 0.
     */
    @Override
    public void onCallError(CallInfoBean callInfoBean, String errorCode) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallError inviter = ").append(callInfoBean.getInviter()).append(" error ").append(errorCode).toString());

        String currentUserId = WearData.getInstance().getUserSession().getUserInfoBean().getUserId();
        if (!callInfoBean.getInviter().equals(currentUserId)) {
            joinCoaster();
        }

        AppManager.postStickyEvent(new IxveNorEvent.StartIxveNorEvent(false));
        reportMatchResult(3);
    }

    /**
     * A call with exactly 2 participants is left alone. Any other count, such as 1 after the peer
     * leaves, stores the new call info and ends a running match.
     */
    @Override
    public void onCallChangeCallInfo(CallInfoBean callInfoBean, String reason) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallChangeCallInfo callId = ").append(callInfoBean.getCallId()).append(" party peoples =  ").append(callInfoBean.getParticipating().size()).append("isDefault :").append((ixveNorSession.getIxveNorStatus() == CoastStatus.DEFAULT)).toString());

        int participantCount = callInfoBean.getParticipating().size();

        if (participantCount == 2) {
            return;
        }

        callInfo = callInfoBean;
        // Must run before stopControl, because stopControl sets END and isMatched would then be
        // false.
        if (isMatched()) {
            reportMatchResult(1);
        }

        if (isMatched() || isEnded()) {
            stopControl();

            // Overrides the END that stopControl just set, so a peer leaving ends in P_LEAVE.
            ixveNorSession.setCoasterStatus(CoastStatus.P_LEAVE);
        }

        AppManager.postStickyEvent(new IxveNorEvent.MatchChangeEvent(ixveNorSession.getIxveNorStatus()));
    }

    @Override
    public void onCallStopAll() {
        LogUtils.i("CoasterControl", "  onCallStopAll()");

        // Same teardown as a participant change, but without reporting a result.
        if (isMatched() || isEnded()) {
            stopControl();

            ixveNorSession.setCoasterStatus(CoastStatus.P_LEAVE);
        }

        AppManager.postStickyEvent(new IxveNorEvent.MatchChangeEvent(ixveNorSession.getIxveNorStatus()));
    }

    @Override
    public void onCallChangeUserToys(List<ToyCommonBindResBean> toysList, List<ToyCommonBindResBean> otherToysList) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallChangeUserToys toysList = ").append(JsonUtil.toJSONString(toysList)).toString());

        // The arguments are only logged, and the toy map is rebuilt from ToyBindManager instead.
        refreshToys();
    }

    /**
     * Stores only entries with a non-empty toy list and never removes any here, so an old entry
     * stays until resetSession. Both events are posted even when the list is empty.
     */
    public final void refreshToys() {
        List<ToyCommonBindResBean> toysList = ToyBindManager.Holder.instance.buildBindList();
        LogUtils.i("setToyAllFun", com.blankj.utilcode.util.GsonUtils.toJson(toysList), android.support.v4.media.b.b());

        if (toysList.size() > 0) {
            for (ToyCommonBindResBean toyInfo : toysList) {
                if (toyInfo.getToyList() != null && toyInfo.getToyList().size() > 0) {
                    toysByUserId.put(toyInfo.getUserId(), toyInfo);
                }
            }
        }

        AppManager.postStickyEvent(new ToyRefreshEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToyListEvent(toysList));
    }

    /**
     * Drops commands without data or with empty formatted values. With no player toys it posts one
     * ToySendEvent. Otherwise it posts one per toy that is not connected, and none while
     * fixedPanelHeight is true. For example, 3 toys with 1 connected post 2 events.
     */
    @Override
    public void onSendDataToyCommand(SendDataToyCommandBean command) {
        if (command.getData() == null || command.getData().getAll() == null) {
            return;
        }

        String formattedValues = ChatToyUtils.formatCommandValues(command.getData().getAll());
        if (TextUtils.isEmpty(formattedValues)) {
            return;
        }

        List<ToyCommonBindReqBean.UploadToy> toyList = getPlayerToys();
        if (toyList == null) {
            AppManager.postStickyEvent(new ToySendEvent(formattedValues));
        } else {
            for (ToyCommonBindReqBean.UploadToy toy : toyList) {
                if (toy.isConnected() || ChatBottomMultiFunctionView.fixedPanelHeight) {
                    continue;
                }

                AppManager.postStickyEvent(new ToySendEvent(formattedValues));
            }
        }
    }

    @Override
    public void onCallAcceptOrReject(IntActivityAcceptOrRejectResEvent event) {
        LogUtils.i("CoasterControl", android.support.v4.media.c_2.l("  onCallAcceptOrReject recId = ").append(JsonUtil.toJSONString(event)).toString());

        // When no invite is awaited the call is stopped. Otherwise result code 1 reports arrival
        // for that call.
        if (isHandlingInvite) {
            CallStopHelper.stopCall();
        } else if (event.getResCode() == 1) {
            ActivityCallManager.Holder.instance.reportArrival(event.getCallId());
        }
    }

    @Override
    public void onExit() {
        // Leaving through exit goes through the same full reset and call stop as
        // stopCallWithMessage.
        stopCallWithMessage();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLogout(LoginEvent.LogoutEvent event) {
        // Clears the pending likes on the current helper before resetSession replaces it.
        messageHelper.pendingMessages.clear();
        resetSession();
    }

    /**
     * Deletes the suffixed conversation with the user on a cached background thread. Success and
     * failure are only logged, and an empty id skips the task.
     */
    public final void deleteChatConversation(String targetUserId) {
        ConversationManager conversationManager = IMManager.getInstance().messageQueue;

        String conversationId = androidx.appcompat.view.a_2.g(targetUserId, "IxveNor");

        ActionCallback actionCallback =
                new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("CoasterControl",
                                android.support.v4.media.c_2.l(" deleteIxveNorChatConversation  toId = ").append(targetUserId).toString());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.i("CoasterControl",
                                " deleteIxveNorChatConversation error  code = " + code + "  desc " + (String) null);
                    }
                };

        if (!TextUtils.isEmpty(conversationId)) {
            ThreadUtils.executeByCached(new DeleteRealConversationTask(conversationManager, conversationId, true, actionCallback));
        }
    }

    /**
     * The chat type is set to 1 unless the chat status is 20 or 4. When ChatActivity is already on
     * top it is updated in place and pendingUserInfo stays set. Otherwise it navigates with a fade
     * and clears pendingUserInfo once the screen is reached.
     */
    public void openChatActivity(UserInfoBean userInfo) {
        LogUtils.i(com.blankj.utilcode.util.GsonUtils.toJson(userInfo));

        ChatMessageUiBean uiBean =
                new ChatMessageUiBean(
                        userInfo.getAvatar(),
                        userInfo.getUserId(),
                        userInfo.getNickname(),
                        userInfo.getChatStatus());

        if (userInfo.getChatStatus() != 20 && userInfo.getChatStatus() != 4) {
            uiBean.setChatType(1);
        }

        LogUtils.i(com.blankj.utilcode.util.GsonUtils.toJson(uiBean));

        if (ActivityUtils.getTopActivity() instanceof ChatActivity) {
            ((ChatActivity) ActivityUtils.getTopActivity()).setChatBean(uiBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("param_serializable", uiBean);

            Router.navigateBundle(
                    ActivityUtils.getTopActivity(),
                    "/message/ChatActivity",
                    bundle,
                    "",
                    new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            pendingUserInfo = null;
                        }
                    },
                    "fade_in");
        }
    }
}
