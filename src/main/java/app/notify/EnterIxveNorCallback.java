/*
 * Handles the reply to entering an IxveNor session with targetUserId. A reply with data is stored
 * as player info and the toys are refreshed. The player's chat status then decides between
 * inviting the target into a call on slot 1 and accepting at once through MultiToyController.
 * Failures go to CoasterControl.handleStartChatError, and a null reply or null data does nothing.
 */
package app.notify;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.ArrayList;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.call2.MultiToyController;
import app.chat2.ChatToyUtils;
import network.NetCallback;

public class EnterIxveNorCallback extends NetCallback {

    public final CoasterControl owner;
    public final String targetUserId;

    public EnterIxveNorCallback(CoasterControl owner, String targetUserId) {
        this.owner = owner;
        this.targetUserId = targetUserId;
    }

    @Override
    public void onFailure(NetException error) {
        owner.handleStartChatError(error);
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse<IxveNorEnterInfoBean> response = (BaseResponse<IxveNorEnterInfoBean>) result;
        if (response != null && response.getData() != null) {
            IxveNorEnterInfoBean data = response.getData();
            owner.ixveNorSession.putPlayerInfo(data);
            owner.refreshToys();
            int status = data.getUserInfo().getChatStatus();
            // Any status except 4 and 20 starts an outgoing invite; those two instead reset the
            // coaster status to DEFAULT and accept locally.
            if (status != 4 && status != 20) {
                // The chat conversation with the target is removed before inviting.
                owner.deleteChatConversation(targetUserId);
                String inviteeId = targetUserId;
                UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
                // The single UserInfo entry describes the current user but carries the chat status
                // read from the reply's user info.
                ArrayList<IntActivityInviteReqBean.UserInfo> userInfos = new ArrayList<>();
                IntActivityInviteReqBean.UserInfo info = new IntActivityInviteReqBean.UserInfo();
                info.setUserId(userInfoBean.getUserId());
                info.setChatStatus(status);
                info.setNickname(userInfoBean.getNickname());
                info.setAvatar(userInfoBean.getAvatar());
                userInfos.add(info);
                //开始拨号
                AcceptInviteCallback acceptCallback = new AcceptInviteCallback(this);
                // Slot 1 is used both to look up the call id and as the first argument to
                // inviteParticipants. AcceptInviteCallback, wrapped by InitiateCallCallback, later
                // reaches this callback's owner.
                String callId = CallIdTracker.getInstance().getCallIdForSlot(1);
                ArrayList<String> inviteeIds = new ArrayList<>();
                inviteeIds.add(inviteeId);
                ActivityCallManager.Holder.instance.inviteParticipants(1, callId, "default_accept", inviteeIds, userInfos,
                        new InitiateCallCallback(inviteeId, acceptCallback, callId));
            } else {
                owner.ixveNorSession.setCoasterStatus(CommonEnum.CoastStatus.DEFAULT);
                MultiToyController controller = MultiToyController.getInstance();
                ChatToyUtils.setChatControlInfo(data.getUserInfo());
                // The self and IxveNor flags are set only when the IM session already holds a chat
                // control bean.
                if (WearData.getInstance().getIMSession().getChatControlBean() != null) {
                    WearData.getInstance().getIMSession().getChatControlBean().setSelf(true);
                    WearData.getInstance().getIMSession().getChatControlBean().setIxveNor(true);
                }
                // The accept type and callState 0 are set on the controller before its listener's
                // onAccept fires with the same type.
                controller.acceptType = "default_accept";
                controller.callState = 0;
                controller.listener.onAccept("default_accept");
            }
        }
    }
}
