/*
 * Keeps a periodic heartbeat to the call socket server and reconciles local call state with each
 * reply. startHeartbeat picks a period from the tracked status bits, finds or creates a shared
 * pool, and schedules a HeartbeatTask on ThreadUtils.TIMER, while stopHeartbeat cancels that task
 * and clears the shared timing fields. sendHeartbeat builds a request from CallIdTracker and sends
 * it through SocketDispatcher. On success it compares each returned call's participants with the
 * tracked call and turns the result into start, change or stop notifications on
 * ActivityCallManager. currentIntervalSec stays 0 until startHeartbeat sets it, and sendHeartbeat
 * reads it for its timeout.
 */
package app.call;

import app.call.events.CallEventManager;
import app.call.events.CallStartTask;
import app.common.CommonUtils;
import app.socket.SocketDispatcher;
import app.call.listener.ActionListener;
import chat.ui.BirthdayValidator;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.CallStopInfoBean;
import com.cylalia.buzzee.bzz_call.bean.request.GlobalHeartbeatReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.GlobalHeartbeatResBean;
import com.cylalia.buzzee.bzz_call.utils.DelayedExecuteTask;
import com.cylalia.buzzee.bzz_call.utils.ScheduledExecuteTask;
import com.cylalia.buzzee.bzz_call.utils.ThreadTaskRunner;
import com.cylalia.buzzee.bzz_call.utils.ThreadUtils;
import com.cylalia.buzzee.im.call.BzzCallSocketIoCallEngine$4;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class HeartbeatManager {

    /**
     * Lazy holder: the JVM creates the single instance on first access to Holder and makes that
     * creation thread-safe.
     */
    public static class Holder {
        public final static HeartbeatManager instance = new HeartbeatManager();
    }

    public ThreadUtils.BackgroundTask timerTask;
    /**
     * Set by startHeartbeat to fastIntervalSec or normalIntervalSec; it is the timer period and,
     * capped at 10, the reply timeout.
     */
    public int currentIntervalSec = 0;
    public int normalIntervalSec = 15;
    public int fastIntervalSec = 5;
    /**
     * Set when the heartbeat starts and after each successful reply, and reset to 0 by
     * stopHeartbeat; failed replies leave it unchanged.
     */
    public long lastHeartbeatTime;

    public void sendHeartbeat(final String businessType) {
        final GlobalHeartbeatReqBean request = new GlobalHeartbeatReqBean();
        request.setUserStatus(CallIdTracker.getInstance().getStatusBits());
        request.setCallIds(CallIdTracker.getInstance().getCallIds());
        request.setBusinessType(businessType != null ? businessType : "");
        request.setAckId(BirthdayValidator.generateId());

        CallEventManager helper = ActivityCallManager.Holder.instance;
        // The reply timeout follows the period but never exceeds 10 seconds: 5 in fast mode gives
        // 5, and 15 in normal mode gives 10.
        int timeoutSec = Math.min(currentIntervalSec, 10);
        ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                List<GlobalHeartbeatResBean.Call> calls = (List<GlobalHeartbeatResBean.Call>) result;
                final CallEventManager helper = ActivityCallManager.Holder.instance;
                helper.getLogger().debug("timerTask___reportHeartbeat____onSuccess: " + helper.getSerializer().toJson(calls),
                        "reqBean: " + helper.getSerializer().toJson(request));
                // A null or empty call list skips reconciliation and notifications but still
                // refreshes lastHeartbeatTime below.
                if (calls != null && calls.size() > 0) {
                    List<CallStopInfoBean> stopCallList = new ArrayList<>();
                    List<CallInfoBean> changeCallList = new ArrayList<>();
                    for (GlobalHeartbeatResBean.Call call : calls) {
                        CallInfoBean callInfoBean = CallIdTracker.getInstance().findCallById(call.getCallId());
                        List oldParticipatingList = callInfoBean != null ? callInfoBean.getParticipating() : null;
                        boolean isCallParticipatingChange = BirthdayValidator.isParticipatingChanged(oldParticipatingList, call.getParticipating());
                        // Only calls known to CallIdTracker whose participant list differs from
                        // the tracked one are handled; unknown call ids are ignored.
                        if (isCallParticipatingChange && callInfoBean != null) {
                            final CallEventManager helper2 = ActivityCallManager.Holder.instance;
                            helper2.getLogger().info("reportHeartbeat___isChangeParticipating___callInfoBean.getParticipating(): " + callInfoBean.getParticipating()
                                    + ", call.getParticipating(): " + call.getParticipating());
                            // 通话中时，判断自己是否仍在参与者中且人数足够
                            boolean alreadyStart = BirthdayValidator.isCallStarted(callInfoBean);
                            String sessionId = helper2.sessionId;
                            List<String> participating = call.getParticipating();
                            boolean selfPresent = !CommonUtils.isNullOrEmpty(sessionId) && participating != null
                                    && participating.size() > 0 && participating.contains(sessionId);
                            // 槽位1只需一人，其余槽位至少两人
                            boolean lackParticipants = !(participating != null
                                    && participating.size() >= (CallIdTracker.getInstance().findSlotOfCall(call.getCallId()) != 1 ? 2 : 1));
                            // Slot 1 needs one participant and every other slot needs two, so a
                            // list holding only this session lacks participants in slot 3 but not
                            // in slot 1. A call that was already started and then lacks
                            // participants or no longer contains this session's id is queued for
                            // stopping.
                            if (alreadyStart && (lackParticipants || !selfPresent)) {
                                CallStopInfoBean stopCallInfo = new CallStopInfoBean();
                                stopCallInfo.setCallInfoBean(callInfoBean);
                                stopCallInfo.setData("");
                                stopCallList.add(stopCallInfo);
                            } else {
                                // Otherwise the tracked call takes the server's participant list,
                                // and isCallStarted is evaluated again to detect a move from not
                                // started to started.
                                callInfoBean.setParticipating(call.getParticipating());
                                boolean startNow = BirthdayValidator.isCallStarted(callInfoBean);
                                // On that move the call's bind timeout is removed and, only if
                                // listeners exist, a CallStartTask runs on the manager's executor;
                                // such calls are not added to changeCallList.
                                if(!alreadyStart && startNow) {
                                    ((CallSocketIoEngine) helper2.helper).removeBindTimeout(callInfoBean.getCallId());
                                    if (helper2.hasListeners()) {
                                        helper2.getExecutor().execute(new CallStartTask(helper2, callInfoBean, null));
                                    }
                                } else {
                                    // Calls that are still not started, or that were started and
                                    // remain valid, are reported as changes.
                                    changeCallList.add(callInfoBean);
                                }
                            }
                        }
                    }

                    if (stopCallList.size() > 0 || changeCallList.size() > 0) {
                        ActivityCallManager.Holder.instance.getLogger().error("timerTask___reportHeartbeat____onSuccess___stopCallList: " + stopCallList, "changeCallList: " + changeCallList);
                    }
                    // Whenever the reply had calls, both notifications are sent with the
                    // "heartbeat" source, even when the lists are empty; starts go out before
                    // stops.
                    ActivityCallManager.Holder.instance.notifyCallStart(changeCallList, "heartbeat");
                    ActivityCallManager.Holder.instance.notifyCallStop(stopCallList, "heartbeat");
                }
                lastHeartbeatTime = System.currentTimeMillis();
            }

            @Override
            public void onError(int code, String errorDesc) {
                final CallEventManager helper = ActivityCallManager.Holder.instance;
                // Errors are only logged: nothing here retries the heartbeat or touches
                // lastHeartbeatTime.
                helper.getLogger().debug("timerTask___reportHeartbeat____onError: code: " + code + ", desc: " + errorDesc, "reqBean: " + helper.getSerializer().toJson(request));
            }
        };
        CallSocketIoEngine engine = (CallSocketIoEngine) helper.helper;
        // The request goes out on the RxJava io scheduler with the computed timeout, and the reply
        // reaches the listener through the BzzCallSocketIoCallEngine$4 wrapper built from the
        // engine.
        SocketDispatcher.InstanceHolder.instance.send(request, Schedulers.io(), timeoutSec, new BzzCallSocketIoCallEngine$4(engine, listener));
    }

    public void startHeartbeat() {
        ActivityCallManager.Holder.instance.getLogger().info("startHeartbeat");
        // Stopping first cancels any current task and nulls timerTask, so a fresh HeartbeatTask is
        // always created below.
        stopHeartbeat();

        //心跳
        if (timerTask == null) {
            timerTask = new HeartbeatTask(this);
            timerTask.isFixedDelay = true;
        }
        lastHeartbeatTime = System.currentTimeMillis();
        // Any "1" in the status bits selects the fast period, 5 seconds by default; otherwise the
        // period is 15.
        currentIntervalSec = CallIdTracker.getInstance().getStatusBits().contains("1")
                ? fastIntervalSec
                : normalIntervalSec;

        final ThreadUtils.Task task = timerTask;
        final long initDelay = currentIntervalSec;
        final TimeUnit timeUnit = TimeUnit.SECONDS;

        // 获取或创建对应的线程池
        Map<Integer, Map<Integer, ExecutorService>> poolMap = ThreadUtils.POOL_MAP;
        ExecutorService service;
        // The pool map is shared through ThreadUtils, so lookup and creation happen under its lock
        // to keep one pool under keys -1 and 5; a missing inner map and a missing entry are both
        // filled in.
        synchronized (poolMap) {
            Map<Integer, ExecutorService> pools = poolMap.get(-1);
            if (pools == null) {
                Map<Integer, ExecutorService> newPools = new ConcurrentHashMap<>();
                service = ThreadUtils.PoolFactory.createPool(-1, 5);
                newPools.put(5, service);
                poolMap.put(-1, newPools);
            } else {
                service = pools.get(5);
                if (service == null) {
                    service = ThreadUtils.PoolFactory.createPool(-1, 5);
                    pools.put(5, service);
                }
            }
        }

        // 同一任务已在调度中则不重复调度
        Map<ThreadUtils.Task, ExecutorService> taskPoolMap = ThreadUtils.TASK_POOL_MAP;
        // Registering the task in TASK_POOL_MAP under its lock means a second start with the same
        // task object returns without scheduling it again.
        synchronized (taskPoolMap) {
            if (taskPoolMap.get(task) != null) {
                return;
            }
            taskPoolMap.put(task, service);
        }

        // A zero period runs the task once, 1 ms later. Otherwise the task is marked periodic,
        // first runs after 1 ms, then repeats every period, for example every 5000 ms in fast
        // mode. The fixed-delay flag set above selects schedule rather than scheduleAtFixedRate.
        if (initDelay == 0) {
            ThreadUtils.TIMER.schedule(new ScheduledExecuteTask(service, task), timeUnit.toMillis(1));
        } else {
            task.isPeriodic = true;
            if (task.isFixedDelay) {
                ThreadUtils.TIMER.schedule(new DelayedExecuteTask(service, task), timeUnit.toMillis(1), timeUnit.toMillis(initDelay));
            } else {
                ThreadUtils.TIMER.scheduleAtFixedRate(new DelayedExecuteTask(service, task), timeUnit.toMillis(1), timeUnit.toMillis(initDelay));
            }
        }
    }

    public final void stopHeartbeat() {
        ActivityCallManager.Holder.instance.getLogger().info("stopTimerTask");

        final ThreadUtils.Task task = timerTask;
        cancel:
        {
            // With no task, only the field resets at the end happen.
            if (task != null) {
                // The state check and the change to 4 share the state object's lock, so a task
                // whose state is already above 1 is left alone and the cancel steps are skipped.
                synchronized (task.state) {
                    if (task.state.get() > 1) {
                        break cancel;
                    }
                    task.state.set(4);
                }
                // After marking, the running thread, if any, is interrupted, and a
                // ThreadTaskRunner for the task is handed to the task's executor.
                if (task.runner != null) {
                    task.runner.interrupt();
                }
                task.getExecutor().execute(new ThreadTaskRunner(task));
            }
        }
        // The field and timestamp are cleared in every case, including when cancellation was
        // skipped.
        timerTask = null;
        lastHeartbeatTime = 0;
    }
}
