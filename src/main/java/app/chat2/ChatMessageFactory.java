/*
 * Builds call messages for the chat and saves the state of the current call. createCallMessage
 * reads a ChatCallUIBean and the user's own UserInfoBean and asks the IM dispatcher for a video or
 * voice call message. It then fills in the sender and receiver from those two sources, depending
 * on which side placed the call. saveCallInfo writes the peer, status and call id into a
 * ChatCallUIBean held by the IM session, and marks whether this side started the call.
 */
package app.chat2;

import android.text.TextUtils;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

public class ChatMessageFactory {

    /**
     * 生成通话消息
     *
     * @param isSendCall 是否由我发起通话
     */
    public static BzzIMMessage createCallMessage(boolean isSendCall, String action) {
        // The method returns null when either the call bean or the user's own info is missing. The
        // paired setter blocks below only swap which side is the sender and which is the receiver.
        ChatCallUIBean chatCallBean = androidx.appcompat.view.b.b();
        UserInfoBean mUserInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        BzzIMMessage bzzIMMessage = null;

        if (chatCallBean != null && mUserInfoBean != null) {
            // Only the exact action "call_video" yields a video call message. Any other value,
            // including null, falls through to a voice call.
            if (TextUtils.equals(action, "call_video")) {
                bzzIMMessage = IMManager.getInstance().dispatcher.createVideoCallMsg(0, 0, 0);
                bzzIMMessage.setChatStatus(chatCallBean.getChatStatus());
                bzzIMMessage.setTimestamp(System.currentTimeMillis());

                //我发起视频聊天
                if (isSendCall) {
                    bzzIMMessage.setNickname(mUserInfoBean.getNickname());
                    bzzIMMessage.setFaceUrl(mUserInfoBean.getAvatar());
                    bzzIMMessage.setFromId(mUserInfoBean.getUserId());

                    bzzIMMessage.setToNickname(chatCallBean.getNickname());
                    bzzIMMessage.setToFaceUrl(chatCallBean.getAvatar());
                    bzzIMMessage.setToId(chatCallBean.getUserId());
                }

                //收到对方的视频通话
                else {
                    bzzIMMessage.setNickname(chatCallBean.getNickname());
                    bzzIMMessage.setFaceUrl(chatCallBean.getAvatar());
                    bzzIMMessage.setFromId(chatCallBean.getUserId());

                    bzzIMMessage.setToNickname(mUserInfoBean.getNickname());
                    bzzIMMessage.setToFaceUrl(mUserInfoBean.getAvatar());
                    bzzIMMessage.setToId(mUserInfoBean.getUserId());
                }
            }

            else {
                bzzIMMessage = IMManager.getInstance().dispatcher.createVoiceCallMsg(0, 0, 0);
                bzzIMMessage.setChatStatus(chatCallBean.getChatStatus());
                bzzIMMessage.setTimestamp(System.currentTimeMillis());

                //我发起语音通话
                if (isSendCall) {
                    bzzIMMessage.setNickname(mUserInfoBean.getNickname());
                    bzzIMMessage.setFaceUrl(mUserInfoBean.getAvatar());
                    bzzIMMessage.setFromId(mUserInfoBean.getUserId());

                    bzzIMMessage.setToNickname(chatCallBean.getNickname());
                    bzzIMMessage.setToFaceUrl(chatCallBean.getAvatar());
                    bzzIMMessage.setToId(chatCallBean.getUserId());
                }

                //收到对方的语音通话
                else {
                    bzzIMMessage.setNickname(chatCallBean.getNickname());
                    bzzIMMessage.setFaceUrl(chatCallBean.getAvatar());
                    bzzIMMessage.setFromId(chatCallBean.getUserId());

                    bzzIMMessage.setToNickname(mUserInfoBean.getNickname());
                    bzzIMMessage.setToFaceUrl(mUserInfoBean.getAvatar());
                    bzzIMMessage.setToId(mUserInfoBean.getUserId());
                }
            }
        }

        return bzzIMMessage;
    }

    //保存通话的相关信息
    public static void saveCallInfo(IntActivityInviteReqBean.UserInfo userInfo, int connectState, String callId) {
        LogUtils.i(GsonUtils.toJson(userInfo), connectState);
        ChatCallUIBean chatCallBeanNew = null;
        // A new bean is built only when the session holds none. Otherwise the bean fetched in the
        // else branch is reused, and its peer fields, status and call id are overwritten.
        if (WearData.getInstance().getIMSession().getChatCallUIBean() == null) {
            chatCallBeanNew = new ChatCallUIBean();
        } else {
            chatCallBeanNew = androidx.appcompat.view.b.b();
        }
        chatCallBeanNew.setAvatar(userInfo.getAvatar());
        chatCallBeanNew.setUserId(userInfo.getUserId());
        chatCallBeanNew.setNickname(userInfo.getNickname());
        chatCallBeanNew.setChatStatus(userInfo.getChatStatus());
        chatCallBeanNew.setCallId(callId);

        // 1: 由我发起的通话
        if (1 == connectState) {
            chatCallBeanNew.setType(1);
            chatCallBeanNew.setSpeaker(true);
        } else {
            chatCallBeanNew.setType(0);
        }

        // The bean is stored back even when it was reused, so the session ends up holding the
        // updated values.
        WearData.getInstance().getIMSession().setChatCallUIBean(chatCallBeanNew);
    }
}
