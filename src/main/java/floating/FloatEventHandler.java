/*
 * Turns EventBus events into floating-view beans and dismissals, on the main thread for every
 * handler except the exit-all one. Show events build a BzzFloatBean or InviteFloatBean with a tag,
 * priority, single flag, float type and end time, and every show path funnels into onShowFloat,
 * which may suppress the coaster float before calling FloatManager.showFloat. Removal events and
 * call-status updates dismiss floats by tag, or by tag and user id, based on the CallController
 * and MultiToyController singletons' states. onShowFloat is itself a subscriber, so a
 * BaseFloatBean posted to the bus is shown the same way.
 */
package floating;

import androidx.camera.core.w_2;

import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.bean.InviteFloatBean;
import com.cylalia.buzzee.appmessage.bean.MsgTopNoticeFloatBean;
import com.cylalia.buzzee.common.floatview.BaseFloatBean;
import com.cylalia.buzzee.common.floatview.BzzFloatBean;
import com.cylalia.buzzee.common.floatview.FloatManager;
import com.cylalia.buzzee.common.floatview.FloatType;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;

import app.call2.CallController;
import app.call2.ControlManager;
import app.call2.MultiToyController;

import app.callui.event.CallStatusEvent;
import event.ControlStateEvent;

import java.util.Objects;

import app.model.holder.MessageHolder;

import org.greenrobot.eventbus.ThreadMode;

public class FloatEventHandler {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecStatusChange(IxveNorEvent.MatchChangeEvent event){
        // Only the DEFAULT coaster status removes the coaster small float; any other status leaves
        // it in place.
        if (event.getStatus() == CommonEnum.CoastStatus.DEFAULT){
            FloatManager.INSTANCE.dismissByTag(FloatType.NORMAL, "IxveNorSmallFloatView");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCoasterFloat(IxveNorEvent.ShowCoasterFloatViewEvent controlFloatView){
        LogUtils.d("CoasterControl", " onRecShowIxveNorFloatView  ");
        // The coaster float uses the tag that onShowFloat checks against the open chat, so it is
        // skipped while chatting with the matched player.
        BzzFloatBean bzzFloatBean = new BzzFloatBean();
        bzzFloatBean.setTag("IxveNorSmallFloatView");
        bzzFloatBean.setPriority(1);
        bzzFloatBean.setSingle(true);
        onShowFloat(bzzFloatBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowControlFloatView(ControlFloatViewEvent.ShowControlFloatView view){
        LogUtils.d("FloatManager", " onRecShowControlFloatView  ");
        // Uses tag ControlFloatView, the tag that the RemoveControlFloatView and state-2
        // ControlStateEvent handlers dismiss.
        BzzFloatBean bzzFloatBean = new BzzFloatBean();
        bzzFloatBean.setTag("ControlFloatView");
        bzzFloatBean.setPriority(1);
        bzzFloatBean.setSingle(true);
        onShowFloat(bzzFloatBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowCallInvite(ControlFloatViewEvent.ShowCallInviteFloatEvent event){
        LogUtils.d("FloatManager", " 语音或视频邀请 onRecShowCallAudioFloatView  ");

        if (event == null) {
            return;
        }

        InviteFloatBean inviteFloatBean = new InviteFloatBean();
        inviteFloatBean.setCallInviteType(event.getCallInviteType());
        // Keyed by the caller's user id, which the call-status handler passes when dismissing this
        // notice once the call has ended or gone idle.
        inviteFloatBean.setId(event.getUserId());
        inviteFloatBean.setName(event.getNickName());
        inviteFloatBean.setAvatar(event.getAvatar());
        inviteFloatBean.setTag("ChatCallInviteNoticeView");
        inviteFloatBean.setSingle(false);
        inviteFloatBean.setFloatType(FloatType.APP_TOP_VERTICAL);
        inviteFloatBean.setEndTime(event.getEndTime());
        onShowFloat(inviteFloatBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAudioSmallFloatEvent(ControlFloatViewEvent.ShowAudioOrVideoInviteSmallFloatEvent event){
        CallController bzzIMEngine = CallController.getInstance();
        // Objects.equals tolerates a null business type: only exactly "call_video" picks the video
        // tag, and null or any other value picks the audio tag.
        String TAG = Objects.equals(event.getBusinessType(), "call_video") ? "ChatVideoSmallFloatView" : "ChatAudioFloatView";

        BzzFloatBean bzzFloatBean = new BzzFloatBean();
        bzzFloatBean.setTag(TAG);
        bzzFloatBean.setPriority(3);
        bzzFloatBean.setId(event.getId());
        // Single mirrors isCalling() at the moment the event is handled.
        bzzFloatBean.setSingle(bzzIMEngine.isCalling());
        onShowFloat(bzzFloatBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowControlInvite(ControlFloatViewEvent.ShowControlInviteFloatEvent event){
        // Here the null check comes before logging, because the log reads the user id.
        if (event == null) {
            return;
        }
        LogUtils.d("FloatManager", " 玩具控制邀请 - onRecShowControlInvite  " + "id = " + event.getUserId());

        InviteFloatBean inviteFloatBean = new InviteFloatBean();
        inviteFloatBean.setCallInviteType(event.getCallInviteType());
        inviteFloatBean.setId(event.getUserId());
        inviteFloatBean.setName(event.getNickName());
        inviteFloatBean.setAvatar(event.getAvatar());
        inviteFloatBean.setTag("ControlInviteNoticeView");
        inviteFloatBean.setSingle(false);
        inviteFloatBean.setId(event.getUserId());
        // APP_TOP_VERTICAL with tag ControlInviteNoticeView matches what the state-2
        // ControlStateEvent handler dismisses by user id.
        inviteFloatBean.setFloatType(FloatType.APP_TOP_VERTICAL);
        inviteFloatBean.setEndTime(event.getEndTime());
        onShowFloat(inviteFloatBean);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowControlInviteSmall(ControlFloatViewEvent.ShowRecControlInviteSmallFloatView event){
        LogUtils.d("FloatManager", " 玩具控制邀请 - ShowRecControlInviteSmallFloatView  ");

        if (event == null) {
            return;
        }

        InviteFloatBean inviteFloatBean = new InviteFloatBean();

        inviteFloatBean.setCallInviteType(event.getCallInviteType());
        inviteFloatBean.setId(event.getUserId());
        inviteFloatBean.setName(event.getNickName());
        inviteFloatBean.setAvatar(event.getAvatar());
        inviteFloatBean.setTag("ControlFloatView");
        inviteFloatBean.setId(event.getUserId());
        inviteFloatBean.setSingle(false);
        // NORMAL type and tag ControlFloatView make this the float that RemoveControlFloatView and
        // state-2 ControlStateEvent dismiss.
        inviteFloatBean.setFloatType(FloatType.NORMAL);
        inviteFloatBean.setEndTime(event.getEndTime());
        onShowFloat(inviteFloatBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecStatusChange(ControlFloatViewEvent.RemoveControlFloatView event){
        // No id is passed, so the dismissal is by tag alone within NORMAL floats.
        FloatManager.INSTANCE.dismissByTag(FloatType.NORMAL, "ControlFloatView");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFloat(BaseFloatBean baseFloatBean) {
        // Only the coaster float is filtered here; every other tag goes straight to FloatManager.
        if(baseFloatBean.getTag().equals("IxveNorSmallFloatView")){
            String matchUserId = ControlManager.getInstance().controlHelper.playerId;
            ChatMessageUiBean chatMessageUiBean = WearData.getInstance().getIMSession().getCurChatUIBean();
            // Example: if controlHelper.playerId is the user whose chat is open, the coaster float
            // is not shown; with no open chat it is shown.
            if (chatMessageUiBean != null && chatMessageUiBean.getUserId().equals(matchUserId)) {
                return;
            }
        }
        FloatManager.INSTANCE.showFloat(baseFloatBean, w_2.x);
    }

    /**
     * 多人语音时间更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiCallAudioTimeEvent(CallStatusEvent event) {
        CallController callController = CallController.getInstance();
        // Ended or idle: drop the invite notice for event.userId, then one small float, where
        // audioOnly or a non-video business type removes the audio float and "call_video" removes
        // the video float.
        if (callController.isEnded() || callController.isIdle()) {
            FloatManager.INSTANCE.dismissByTagAndId(FloatType.APP_TOP_VERTICAL, "ChatCallInviteNoticeView", event.userId);
            if (event.audioOnly) {
                FloatManager.INSTANCE.dismissByTagAndId(FloatType.NORMAL, "ChatAudioFloatView", event.userId);
            } else if (Objects.equals(callController.businessType, "call_video")) {
                FloatManager.INSTANCE.dismissByTagAndId(FloatType.NORMAL, "ChatVideoSmallFloatView", event.userId);
            } else {
                FloatManager.INSTANCE.dismissByTagAndId(FloatType.NORMAL, "ChatAudioFloatView", event.userId);
            }
        } else if (callController.isInviting() || callController.isConnecting() || callController.isCalling()) {
            String businessType = callController.businessType;
            if (event.audioOnly) {
                FloatManager.INSTANCE.dismissByTagAndId(FloatType.NORMAL, "ChatVideoSmallFloatView", event.userId);
                businessType = "call_voice";
            }
            // The user id for the new event comes from the IM session's chat call bean rather than
            // event.userId, and onShowAudioSmallFloatEvent is called directly, not through the
            // bus.
            String userId = WearData.getInstance().getIMSession().getChatCallUIBean().getUserId();
            onShowAudioSmallFloatEvent(new ControlFloatViewEvent.ShowAudioOrVideoInviteSmallFloatEvent(userId, businessType));
        }
    }

    /**
     * Without a threadMode this runs on the posting thread. Multi-toy state is wound down first,
     * then at most one call-state branch runs: inviting calls stopMultiToy(), connecting or
     * calling ends with type 2, and receiving declines the invitation.
     */
    @Subscribe
    public void onRecExitAllCallEvent(ControlFloatViewEvent.ExitAllCallEvent event){
        MultiToyController controller = MultiToyController.getInstance();
        if (controller.controlling) {
            controller.stopControlSession();
        } else if(controller.inviting) {
            controller.toggleInvite(false);
        }
        CallController callController = CallController.getInstance();
        if( callController.isInviting()){

            //邀请中
            callController.stopMultiToy();
        }else if( callController.isConnecting() || callController.isCalling()){
            //通话中

            callController.endCallWithType(2);
        }else if (callController.isReceiving()){
            //接收呼叫
            callController.replyToInvitation(false);
        }
    }

    /**
     * 收到邀请结束推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecMultiInviteEndEvent(ControlStateEvent event) {
        // Only state 2 (the invite ended) removes the control invite views; state 1 leaves them shown.
        if (event.state == 2) {
            // Both the top invite notice and the small control float for event.id are removed.
            FloatManager.INSTANCE.dismissByTagAndId(FloatType.APP_TOP_VERTICAL, "ControlInviteNoticeView", event.id);
            FloatManager.INSTANCE.dismissByTagAndId(FloatType.NORMAL, "ControlFloatView", event.id);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecNewMsg(MessageHolder messageHolder) {
        // While a message notice is showing, the new message is ignored and never passed to
        // FloatManager.
        if(FloatManager.INSTANCE.isFloatShowing("MessageTopNoticeFloatView")) {
            return;
        }
        MsgTopNoticeFloatBean baseFloatBean = new MsgTopNoticeFloatBean();
        baseFloatBean.setFloatType(FloatType.APP_TOP_OVERLAP);
        baseFloatBean.setSingle(false);
        baseFloatBean.setPriority(2);
        baseFloatBean.setTag("MessageTopNoticeFloatView");
        baseFloatBean.setId(messageHolder.message.getFromId());
        baseFloatBean.setMsg(messageHolder.message);
        // The end time is 3.4 s after the message is handled.
        baseFloatBean.setEndTime(System.currentTimeMillis() + 3400);
        onShowFloat(baseFloatBean);
    }

}
