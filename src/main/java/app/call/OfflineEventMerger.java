/*
 * Pulls the server's paged list of offline interactive-activity events and folds them per call id
 * into CallOfflineMergeEventBean summaries. fetchOfflineEventPages appends each page to the
 * caller's list and recurses with the next page number while more remain. It then hands the whole
 * list to mergeAndDistributeEvents, which also runs on a network error with whatever was gathered.
 * The merge keeps, per call, the highest event type, the latest timestamp and details parsed from
 * each event's JSON. It then either replays a recent invitation through the socket engine or
 * queues the call for resetEvents. Finally every merged call id goes to endCallIds and the
 * heartbeat restarts. All shared state is taken from ActivityCallManager's singleton.
 */
package app.call;

import com.cylalia.buzzee.bzz_call.bean.CallOfflineMergeEventBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.bzz_call.bean.request.CallOfflineCtrlEventReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityStopSendReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.CallOfflineCtrlEventResBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStartResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityStopReceiveResEvent;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.common.CommonUtils;
import events.CallEventBase;
import app.call.events.CallEventManager;
import request.RequestCallback;
import app.net.CallOfflineCtrlCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 拉取离线事件，并合并离线事件
 */
public class OfflineEventMerger extends CallEventBase {

    private OfflineEventMerger() {
    }

    /**
     * One shared instance, created when Holder is first accessed.
     */
    public static class Holder {
        public static final OfflineEventMerger instance = new OfflineEventMerger();
    }

    /**
     * 拉取离线事件
     */
    public final void fetchOfflineEventPages(final List<CallOfflineCtrlEventResBean.EventBean> eventList, final int pageNum, final long lastTimestamp) {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                CallOfflineCtrlEventResBean res = (CallOfflineCtrlEventResBean) data;
                ActivityCallManager.Holder.instance.getLogger().info("getOfflineEventList: " + (res != null && res.getList() != null ? res.getList().size(): res));
                // A null, list-less or empty page ends paging, and everything collected so far is
                // merged.
                if(res != null && res.getList() != null && res.getList().size() > 0) {
                    eventList.addAll(res.getList());
                    // The decision uses the page figures echoed by the server. For example, total
                    // 250 with pageSize 100: page 2 gives 250 > 200, so page 3 is fetched, and
                    // page 3 gives 250 > 300 false, so the merge runs.
                    if(res.getTotal() > res.getPageSize() * res.getPageNum()) {
                        // Returning here keeps the merge from running once per page; only the last
                        // page triggers it.
                        fetchOfflineEventPages(eventList, pageNum + 1, lastTimestamp);
                        return;
                    }
                }
                mergeAndDistributeEvents(eventList);
            }

            @Override
            public void onError(NetException e) {
                ActivityCallManager.Holder.instance.getLogger().info(e.toString());
                // An error on any page still merges the events from the earlier pages.
                mergeAndDistributeEvents(eventList);
            }
        };
        // A pageNum of 0 or less, or a non-positive timestamp, sends no request, and then the
        // callback never fires and no merge happens.
        if(pageNum > 0 && lastTimestamp > 0L) {
            CallOfflineCtrlEventReqBean reqBean = new CallOfflineCtrlEventReqBean();
            reqBean.setPageNum(pageNum);
            reqBean.setPageSize(100);
            reqBean.setEndTimestamp(lastTimestamp);
            // Pages of 100 events are requested up to the given end timestamp.
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/int-act/msg", reqBean, new CallOfflineCtrlCallback(requestCallback));
        }
    }

    /**
     * 合并离线事件
     */
    public void mergeAndDistributeEvents(List<CallOfflineCtrlEventResBean.EventBean> eventList) {
        ActivityCallManager.Holder.instance.getLogger().info("mergeEvent___事件合并处理： " + eventList.size());

        HashMap<String, CallOfflineMergeEventBean> mapEventByCallId = new HashMap<>();
        if (eventList.size() > 0) {
            // 倒序处理事件列表
            Collections.reverse(eventList);
            for (CallOfflineCtrlEventResBean.EventBean eventBean : eventList) {
                // Events without a call id are dropped entirely and never reach a summary.
                if (CommonUtils.isNullOrEmpty(eventBean.getCallId())) {
                    continue;
                }
                CallOfflineMergeEventBean callOfflineMergeEventBean;
                if (mapEventByCallId.containsKey(eventBean.getCallId())) {
                    callOfflineMergeEventBean = mapEventByCallId.get(eventBean.getCallId());
                } else {
                    callOfflineMergeEventBean = new CallOfflineMergeEventBean();
                }

                callOfflineMergeEventBean.setCallId(eventBean.getCallId());
                // The type and timestamp are running maxima, so the order of events does not
                // change them. Other fields are overwritten by whichever event is processed later.
                callOfflineMergeEventBean.setMaxEventType(Math.max(eventBean.getEventType(), callOfflineMergeEventBean.getMaxEventType()));
                callOfflineMergeEventBean.setLastEventTimestamp(Math.max(eventBean.getEventTimestamp(), callOfflineMergeEventBean.getLastEventTimestamp()));
                // Every event with a call id is stored in its summary, including those with no
                // data, so type checks such as isHasEventType still see it.
                callOfflineMergeEventBean.getEventList().add(eventBean);
                mapEventByCallId.put(eventBean.getCallId(), callOfflineMergeEventBean);

                // An empty payload still counts towards the type and timestamp maxima, but no
                // details are parsed from it.
                if(CommonUtils.isNullOrEmpty(eventBean.getEventData())) {
                    continue;
                }

                // Any parse failure, including a null stop-data bean inside the loops, is printed
                // and that event's remaining details are skipped. Fields set before the failure
                // stay set.
                try {
                    switch (eventBean.getEventType()) {
                        case 10: // 发送邀请
                            IntActivityInviteReqBean bean10 = ActivityCallManager.Holder.instance.getSerializer().fromJson(eventBean.getEventData(), IntActivityInviteReqBean.class);
                            if (bean10 != null) {
                                // For a sent invitation the inviter is the event's sender, taken
                                // from fromId rather than from the payload.
                                callOfflineMergeEventBean.setInviter(eventBean.getFromId());
                                callOfflineMergeEventBean.setInvitee(bean10.getInvitee());
                                callOfflineMergeEventBean.addBusinessType(bean10.getBusinessType());
                                callOfflineMergeEventBean.setUserInfoList(bean10.getUserInfoList());
                            }
                            break;
                        case 20: // 收到来电邀请
                            IntActivityInviteYouResEvent bean20 = ActivityCallManager.Holder.instance.getSerializer().fromJson(eventBean.getEventData(), IntActivityInviteYouResEvent.class);
                            if (bean20 != null) {
                                callOfflineMergeEventBean.setInviter(bean20.getInviter());
                                callOfflineMergeEventBean.addBusinessType(bean20.getBusinessType());
                                callOfflineMergeEventBean.setUserInfoList(bean20.getUserInfoList());
                            }
                            break;

                        case 60: // 开始互动活动
                            IntActivityStartResEvent bean60 = ActivityCallManager.Holder.instance.getSerializer().fromJson(eventBean.getEventData(), IntActivityStartResEvent.class);
                            if (bean60 != null) {
                                callOfflineMergeEventBean.setInviter(bean60.getInviter());
                                callOfflineMergeEventBean.setParticipating(bean60.getParticipating());
                                callOfflineMergeEventBean.addBusinessType(bean60.getBusinessType());
                                callOfflineMergeEventBean.setUserInfoList(bean60.getUserInfoList());
                            }
                            break;
                        case 200: // 发送结束
                            IntActivityStopSendReqBean bean200 = ActivityCallManager.Holder.instance.getSerializer().fromJson(eventBean.getEventData(), IntActivityStopSendReqBean.class);
                            // Only the entry whose call id equals this event's call id is used,
                            // and the loop stops at the first match.
                            if(bean200 != null && bean200.getCallList() != null && bean200.getCallList().size() > 0){
                                for (IntActivityStopSendReqBean.Call call : bean200.getCallList()) {
                                    if(CommonUtils.contentEquals(call.getCallId(), eventBean.getCallId())){
                                        MultiToyStopDataBean multiToyStopDataBean = ActivityCallManager.Holder.instance.getSerializer().fromJson(call.getData(), MultiToyStopDataBean.class);
                                        callOfflineMergeEventBean.setEndType(multiToyStopDataBean.getEndType());
                                        callOfflineMergeEventBean.setCallAction(multiToyStopDataBean.getCallAction());
                                        break;
                                    }
                                }
                            }
                            break;
                        case 210: // 接收结束
                            IntActivityStopReceiveResEvent bean210 = ActivityCallManager.Holder.instance.getSerializer().fromJson(eventBean.getEventData(), IntActivityStopReceiveResEvent.class);
                            if (bean210 != null && bean210.getEndCallList() != null && bean210.getEndCallList().size() > 0) {
                                for (IntActivityStopReceiveResEvent.EndCall endCall : bean210.getEndCallList()) {
                                    if (CommonUtils.contentEquals(endCall.getCallId(), eventBean.getCallId())) {
                                        callOfflineMergeEventBean.setEndId(endCall.getEndId());
                                        callOfflineMergeEventBean.setParticipating(endCall.getParticipating());
                                        MultiToyStopDataBean multiToyStopDataBean = ActivityCallManager.Holder.instance.getSerializer().fromJson(endCall.getData(), MultiToyStopDataBean.class);
                                        callOfflineMergeEventBean.setEndType(multiToyStopDataBean.getEndType());
                                        callOfflineMergeEventBean.setCallAction(multiToyStopDataBean.getCallAction());
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        ActivityCallManager.Holder.instance.getLogger().info("distributeEvent___事件分发处理： " + mapEventByCallId.size());
        // Calls that pass the filters below and meet a reset rule are collected here and then
        // handed over in one resetEvents call.
        List<CallOfflineMergeEventBean> eventToReset = new ArrayList<>();
        if(mapEventByCallId.size() > 0) {
            for (CallOfflineMergeEventBean callOfflineMergeEventBean : mapEventByCallId.values()) {
                CallEventManager callManager = ActivityCallManager.Holder.instance;
                callManager.getLogger().debug(new Object[]{"distributeEvent", callManager.getSerializer().toJson(callOfflineMergeEventBean), callOfflineMergeEventBean.getMaxEventType(), System.currentTimeMillis() - callOfflineMergeEventBean.getLastEventTimestamp(), CommonUtils.isNullOrEmpty(callOfflineMergeEventBean.getInviter()), CommonUtils.contentEquals(callOfflineMergeEventBean.getInviter(), callManager.sessionId)});

                // Calls without an inviter, or that this user started, are skipped, so only
                // incoming activity is restored or reset.
                if(CommonUtils.isNullOrEmpty(callOfflineMergeEventBean.getInviter()) || CommonUtils.contentEquals(callOfflineMergeEventBean.getInviter(), callManager.sessionId)){
                    continue;
                }

                String maybeCallId = callOfflineMergeEventBean.getCallId();
                int slot = -1;
                boolean isEmpty = CommonUtils.isNullOrEmpty(maybeCallId);
                if(!isEmpty){
                    slot = CallIdTracker.getInstance().findSlotOfCall(maybeCallId);
                }
                // Calls whose id has no slot (-1) or maps to slot 1 are skipped.
                if(isEmpty || slot == -1 || slot == 1){
                    continue;
                }
                // 离线邀请来电
                if (callOfflineMergeEventBean.getMaxEventType() == 20 && System.currentTimeMillis() - callOfflineMergeEventBean.getLastEventTimestamp() < 30000L) {
                    callManager.getLogger().info("inviteOfflineEvent___还原离线邀请: " + callOfflineMergeEventBean);
                    CallOfflineCtrlEventResBean.EventBean eventBeanByType = callOfflineMergeEventBean.getEventBeanByType(20);
                    if (eventBeanByType != null) {
                        boolean isEnable = CallIdTracker.getInstance().findCallBySlot(CallIdTracker.getInstance().findSlotOfCall(callOfflineMergeEventBean.getCallId())) == null;
                        callManager.getLogger().info("inviteOfflineEvent___收到邀请__isEnable: " + isEnable);
                        if (isEnable) {
                            try {
                                IntActivityInviteYouResEvent offlineEvent = callManager.getSerializer().fromJson(eventBeanByType.getEventData(), IntActivityInviteYouResEvent.class);
                                ((CallSocketIoEngine) callManager.helper).onInviteReceived(offlineEvent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    continue;
                }

                boolean isResetEvent = false;

                // 邀请、21 且已发送/接收结束：重置
                if (callOfflineMergeEventBean.isHasEventType(20)
                        && callOfflineMergeEventBean.isHasEventType(21)
                        && (callOfflineMergeEventBean.isHasEventType(200) || callOfflineMergeEventBean.isHasEventType(210))) {
                    // First reset rule: an invitation with type 21 that has also reached a
                    // send-end (200) or receive-end (210) event.
                    isResetEvent = true;
                }

                // 邀请、没有 21，且已结束或超过30s：重置邀请
                if(callOfflineMergeEventBean.isHasEventType(20) && !callOfflineMergeEventBean.isHasEventType(21)
                        && (callOfflineMergeEventBean.isHasEventType(200) || callOfflineMergeEventBean.isHasEventType(210) || System.currentTimeMillis() - callOfflineMergeEventBean.getLastEventTimestamp() > 30 * 1000)) {
                    // Second reset rule: an invitation without type 21 that either has ended or
                    // whose last event is more than 30000 ms old.
                    isResetEvent = true;
                }

                if (isResetEvent) {
                    callManager.getLogger().info("isResetEvent___加入还原: " + callOfflineMergeEventBean);
                    eventToReset.add(callOfflineMergeEventBean);
                }
            }
        }

        CallEventManager callManager = ActivityCallManager.Holder.instance;
        callManager.getLogger().info("resetEvent___eventList: " + eventToReset.size());
        // resetEvents is always called, even with an empty list.
        callManager.getOfflineMergeCallback().resetEvents(eventToReset);

        // 离线事件通知完成后，进行清理通话信息
        if(mapEventByCallId.size() > 0) {
            List<String> offlineEndCallIdList = new ArrayList<>();
            offlineEndCallIdList.addAll(mapEventByCallId.keySet());
            ((CallSocketIoEngine) callManager.helper).endCallIds(offlineEndCallIdList, null);
        }

        HeartbeatManager.Holder.instance.startHeartbeat();
    }
}
