/*
 * Drives the local side of an interactive activity call through SocketDispatcher: inviting
 * members, answering an invitation, sending event data, reporting arrival, moving a call to
 * another slot and stopping it. Each action builds a request bean and sends it. Invite and upgrade
 * send with an ack callback on the main thread, while the other actions return the boolean result
 * of the plain send. Local call state lives in the CallIdTracker singleton: startCall adds an
 * entry, stopCall removes one and prunes ToyBindManager's bound toys, and upgradeCall re-keys one.
 * The inherited helper is cast to CallSocketIoEngine, whose bindCallIdList holds the calls this
 * side has arrived at.
 */
package app.call;

import android.text.TextUtils;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityAcceptOrRejectReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityArriveReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivitySendDataReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityStopSendReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityUpgradeCallReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.im.call.BindTimeoutRunnable;
import com.cylalia.buzzee.im.call.BzzCallSocketIoCallEngine$3;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;
import com.cylalia.buzzee.im.call.InviteAckCallback;

import app.common.CommonUtils;
import app.thread.delay.DelayedRunnable;
import app.call.events.CallEventManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.call.listener.ActionListener;
import app.socket.SocketDispatcher;
import util.firebase.CallbackSwitchTask;

/**
 * Only reachable through Holder.instance, because the constructor is private, so every caller here
 * and in OfflineEventMerger shares one set of inherited fields (sessionId, sessionToken, helper).
 */
public class ActivityCallManager extends CallEventManager {
    private ActivityCallManager() {
    }

    /**
     * The JVM builds the instance when Holder is first accessed, and class initialisation makes
     * that happen once even across threads.
     */
    public static class Holder {
        public static final ActivityCallManager instance = new ActivityCallManager();
    }

    /**
     * 发起活动邀请（互动活动对应的 SDK 接口）
     * @param slot   API 链路的通道编号
     * @param type   本次通话的唯一标识 ID（SDK 自行生成）
     * @param businessType    业务类型
     * @param targetUserIds  被邀请成员的 sessionId 列表
     * @param userInfos  自己的基础信息
     * @param callback 发起结果（成功/失败）
     */
    public void inviteParticipants(int slot, String type,
                                   String businessType, List<String> targetUserIds,
                                   List<IntActivityInviteReqBean.UserInfo> userInfos,
                                   ActionListener<List<IntActivityInviteResBean.Data>> callback){
        // The slot must already be registered in CallIdTracker.slots. An unknown slot or an empty
        // invitee list returns without calling the callback, so the caller gets no result at all.
        // A null list would throw at size().
        if(!CallIdTracker.getInstance().slots.contains(slot)){
            return;
        }

        if(targetUserIds.size() == 0){
            return;
        }

        // The own sessionId among the invitees is the only case that reports an error through the
        // callback.
        if(targetUserIds.contains(sessionId)){
            callback.onError(-1, "can not initiate myself");
            return;
        }

        // Each invite gets a fresh ackId, and the caller-supplied type is used directly as the
        // call id on the wire and in the tracker.
        IntActivityInviteReqBean intActivityInviteReqBean = new IntActivityInviteReqBean();
        intActivityInviteReqBean.setAckId(BirthdayValidator.generateAckId());
        intActivityInviteReqBean.setCallId(type);
        intActivityInviteReqBean.setInvitee(targetUserIds);
        intActivityInviteReqBean.setBusinessType(businessType);
        intActivityInviteReqBean.setUserInfoList(userInfos);
        // The toy list is a snapshot of the currently bound toys taken at send time.
        intActivityInviteReqBean.setToyList(ToyBindManager.Holder.instance.buildUploadToys());
        intActivityInviteReqBean.setData(null);

        intActivityInviteReqBean.setPf(sessionToken);

        CallSocketIoEngine socketIoEngine = (CallSocketIoEngine) helper;
        LogUtils.d("socketIoIntActivityInviteAckTs", GsonUtils.toJson(intActivityInviteReqBean));
        // The request goes out with an argument of 10, and the reply is handled on the main thread
        // by InviteAckCallback. That callback holds both the engine and the caller's listener,
        // which is how the listener finally receives the invited data list.
        SocketDispatcher.InstanceHolder.instance.send(
                intActivityInviteReqBean
                , AndroidSchedulers.mainThread()
                , 10
                , new InviteAckCallback(socketIoEngine, callback));

        // The call is tracked locally right after sending, without waiting for the ack, with the
        // own sessionId as inviter, so heartbeat and slot lookups see it at once.
        startCall(intActivityInviteReqBean.getCallId(), businessType, sessionId, intActivityInviteReqBean.getInvitee());
    }

    /**
     * 处理邀请回报
     * @param type  活动的唯一标识 ID
     * @param data  附加信息
     * @param accept  应答码，0 表示拒绝，1 表示接受
     * @return 是否成功
     */
    public boolean respondToInvite(String type, String data, boolean accept){
        boolean sended;
        // An empty call id sends nothing and makes the method return false.
        if(!TextUtils.isEmpty(type)){
            IntActivityAcceptOrRejectReqBean acceptOrRejectReqBean = new IntActivityAcceptOrRejectReqBean();
            acceptOrRejectReqBean.setCallId(type);
            // accept true maps to resCode 1 and false to 0.
            acceptOrRejectReqBean.setResCode(accept ? 1 : 0);
            acceptOrRejectReqBean.setToyList(ToyBindManager.Holder.instance.buildUploadToys());
            acceptOrRejectReqBean.setData(null);
            sended = SocketDispatcher.InstanceHolder.instance.send(acceptOrRejectReqBean);
            LogUtils.d("【c_socket】接受/拒绝互控活动: " + GsonUtils.toJson(acceptOrRejectReqBean), sended);
        }else{
            sended = false;
        }
        // Accepting also reports arrival, which sends an arrive request and records the id in
        // bindCallIdList. Rejecting runs stopCall with false, so local state is cleaned up but no
        // stop request goes out.
        if(accept){
            ActivityCallManager.Holder.instance.reportArrival(type);
        }else{
            stopCall(type, null, false);
        }
        return sended;
    }

    /**
     * 活动数据发送
     * @param type  活动的唯一标识 ID
     * @param eventType 事件类型
     * @param eventData 事件具体内容
     * @return 是否成功
     */
    public boolean sendActivityData(String type, String eventType, String eventData){
        boolean data = false;
        // Sending needs a non-empty call id plus at least one of eventType or eventData. For
        // example, type "a", eventType "" and eventData "{}" is still sent, while two empty values
        // return false without sending.
        if(!TextUtils.isEmpty(type) && (!TextUtils.isEmpty(eventType) || !TextUtils.isEmpty(eventData))){
            IntActivitySendDataReqBean sendDataReqBean = new IntActivitySendDataReqBean();
            sendDataReqBean.setCallId(type);
            sendDataReqBean.setType(eventType);
            sendDataReqBean.setData(eventData);
            data = SocketDispatcher.InstanceHolder.instance.send(sendDataReqBean);
            LogUtils.d("【c_socket】发送数据: " + GsonUtils.toJson(sendDataReqBean), data);
        }
        return data;
    }

    /**
     * 主动离开互动（主动挂断）
     * @param type  活动的唯一标识 ID
     * @param data  附加信息
     * @param netOfflineEndCall 为 true 时发送结束请求
     */
    public void stopCall(String type, String data, boolean netOfflineEndCall){
        CallIdTracker callIdTracker = CallIdTracker.getInstance();
        // With a null or empty id the tracker is left alone, but toy pruning, the heartbeat
        // restart and the delayed task below still run.
        if(!CommonUtils.isNullOrEmpty(type)){
            callIdTracker.removeCallByKey(type);
            callIdTracker.setCallStatus(type, '0');
            callIdTracker.getStatusBits();
        }

        // 只保留仍在通话中的成员绑定的玩具
        ToyBindManager toyBindManager = ToyBindManager.Holder.instance;
        // A bound toy is kept only if its userId appears in the participating list of some call
        // still tracked. For example, with toys of users A and B and one remaining call whose
        // participants are [A], only A's toy survives. The inner break stops a toy from being
        // added twice.
        ArrayList<CallInfoBean> calls = CallIdTracker.getInstance().callInfos;
        if(calls != null && calls.size() > 0){
            List<ToyCommonBindResBean> bindToys = toyBindManager.bindResults;
            if(bindToys != null && bindToys.size() > 0){
                ArrayList<ToyCommonBindResBean> remainToys = new ArrayList<>();
                for (ToyCommonBindResBean toy : toyBindManager.bindResults) {
                    for (CallInfoBean callInfoBean : calls) {
                        if(callInfoBean.getParticipating().contains(toy.getUserId())){
                            remainToys.add(toy);
                            break;
                        }
                    }
                }
                toyBindManager.bindResults = remainToys;
            }
        }else{
            // With no calls left, bindResults becomes null rather than an empty list, so readers
            // of that field must handle null.
            toyBindManager.bindResults = null;
        }

        HeartbeatManager.Holder.instance.startHeartbeat();

        // Only when the flag is true is the engine told through onCallStopped and an
        // IntActivityStopSendReqBean carrying the id and data sent. With false, for example from a
        // rejected invitation, the server is not sent a stop request here.
        if(netOfflineEndCall){
            IntActivityStopSendReqBean.Call call = new IntActivityStopSendReqBean.Call();
            call.setCallId(type);
            call.setData(data);
            ArrayList<IntActivityStopSendReqBean.Call> callList = new ArrayList<>();
            callList.add(call);
            CallSocketIoEngine socketIoEngine = (CallSocketIoEngine) helper;
            if(callList.size() > 0){
                for (IntActivityStopSendReqBean.Call endCall : callList) {
                    socketIoEngine.onCallStopped(endCall.getCallId());
                }
                IntActivityStopSendReqBean stopSendReqBean = new IntActivityStopSendReqBean();
                stopSendReqBean.setCallList(callList);
                boolean sended = SocketDispatcher.InstanceHolder.instance.send(stopSendReqBean);
                LogUtils.d("【c_socket】通用 - 发送结束: " + GsonUtils.toJson(stopSendReqBean), sended);
            }
        }

        getLogger().info("stopCall______callId: " + type + ", isNetExit: " + netOfflineEndCall);

        // 500 ms later, on a new thread, the server is told this call id ended here (kind 11 of
        // CallbackSwitchTask: /dpg/cf/int-act/end-callId); the global heartbeat keeps running.
        new Thread(new DelayedRunnable(500L, new CallbackSwitchTask(this, type, 11))).start();
    }

    /**
     * 创建通话信息实例
     * @param type 通话ID
     * @param businessType 业务类型
     * @param uid 邀请人的uid
     * @param targetUserIds 被邀请成员的uid
     */
    public CallInfoBean startCall(String type, String businessType, String uid, List<String> targetUserIds) {
        // Builds the local CallInfoBean from the arguments, registers it in CallIdTracker and
        // restarts the heartbeat. Both the invite flow and other callers rely on the returned bean
        // being the tracked instance.
        getLogger().info("statCall" + "______" + "callId: " + type + ", businessType: " + businessType + ", inviter: " + uid + ", invitee: " + getSerializer().toJson(targetUserIds));
        CallInfoBean callInfoBean = new CallInfoBean();
        callInfoBean.setCallId(type);
        callInfoBean.setBusinessType(businessType);
        callInfoBean.setInviter(uid);
        callInfoBean.setInvitee(targetUserIds);
        CallIdTracker.getInstance().addCall(callInfoBean);

        HeartbeatManager.Holder.instance.startHeartbeat();
        return callInfoBean;
    }

    /**
     * 更新通话信息
     * @param oldSlot 老的通话通道
     * @param newSlot 新的通话通道
     */
    public CallInfoBean upgradeCall(int oldSlot, int newSlot) {
        // The old call id in the request comes from the call currently tracked on oldSlot, or is
        // null if none is.
        IntActivityUpgradeCallReqBean intActivityUpgradeCallReqBean = new IntActivityUpgradeCallReqBean();
        CallInfoBean upgradeFrom = CallIdTracker.getInstance().findCallBySlot(oldSlot);
        intActivityUpgradeCallReqBean.setOldCallId(upgradeFrom != null ? upgradeFrom.getCallId() : null);

        // up grade
        CallIdTracker callIdTracker = CallIdTracker.getInstance();
        // The same call on oldSlot is re-keyed. Its key prefix from extractCallKey is swapped for
        // newSlot's slotMask. For example, id "P1-xyz" with prefix "P1" and mask "P2" becomes
        // "P2-xyz". replaceFirst treats the prefix as a regular expression and replaces only its
        // first occurrence.
        CallInfoBean upgradeTo = callIdTracker.findCallBySlot(oldSlot);
        if(upgradeTo != null){
            String oldCallId = upgradeTo.getCallId();
            String oldPrefix = callIdTracker.extractCallKey(oldCallId);
            String newPrefix = callIdTracker.slotMask(newSlot);
            if(!CommonUtils.isNullOrEmpty(oldCallId) && !CommonUtils.isNullOrEmpty(oldPrefix) && !CommonUtils.isNullOrEmpty(newPrefix)){
                String newCallId = oldCallId.replaceFirst(oldPrefix, newPrefix);
                // The entry is removed while it still carries the old id and is added back after
                // the rename, so the tracker ends up holding it only under the new id.
                callIdTracker.removeCall(upgradeTo);
                upgradeTo.setCallId(newCallId);
                callIdTracker.addCall(upgradeTo);
            }else{
                // If the id, prefix or mask is empty, nothing is renamed, no request is sent and
                // null is returned.
                upgradeTo = null;
            }
        }
        if(upgradeTo != null){
            // The upgrade request is acked like an invite, with an argument of 10, on the main
            // thread and with no listener passed to the callback.
            intActivityUpgradeCallReqBean.setNewCallId(upgradeTo.getCallId());

            intActivityUpgradeCallReqBean.setAckId(BirthdayValidator.generateAckId());
            CallSocketIoEngine socketIoEngine = (CallSocketIoEngine) helper;
            LogUtils.d("socketIoIntActivityUpgradeCallAckTs", GsonUtils.toJson(intActivityUpgradeCallReqBean));
            SocketDispatcher.InstanceHolder.instance.send(
                    intActivityUpgradeCallReqBean
                    , AndroidSchedulers.mainThread()
                    , 10
                    , new BzzCallSocketIoCallEngine$3(socketIoEngine, null));
        }

        return upgradeTo;
    }

    /**
     * 上报到场
     */
    public boolean reportArrival(String callId) {
        CallSocketIoEngine socketIoEngine = (CallSocketIoEngine) helper;
        boolean result = false;
        // An empty id sends nothing, leaves bindCallIdList untouched and returns false.
        if(!TextUtils.isEmpty(callId)){
            IntActivityArriveReqBean arriveReqBean = new IntActivityArriveReqBean();
            arriveReqBean.setCallId(callId);
            result = SocketDispatcher.InstanceHolder.instance.send(arriveReqBean);
            // The engine's list is created on first use so that it can be appended to below.
            if(socketIoEngine.bindCallIdList == null){
                socketIoEngine.bindCallIdList = new ArrayList<>();
            }
            // Only after a successful send are earlier arrived ids with the same key prefix
            // dropped and the new id appended. For example, [K1-a, K2-b] plus K1-c gives [K2-b,
            // K1-c]. A BindTimeoutRunnable for this id is then scheduled on the main handler after
            // 15000 ms.
            if(result){
                // 移除同一通道下之前到场的通话
                List<String> arrivedCallIds = socketIoEngine.bindCallIdList;
                if(arrivedCallIds != null && arrivedCallIds.size() > 0){
                    String prefix = CallIdTracker.getInstance().extractCallKey(callId);
                    ArrayList<String> sameSlotCallIds = new ArrayList<>();
                    for (String arrivedCallId : socketIoEngine.bindCallIdList) {
                        if(arrivedCallId.startsWith(prefix)){
                            sameSlotCallIds.add(arrivedCallId);
                        }
                    }
                    if(sameSlotCallIds.size() > 0){
                        socketIoEngine.bindCallIdList.removeAll(sameSlotCallIds);
                    }
                }
                socketIoEngine.bindCallIdList.add(callId);
                ThreadUtils.getMainHandler().postDelayed(new BindTimeoutRunnable(socketIoEngine, callId), 15000L);
            }
            // The engine refreshes its arrived state even when the send failed.
            socketIoEngine.updateArrivedState();
            LogUtils.d("【c_socket】互控活动 我到活动现场啦: " + GsonUtils.toJson(arriveReqBean), result);
        }
        return result;
    }
}
