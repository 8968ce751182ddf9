package app.call2;

import android.text.TextUtils;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.chat.send.ToyControlManager;
import app.chat2.ChatToyUtils;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyControlPanel;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * State of the chat's toy-control panel: the panel shown (kept across screens), the chat partner,
 * whether this side is inviting or controlling, and auto mode's ticker. Commands for the
 * "control_type_toy_multi" panel go to the partner over the control call (slot 0).
 */
public class MultiToyController implements ControlCallback {
    public static volatile MultiToyController instance;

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
    public boolean controlling;
    public boolean inviting;
    /** True while the partner controls this side's toys. */
    public boolean isControlled;
    public Disposable autoDisposable;
    public String acceptType;
    public int callState;
    public int controlTime;
    public int inviteTime;
    public AcceptListener listener = new AcceptListener() {
        @Override
        public void onAccept(String type) {
            startControl();
        }
    };

    public MultiToyControlPanel getPanel() {
        return panel;
    }

    public void setPanel(MultiToyControlPanel panel) {
        this.panel = panel;
    }

    public void stopAuto() {
        if (autoDisposable != null) {
            autoDisposable.dispose();
            autoDisposable = null;
        }
    }

    public void startControl() {
        inviting = false;
        controlling = true;
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        if (bean != null) {
            bean.setInviteState(0);
        }
    }

    /** Carries a Vibes Park match on as control in the chat: the partner, elapsed seconds and their toys' functions. */
    public void startFromCall(CallInfoBean callInfo, UserInfoBean userInfo, boolean matched, int seconds, String toyAllFun) {
        chatBean = new ChatMessageUiBean(userInfo.getAvatar(), userInfo.getUserId(), userInfo.getNickname(), userInfo.getChatStatus());
        ChatControlUIBean bean = new ChatControlUIBean();
        bean.setUserId(userInfo.getUserId());
        bean.setAvatar(userInfo.getAvatar());
        bean.setNickname(userInfo.getNickname());
        bean.setChatStatus(userInfo.getChatStatus());
        bean.setSelf(callInfo != null && TextUtils.equals(callInfo.getInviter(), WearData.getInstance().getUserSession().getUserInfoBean().getUserId()));
        bean.setControlTime(seconds);
        bean.setToyAllFun(toyAllFun);
        bean.setConnected(!TextUtils.isEmpty(toyAllFun));
        WearData.getInstance().getIMSession().setChatControlBean(bean);
        controlTime = seconds;
        if (matched) {
            startControl();
        }
    }

    public void stopControlState() {
        stopAuto();
        controlling = false;
        inviting = false;
        isControlled = false;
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
        chatBean = null;
    }

    /** Sends a panel command (functions, values) to the partner while controlling. */
    @Override
    public void onMessage(String action, String content) {
        ChatControlUIBean bean = WearData.getInstance().getIMSession().getChatControlBean();
        CallInfoBean callInfo = CallIdTracker.getInstance().findCallBySlot(0);
        if (!controlling || bean == null || callInfo == null || !ToyControlManager.shouldAcceptCommand(content)) {
            return;
        }
        SendDataToyCommandBean command = new SendDataToyCommandBean();
        command.setFromId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        ArrayList<String> toIds = new ArrayList<>();
        toIds.add(bean.getUserId());
        command.setToIdList(toIds);
        command.setData(ChatToyUtils.parseCommand(action, content));
        ActivityCallManager.Holder.instance.sendActivityData(callInfo.getCallId(), "toy_command", com.blankj.utilcode.util.n_2.d(command));
    }

    @Override
    public String getTargetId() {
        return "control_type_toy_multi";
    }
}
