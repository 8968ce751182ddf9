/*
 * Applies activity-call socket events to the calls tracked by CallIdTracker, then forwards the
 * results to the ActivityCallManager listeners as tasks on that manager's executor. It also
 * implements CallSettings, so the call library can switch heartbeat-related work on and off. The
 * shared state is bindCallIdList, which holds the call ids still waiting for a start event.
 * onCallStart acts only on listed ids, while start, stop, no-arrive and BindTimeoutRunnable check
 * the list or remove ids from it. Start and stop events restart the heartbeat after they update a
 * call's participants.
 */
package com.cylalia.buzzee.im.call;

import android.text.TextUtils;

import androidx.camera.core.e0_2;
import androidx.room.t_2;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.call.ClearCallStateTask;
import app.call.HeartbeatManager;
import app.call.OfflineEventMerger;
import app.call.ToyBindManager;
import app.call.adapter.CallSettings;
import app.call.events.CallAcceptOrRejectTask;
import app.call.events.CallErrorTask;
import app.call.events.CallEventManager;
import app.call.events.CallInviteYouTask;
import app.call.events.CallStartTask;
import app.common.CommonUtils;
import app.event.CallStateEvent;
import app.net.BaseResponseCallback;
import app.permission.AppManager;
import request.RequestCallback;
import app.socket.EventListener;
import app.socket.SocketDispatcher;
import app.im.PendingImMessage;
import app.thread.delay.DelayedRunnable;
import app.toy.ble.ToyBleSender;
import chat.ui.BirthdayValidator;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.CallStopInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityEndCallIdReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityReceiveInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityUpgradeCallReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityCallChangeResBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityNoArriveResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivitySendDataResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStartResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStopReceiveResEvent;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.utils.ThreadUtils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CallSocketIoEngine implements EventListener, CallSettings {
    /**
     * Starts as null. The lookups and removals in this class skip a null list, and
     * BindTimeoutRunnable reads it when its timer fires.
     */
    public List<String> bindCallIdList;

    /**
     * The single engine is created when this holder class is first used, and the private
     * constructor stops other instances from being made.
     */
    public static class CallSocketIoEngineHolder {
        public static final CallSocketIoEngine INSTANCE = new CallSocketIoEngine();
    }

    @Override // app.socket.EventListener
    public void onSocketConnected() {
    }

    private CallSocketIoEngine() {
    }

    /**
     * The value argument is not read. It starts fetching offline event pages from page 1 with an
     * empty list and the current time, then posts a sticky CallStateEvent(true).
     */
    @Override // app.call.adapter.CallSettings
    public void startHeartbeat(String value) {
        OfflineEventMerger offlineEventMerger = OfflineEventMerger.Holder.instance;
        offlineEventMerger.fetchOfflineEventPages(new ArrayList(), 1, System.currentTimeMillis());
        AppManager.postStickyEvent(new CallStateEvent(true));
    }

    /**
     * Stops the heartbeat manager first. It then queues a listener task only if listeners exist,
     * starts a new thread running ClearCallStateTask through a DelayedRunnable built with 500, and
     * posts the sticky CallStateEvent(false) last.
     */
    @Override // app.call.adapter.CallSettings
    public void stopHeartbeat(String value) {
        HeartbeatManager heartbeatManager = HeartbeatManager.Holder.instance;
        CallEventManager callEventManager = ActivityCallManager.Holder.instance;
        callEventManager.getLogger().info("stopHeartbeat");
        heartbeatManager.stopHeartbeat();
        if (callEventManager.hasListeners()) {
            callEventManager.getExecutor().execute(new androidx.core.app.a_2(callEventManager, 15));
        }
        ClearCallStateTask clearCallStateTask = new ClearCallStateTask(heartbeatManager);
        Map<Integer, Map<Integer, ExecutorService>> executors = ThreadUtils.executors;
        new Thread(new DelayedRunnable(500L, clearCallStateTask)).start();
        AppManager.postStickyEvent(new CallStateEvent(false));
    }

    /**
     * Sends the ids to the end-callId endpoint as one request. A null or empty list sends nothing.
     */
    public void endCallIds(List<String> list, RequestCallback requestCallback) {
        if (list != null && list.size() != 0) {
            IntActivityEndCallIdReqBean intActivityEndCallIdReqBean = new IntActivityEndCallIdReqBean();
            intActivityEndCallIdReqBean.setCallIds(list);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/int-act/end-callId", intActivityEndCallIdReqBean, new BaseResponseCallback(null));
        }
    }

    public boolean checkTestToastSwitch() {
        z_2.b().a.decodeBool("test_call_toast_switch", false);
        return false;
    }

    /**
     * Removes one occurrence of callId from the waiting list, so a BindTimeoutRunnable still
     * pending for that id finds nothing and raises no no-arrive. An absent id leaves the list
     * unchanged.
     */
    public void removeBindTimeout(String callId) {
        LogUtils.i("removeBindTimeOut___: " + this.bindCallIdList);
        List<String> list = this.bindCallIdList;
        if (list != null && list.size() > 0) {
            this.bindCallIdList.remove(callId);
            LogUtils.i("removeBindTimeOut___callId: " + callId + ", bindCallIdList: " + GsonUtils.toJson(this.bindCallIdList));
        }
    }

    /** A call this user stops no longer waits for its start. */
    public void onCallStopped(String callId) {
        removeBindTimeout(callId);
    }

    /** Logs the calls this user arrived at that still wait for their start. */
    public void updateArrivedState() {
        LogUtils.i("arrivedCallIds: " + GsonUtils.toJson(this.bindCallIdList));
    }

    /**
     * Stores the toy's address, and a JSON object with its address, symbol, version and connected
     * flag, as the last connected toy in the WearData toy session.
     */
    public void saveConnectedToy(String address, String symbol, int version, boolean connected) {
        ToyCommonBindReqBean.UploadToy uploadToy = new ToyCommonBindReqBean.UploadToy();
        uploadToy.setAddress(address);
        uploadToy.setSymbol(symbol);
        uploadToy.setVersion(version);
        uploadToy.setConnected(connected);
        String json = GsonUtils.toJson(uploadToy);
        LogUtils.d("BzzCallToyManager", json);
        WearData.getInstance().getToySession().setLastConnectToyMac(uploadToy.getAddress());
        WearData.getInstance().getToySession().setLastConnectToy(json);
    }

    public void onAcceptOrReject(IntActivityAcceptOrRejectResEvent intActivityAcceptOrRejectResEvent) {
        checkTestToastSwitch();
        LogUtils.d("socketIoIntActivityAcceptOrRejectTc", GsonUtils.toJson(intActivityAcceptOrRejectResEvent));
        if (intActivityAcceptOrRejectResEvent != null) {
            CallInfoBean findCallById = CallIdTracker.getInstance().findCallById(intActivityAcceptOrRejectResEvent.getCallId());
            // Sampled before the participant update, so that the later check can tell whether this
            // answer is what made the call started.
            boolean wasStarted = BirthdayValidator.isCallStarted(findCallById);
            // An answer with resCode 1 on a tracked call removes the answering user from the
            // participants and adds them again. Other codes, and untracked calls, leave
            // participants as they are.
            if (findCallById != null && intActivityAcceptOrRejectResEvent.getResCode() == 1) {
                findCallById.getParticipating().remove(intActivityAcceptOrRejectResEvent.getUserId());
                findCallById.getParticipating().add(intActivityAcceptOrRejectResEvent.getUserId());
            }
            CallEventManager callEventManager = ActivityCallManager.Holder.instance;
            // With no listeners the participant update still happens, but neither the
            // accept/reject task nor a start task is queued.
            if (callEventManager.hasListeners()) {
                callEventManager.getExecutor().execute(new CallAcceptOrRejectTask(callEventManager, intActivityAcceptOrRejectResEvent));
                // An answer that completes the pair (a heartbeat listed the inviter before it) starts the call, as a
                // heartbeat does: the start event finds the participants unchanged and raises none.
                if (!wasStarted && BirthdayValidator.isCallStarted(findCallById)) {
                    callEventManager.getExecutor().execute(new CallStartTask(callEventManager, findCallById, null));
                }
            }
        }
    }

    /**
     * A null event is only logged. Otherwise it acknowledges receipt before registering the call
     * with startCall. It then merges the invite's toys into ToyBindManager and queues a
     * CallInviteYouTask for listeners.
     */
    public void onInviteReceived(IntActivityInviteYouResEvent intActivityInviteYouResEvent) {
        checkTestToastSwitch();
        LogUtils.d("socketIoIntActivityInviteYouTc", GsonUtils.toJson(intActivityInviteYouResEvent));
        if (intActivityInviteYouResEvent != null) {
            String callId = intActivityInviteYouResEvent.getCallId();
            // The socket acknowledgement needs a call id. An empty id skips only this step, and
            // startCall still runs with it.
            if (!TextUtils.isEmpty(callId)) {
                IntActivityReceiveInviteReqBean intActivityReceiveInviteReqBean = new IntActivityReceiveInviteReqBean();
                intActivityReceiveInviteReqBean.setCallId(callId);
                Collection<PendingImMessage> pendingMessages = SocketDispatcher.pendingMessages;
                boolean sent = SocketDispatcher.InstanceHolder.instance.send(intActivityReceiveInviteReqBean);
                // The send result is only logged, and a failed acknowledgement does not stop the
                // rest of the handling.
                LogUtils.d("【c_socket】收到了邀请: " + GsonUtils.toJson(intActivityReceiveInviteReqBean), sent);
            }
            ActivityCallManager activityCallManager = ActivityCallManager.Holder.instance;
            activityCallManager.startCall(intActivityInviteYouResEvent.getCallId(), intActivityInviteYouResEvent.getBusinessType(), intActivityInviteYouResEvent.getInviter(), null);
            ToyBindManager.Holder.instance.mergeBindResults(intActivityInviteYouResEvent.getToys());
            List<IntActivityInviteReqBean.UserInfo> userInfoList = intActivityInviteYouResEvent.getUserInfoList();
            if (activityCallManager.hasListeners()) {
                activityCallManager.getExecutor().execute(new CallInviteYouTask(activityCallManager, intActivityInviteYouResEvent, userInfoList));
            }
        }
    }

    /**
     * BindTimeoutRunnable calls this with an event built from its call id. An error task with
     * reason "activity no arrive" is queued only for a tracked call with listeners. The id is
     * still removed from the waiting list, so another pending timeout for it does nothing.
     */
    public void onNoArrive(IntActivityNoArriveResEvent intActivityNoArriveResEvent) {
        checkTestToastSwitch();
        LogUtils.d("socketIoIntActivityNoArriveTc", GsonUtils.toJson(intActivityNoArriveResEvent));
        if (intActivityNoArriveResEvent != null) {
            CallEventManager callEventManager = ActivityCallManager.Holder.instance;
            CallInfoBean findCallById = CallIdTracker.getInstance().findCallById(intActivityNoArriveResEvent.getCallId());
            if (!(findCallById == null || !callEventManager.hasListeners())) {
                callEventManager.getExecutor().execute(new CallErrorTask(callEventManager, findCallById, "activity no arrive"));
            }
            removeBindTimeout(intActivityNoArriveResEvent.getCallId());
        }
    }

    /**
     * Branches on the event type. toy_ctrl data goes only to listeners. toy_command data goes to
     * listeners and is also passed to ToyBleSender, but only when the current session id is among
     * its recipients. Any other type is ignored.
     */
    public void onSendData(IntActivitySendDataResEvent intActivitySendDataResEvent) {
        LogUtils.d("socketIoIntActivitySendDataTc", GsonUtils.toJson(intActivitySendDataResEvent));
        if (intActivitySendDataResEvent != null) {
            String type = intActivitySendDataResEvent.getType();
            if (!type.equals("toy_ctrl")) {
                if (type.equals("toy_command")) {
                    SendDataToyCommandBean sendDataToyCommandBean = GsonUtils.fromJson(intActivitySendDataResEvent.getData(), SendDataToyCommandBean.class);
                    // Only commands addressed to the current user are forwarded to the toy
                    if (sendDataToyCommandBean != null && sendDataToyCommandBean.getToIdList() != null
                            && sendDataToyCommandBean.getToIdList().contains(ActivityCallManager.Holder.instance.sessionId)) {
                        CallEventManager callEventManager = ActivityCallManager.Holder.instance;
                        String callId = intActivitySendDataResEvent.getCallId();
                        // The listener task needs a non-empty call id and a listener, but the toy
                        // still receives the command when either is missing.
                        if (!CommonUtils.isNullOrEmpty(callId) && callEventManager.hasListeners()) {
                            callEventManager.getExecutor().execute(new e0_2(callEventManager, callId, sendDataToyCommandBean, 3));
                        }
                        // The second argument is passed as 0.
                        ToyBleSender.send(sendDataToyCommandBean.getData(), 0);
                    }
                }
            } else {
                SendDataToyCtrlBean sendDataToyCtrlBean = GsonUtils.fromJson(intActivitySendDataResEvent.getData(), SendDataToyCtrlBean.class);
                CallEventManager callEventManager = ActivityCallManager.Holder.instance;
                String callId = intActivitySendDataResEvent.getCallId();
                // A ctrl message is dropped if its call id is empty, its data does not parse or no
                // listener is registered.
                if (!CommonUtils.isNullOrEmpty(callId) && sendDataToyCtrlBean != null && callEventManager.hasListeners()) {
                    callEventManager.getExecutor().execute(new t_2(callEventManager, callId, sendDataToyCtrlBean, 3));
                }
            }
        }
    }

    public void onCallStart(IntActivityStartResEvent intActivityStartResEvent) {
        checkTestToastSwitch();
        LogUtils.d("socketIoIntActivityStartTc", GsonUtils.toJson(intActivityStartResEvent));
        if (intActivityStartResEvent != null) {
            String callId = intActivityStartResEvent.getCallId();
            List<String> list = this.bindCallIdList;
            boolean isBound = false;
            // Only a call id still in the waiting list is handled. A second start event for the
            // same id is ignored, because the first one removes it.
            if (list != null && list.size() > 0 && !TextUtils.isEmpty(callId)) {
                isBound = this.bindCallIdList.contains(callId);
            }
            if (isBound) {
                removeBindTimeout(intActivityStartResEvent.getCallId());
                // Once removed from the waiting list, an untracked call gets no toy merge,
                // participant update or heartbeat restart.
                CallInfoBean findCallById = CallIdTracker.getInstance().findCallById(intActivityStartResEvent.getCallId());
                if (findCallById != null) {
                    ToyBindManager.Holder.instance.mergeBindResults(intActivityStartResEvent.getToys());
                    // Nothing is announced unless the server's participants differ from the
                    // tracked ones.
                    if (BirthdayValidator.isParticipatingChanged(findCallById.getParticipating(), intActivityStartResEvent.getParticipating())) {
                        LogUtils.d("socketIoIntActivityStartTc___isChangeParticipating___callInfoBean.getParticipating(): " + findCallById.getParticipating() + ", info.getParticipating(): " + intActivityStartResEvent.getParticipating());
                        // isActiveCall is checked before and after the participant list is
                        // replaced. A call that changes from inactive to active raises a
                        // CallStartTask with the event's user info. A call that was already
                        // active, or is not active afterwards, is announced through
                        // notifyCallStart with reason call_stop.
                        boolean isActiveCall = BirthdayValidator.isActiveCall(findCallById);
                        findCallById.setParticipating(intActivityStartResEvent.getParticipating());
                        boolean isActiveCall2 = BirthdayValidator.isActiveCall(findCallById);
                        if (isActiveCall || !isActiveCall2) {
                            ActivityCallManager.Holder.instance.notifyCallStart(CollectionUtils.newArrayList(findCallById), "call_stop");
                        } else {
                            CallEventManager callEventManager = ActivityCallManager.Holder.instance;
                            List<IntActivityInviteReqBean.UserInfo> userInfoList = intActivityStartResEvent.getUserInfoList();
                            if (callEventManager.hasListeners()) {
                                callEventManager.getExecutor().execute(new CallStartTask(callEventManager, findCallById, userInfoList));
                            }
                        }
                    }
                    // Restarts for every tracked call that was waiting, whether or not its
                    // participants changed.
                    HeartbeatManager.Holder.instance.startHeartbeat();
                }
            }
        }
    }

    public void onStopReceive(IntActivityStopReceiveResEvent intActivityStopReceiveResEvent) {
        LogUtils.d("socketIoIntActivityStopReceiveTc", GsonUtils.toJson(intActivityStopReceiveResEvent));
        checkTestToastSwitch();
        // A null event or an empty or missing end-call list does nothing at all, and the heartbeat
        // is not restarted.
        if (!(intActivityStopReceiveResEvent == null || intActivityStopReceiveResEvent.getEndCallList() == null || intActivityStopReceiveResEvent.getEndCallList().size() <= 0)) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (IntActivityStopReceiveResEvent.EndCall endCall : intActivityStopReceiveResEvent.getEndCallList()) {
                // Removed even when the call is not tracked, so its bind timeout can no longer
                // fire.
                removeBindTimeout(endCall.getCallId());
                CallInfoBean findCallById = CallIdTracker.getInstance().findCallById(endCall.getCallId());
                if (findCallById != null) {
                    String callId = findCallById.getCallId();
                    // The slot decides which stop rule applies below.
                    int findSlotOfCall = CallIdTracker.getInstance().findSlotOfCall(callId);
                    // The call stops for this user when it ended by its inviter, too few participants remain, or the user left it
                    boolean shouldStop = false;
                    // In slot 1 the call stops only when the participant list is empty or no
                    // longer includes the current session. In any other slot it also stops when
                    // the ender is the inviter or fewer than two participants remain. Example:
                    // outside slot 1, with the user still present and the call not ended by the
                    // inviter, a list of one participant still stops it.
                    if (findSlotOfCall != 1 ? TextUtils.equals(findCallById.getInviter(), endCall.getEndId()) || BirthdayValidator.isEmptyParticipants(endCall.getParticipating()) || endCall.getParticipating().size() < 2 || !endCall.getParticipating().contains(ActivityCallManager.Holder.instance.sessionId) : BirthdayValidator.isEmptyParticipants(endCall.getParticipating()) || endCall.getParticipating().size() < 1 || !endCall.getParticipating().contains(ActivityCallManager.Holder.instance.sessionId)) {
                        shouldStop = true;
                    }
                    if (shouldStop) {
                        CallStopInfoBean callStopInfoBean = new CallStopInfoBean();
                        callStopInfoBean.setCallInfoBean(findCallById);
                        callStopInfoBean.setData(endCall.getData());
                        arrayList.add(callStopInfoBean);
                    } else if (BirthdayValidator.isParticipatingChanged(findCallById.getParticipating(), endCall.getParticipating())) {
                        LogUtils.d("socketIoIntActivityStopReceiveTc___isChangeParticipating___callInfoBean.getParticipating(): " + findCallById.getParticipating() + ", endCall.getParticipating(): " + endCall.getParticipating());
                        arrayList2.add(findCallById);
                        findCallById.setParticipating(endCall.getParticipating());
                    }
                }
            }
            LogUtils.i("socketIoIntActivityStopReceiveTc___stopList: " + arrayList + ", changeList: " + arrayList2);
            CallEventManager callEventManager = ActivityCallManager.Holder.instance;
            // Changed calls are announced before stopped ones, and the heartbeat restarts even
            // when both lists are empty.
            callEventManager.notifyCallStart(arrayList2, "call_stop");
            callEventManager.notifyCallStop(arrayList, "call_stop");
            HeartbeatManager.Holder.instance.startHeartbeat();
        }
    }

    public void onCallTypeChange(IntActivityCallChangeResBean intActivityCallChangeResBean) {
        LogUtils.d("socketIoIntActivitySwicthSucTc", GsonUtils.toJson(intActivityCallChangeResBean));
        if (intActivityCallChangeResBean != null) {
            // An untracked id is ignored. A tracked call gets the new business type and is
            // announced again with reason call_type_change.
            CallInfoBean findCallById = CallIdTracker.getInstance().findCallById(intActivityCallChangeResBean.getCallId());
            if (findCallById != null) {
                findCallById.setBusinessType(intActivityCallChangeResBean.getBusinessType());
                ActivityCallManager.Holder.instance.notifyCallStart(CollectionUtils.newArrayList(findCallById), "call_type_change");
            }
        }
    }

    public void onCallUpgrade(IntActivityUpgradeCallReqBean intActivityUpgradeCallReqBean) {
        LogUtils.d("socketIoIntActivityInviteAckTc", GsonUtils.toJson(intActivityUpgradeCallReqBean));
        // If either id is missing, or the old id is not tracked, the tracker is left unchanged and
        // no notification is sent.
        if (intActivityUpgradeCallReqBean != null) {
            CallIdTracker callIdTracker = CallIdTracker.getInstance();
            String oldCallId = intActivityUpgradeCallReqBean.getOldCallId();
            String newCallId = intActivityUpgradeCallReqBean.getNewCallId();
            CallInfoBean upgradedCall = null;
            // Re-register the tracked call under its new id
            if (!CommonUtils.isNullOrEmpty(oldCallId) && !CommonUtils.isNullOrEmpty(newCallId)) {
                CallInfoBean callInfoBean = callIdTracker.findCallById(oldCallId);
                if (callInfoBean != null) {
                    // The call is taken out before its id changes and added back afterwards, so
                    // the tracker holds it only under the new id.
                    callIdTracker.removeCall(callInfoBean);
                    callInfoBean.setCallId(newCallId);
                    callIdTracker.addCall(callInfoBean);
                    upgradedCall = callInfoBean;
                }
            }
            // Notifies only of a call upgraded here (the asker's own ack names a call it already re-keyed).
            if (upgradedCall != null) {
                ActivityCallManager.Holder.instance.notifyCallStart(CollectionUtils.newArrayList(upgradedCall), "call_type_change");
            }
        }
    }
}
