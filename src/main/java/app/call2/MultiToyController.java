/*
 * Keeps one process-wide toy-control session with a chat partner and moves it through invite,
 * control and teardown. toggleInvite(true) fills the shared ChatControlUIBean from chatBean, opens
 * the control call and starts a countdown. startControl swaps that countdown for an elapsed-time
 * ticker, and stopControlState disposes every ticker and clears the flags. While controlling is
 * true, onMessage turns panel actions into toy commands sent over the call in slot 0. Views hear
 * of each change only through events posted with AppManager.postStickyEvent.
 */
package app.call2;

import android.text.TextUtils;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.chat.send.ToyControlManager;
import app.chat2.ChatToyUtils;
import app.permission.AppManager;
import event.ControlStateEvent;
import event.ControlTimeEvent;
import event.MultiControlPanelEvent;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyControlPanel;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * State of the chat's toy-control panel: the panel shown (kept across screens), the chat partner,
 * whether this side is inviting or controlling, and auto mode's ticker. Commands for the
 * "control_type_toy_multi" panel go to the partner over the control call (slot 0).
 */
public class MultiToyController implements ControlCallback {
    public static volatile MultiToyController instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from each building
     * one.
     */
    public static MultiToyController getInstance() {
        if (instance == null) {
            synchronized (MultiToyController.class) {
                if (instance == null) {
                    instance = new MultiToyController();
                }
            }
        }
        return instance;
    }

    /** Answers an invite that needs no asking ("default_accept"). */
    public interface AcceptListener {
        void onAccept(String acceptType);
    }

    public MultiToyControlPanel panel;
    public ChatMessageUiBean chatBean;
    /**
     * Gates onMessage, so commands go out only between startControl and stopControlState.
     */
    public boolean controlling;
    /**
     * Checked by the invite countdown, so once an invite is withdrawn or turned into control,
     * later ticks do not withdraw it again.
     */
    public boolean inviting;
    /**
     * Subscriptions of the three one-second tickers (auto mode, elapsed control time, invite
     * countdown). Each keeps ticking on the main thread until it is disposed.
     */
    public Disposable autoDisposable;
    public Disposable controlDisposable;
    public Disposable inviteDisposable;
    public String acceptType;
    public int callState;
    /**
     * Seconds of control so far. startFromCall seeds it with the match's elapsed seconds, so the
     * count goes on instead of restarting at zero.
     */
    public int controlTime;
    /**
     * Seconds left for the partner to answer. It is set to 30 and lowered on each tick.
     */
    public int inviteTime;
    /** The control call (slot 0) with the chat partner; it calls back startControl and stopAuto. */
    public CallControlManager callManager;
    /**
     * Marks this side as inviting, then opens the control call with the accept type it was given.
     */
    public AcceptListener listener = new AcceptListener() {
        @Override
        public void onAccept(String type) {
            inviting = true;
            callManager.startCall(type);
        }
    };

    public MultiToyController() {
        // The call manager keeps a back reference to this controller as callPanel, so the two live
        // as long as the singleton.
        callManager = new CallControlManager();
        callManager.callPanel = this;
    }

    public MultiToyControlPanel getPanel() {
        return panel;
    }

    public void setPanel(MultiToyControlPanel panel) {
        this.panel = panel;
    }

    public void stopAuto() {
        // Clears the field after disposing, so a second call finds null and does nothing.
        if (autoDisposable != null) {
            autoDisposable.dispose();
            autoDisposable = null;
        }
    }

    /** The partner accepted: control runs, its time counted each second on the panel. */
    public void startControl() {
        // inviting is cleared first, so a late countdown tick cannot withdraw the invite that has
        // just become control; the countdown is disposed next.
        inviting = false;
        controlling = true;
        if (inviteDisposable != null) {
            inviteDisposable.dispose();
        }
        // The bean is read once and captured by the ticker. The ticker keeps writing to that
        // object even if IMSession later holds another.
        final ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        if (bean != null) {
            bean.setInviteState(0);
        }
        // Each tick adds one second and posts it. With controlTime seeded at 65 by startFromCall,
        // the first tick stores and shows 66.
        controlDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    controlTime++;
                    if (bean != null) {
                        bean.setControlTime(controlTime);
                    }
                    AppManager.postStickyEvent(new ControlTimeEvent(ChatToyUtils.formatDuration(controlTime)));
                });
        AppManager.postStickyEvent(new MultiControlPanelEvent(1));
        AppManager.postStickyEvent(new ControlFloatViewEvent.ShowControlFloatView());
    }

    /** Shows (true) or ends (false) the invite state (sent or received) on the panel and the floating views. */
    public void showInviteView(boolean show) {
        inviting = show;
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        // The state is 1 when shown and 2 when hidden. It carries the partner's id, or null when
        // no control bean exists yet.
        AppManager.postStickyEvent(new ControlStateEvent(show ? 1 : 2, bean == null ? null : bean.getUserId()));
    }

    /** Ends the running control as this side's hang-up. */
    public void stopControlSession() {
        // Only asks the call manager to end the call; this method resets none of the controller's
        // own state.
        callManager.stopCall(0);
    }

    /** Invites the chat partner to toy control (true) or takes the invite back (false). */
    public void toggleInvite(boolean invite) {
        // bean is used without a null check on both branches, so a control bean must already be
        // set in IMSession before an invite is toggled.
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        if (invite) {
            // The invite goes to the user of the chat that shows the panel.
            bean.setUserId(chatBean.getUserId());
            bean.setNickname(chatBean.getNickname());
            bean.setAvatar(chatBean.getAvatar());
            bean.setChatStatus(chatBean.getChatStatus());
            // Invite state 1 with self true marks an invite sent by this side. startControl and
            // the withdraw branch set it back to 0.
            inviting = true;
            inviteTime = 30;
            bean.setSelf(true);
            bean.setInviteState(1);
            bean.setInviteTime(inviteTime);
            // The call opens with this controller's own target id, the same string getTargetId
            // returns.
            callManager.startCall("control_type_toy_multi");
            AppManager.postStickyEvent(new ControlFloatViewEvent.ShowControlFloatView());
            // The partner has 30 seconds to answer; then the invite is taken back.
            inviteDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        // Pre-decrement: from 30 the ticks store 29, 28 and so on down to 0. The
                        // tick that stores 0, thirty seconds after sending, withdraws the invite.
                        bean.setInviteTime(--inviteTime);
                        if (inviteTime <= 0 && inviting) {
                            toggleInvite(false);
                        }
                    });
        } else {
            inviting = false;
            bean.setInviteState(0);
            // Withdrawing ends the call through stopCallLocally. showInviteView(false) below then
            // hides the invite view.
            callManager.stopCallLocally();
        }
        // Runs on both branches, so the floating views always follow the invite flag.
        showInviteView(invite);
    }

    /** Carries a Vibes Park match on as control in the chat: the partner, elapsed seconds and their toys' functions. */
    public void startFromCall(CallInfoBean callInfo, UserInfoBean userInfo, boolean matched, int seconds, String toyAllFun) {
        // chatBean and the shared control bean are replaced with fresh ones built from the matched
        // user, so no state from an earlier chat carries over.
        chatBean = new ChatMessageUiBean(userInfo.getAvatar(), userInfo.getUserId(), userInfo.getNickname(), userInfo.getChatStatus());
        ChatControlUIBean bean = new ChatControlUIBean();
        bean.setUserId(userInfo.getUserId());
        bean.setAvatar(userInfo.getAvatar());
        bean.setNickname(userInfo.getNickname());
        bean.setChatStatus(userInfo.getChatStatus());
        // self is true only when the call's inviter is the signed-in user. With no call info, this
        // side counts as the invited one.
        bean.setSelf(callInfo != null && TextUtils.equals(callInfo.getInviter(), WearData.getInstance().getUserSession().getUserInfoBean().getUserId()));
        bean.setControlTime(seconds);
        bean.setToyAllFun(toyAllFun);
        // A toy counts as connected only when a non-empty function list came with the match.
        bean.setConnected(!TextUtils.isEmpty(toyAllFun));
        WearData.getInstance().getIMSession().setChatControlBean(bean);
        // The call id is set before buildControlMessage runs, and it is null when there is no call
        // info.
        callManager.callId = callInfo != null ? callInfo.getCallId() : null;
        callManager.buildControlMessage(bean.isSelf());
        // Seeded before startControl so the ticker continues from the elapsed seconds. Without a
        // match nothing ticks and controlling stays false.
        controlTime = seconds;
        if (matched) {
            startControl();
        }
    }

    public void stopControlState() {
        // Resets the tickers, flags and counters but leaves the control bean and chatBean as they
        // are. The disposed subscriptions stay in their fields until the next start replaces them.
        stopAuto();
        if (controlDisposable != null) {
            controlDisposable.dispose();
        }
        if (inviteDisposable != null) {
            inviteDisposable.dispose();
        }
        controlling = false;
        inviting = false;
        controlTime = 0;
        inviteTime = 0;
    }

    @Override
    public void onStop() {
        stopControlState();
    }

    @Override
    public void onExit() {
        stopControlState();
        // Unlike onStop, exit also forgets the partner. toggleInvite(true) reads chatBean, so it
        // must be set again before the next invite.
        chatBean = null;
    }

    /** Sends a panel command (functions, values) to the partner while controlling. */
    @Override
    public void onMessage(String action, String content) {
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        CallInfoBean callInfo = CallIdTracker.getInstance().findCallBySlot(0);
        // Nothing is sent unless control is running, a control bean and a call in slot 0 exist,
        // and ToyControlManager lets the content through.
        if (!controlling || bean == null || callInfo == null || !ToyControlManager.shouldAcceptCommand(content)) {
            return;
        }
        SendDataToyCommandBean command = new SendDataToyCommandBean();
        command.setFromId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        // The command goes from the signed-in user to the one partner in the control bean.
        ArrayList<String> toIds = new ArrayList<>();
        toIds.add(bean.getUserId());
        command.setToIdList(toIds);
        command.setData(ChatToyUtils.parseCommand(action, content));
        // Sent as JSON under the "toy_command" action on the slot-0 call.
        ActivityCallManager.Holder.instance.sendActivityData(callInfo.getCallId(), "toy_command", com.blankj.utilcode.util.GsonUtils.toJson(command));
    }

    @Override
    public String getTargetId() {
        return "control_type_toy_multi";
    }
}
