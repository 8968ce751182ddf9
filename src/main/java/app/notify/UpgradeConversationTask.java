/*
 * Runs 500 ms after the local mutual-like message is dispatched and asks the conversation manager,
 * on a cached background pool, to upgrade the IxveNor conversation with the other player. When the
 * upgrade succeeds and the helper's listener is set, the listener is treated as a CoasterControl
 * and the player is given chat status 20. If that player is the one currently in play, the live
 * call is either carried into a multi-toy session or stopped. A chat update event is then posted,
 * and the CoasterControl's match state is reset for the next match.
 */
package app.notify;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.coaster.event.IxveNorEvent;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import app.call.ActivityCallManager;
import app.call2.MultiToyController;
import callback.ResultCallback2;
import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.chat.send.UpgradeConversationRunnable;
import app.chat2.ChatToyUtils;
import app.chat3.ActionLogger;
import app.control.ResetControlTask;
import app.installations.CrashLogger;
import app.permission.AppManager;

import java.util.HashMap;

public class UpgradeConversationTask implements Runnable {
    public final BothAddLikeCallback callback;

    public UpgradeConversationTask(BothAddLikeCallback bothAddLikeCallback) {
        this.callback = bothAddLikeCallback;
    }

    @Override
    public void run() {
        ConversationManager conversationManager = IMManager.getInstance().messageQueue;
        // The conversation id is the other user's id with the same "IxveNor" suffix that
        // handleLike puts on the local message's sender id.
        String conversationId = this.callback.toId + "IxveNor";
        ResultCallback2<BzzIMConversation> upgradeCallback = new ResultCallback2<BzzIMConversation>() {
            @Override
            public void onSuccess(BzzIMConversation conversation) {
                LogUtils.d("IxveNorMessageHelper", " bothAddLikeMessage upgradeConversation onSuccess nickName :" + UpgradeConversationTask.this.callback.sentMessage.getNickname() + "  toId : " + UpgradeConversationTask.this.callback.toId);
                // Drops the pending entry for this player before the listener is checked, so it is
                // removed even when no listener is set.
                UpgradeConversationTask.this.callback.helper.pendingMessages.remove(UpgradeConversationTask.this.callback.toId);
                IxveNorMessageHelper.IxveNorListener ixveNorListener = UpgradeConversationTask.this.callback.helper.listener;
                if (ixveNorListener != null) {
                    String toId = UpgradeConversationTask.this.callback.toId;
                    CoasterControl coasterControl = (CoasterControl) ixveNorListener;
                    // Without session data for the player, nothing else happens: no analytics
                    // event and no status change.
                    if (coasterControl.ixveNorSession.getPlayerInfo(toId) == null) {
                        return;
                    }
                    HashMap eventParams = new HashMap();
                    eventParams.put("page", "temporary chat");
                    eventParams.put("oppo_user_id", toId);
                    ActionLogger.getInstance().logEvent("Y0024", eventParams);
                    final UserInfoBean userInfo = coasterControl.ixveNorSession.getPlayerInfo(toId).getUserInfo();
                    // Set before the ChatMessageUiBean below is built, so the posted event carries
                    // status 20.
                    userInfo.setChatStatus(20);
                    // Only the player currently being matched is moved into a regular chat
                    if (coasterControl.playerId.equals(toId)) {
                        boolean inControl = coasterControl.isMatched();
                        LogUtils.i("CoasterControl", " bothAddLikeMessage onSuccess isInControl :" + inControl);
                        // A matched call is upgraded and handed to MultiToyController along with
                        // getHappyTime() minus startSeconds, for example 95 - 30 = 65. An
                        // unmatched call is stopped with MultiToyStopDataBean(1, 4) instead.
                        if (inControl) {
                            try {
                                MultiToyController.getInstance().startFromCall(ActivityCallManager.Holder.instance.upgradeCall(1, 0), userInfo, coasterControl.isMatched(), coasterControl.getHappyTime() - coasterControl.startSeconds, ChatToyUtils.getToyFunctions(coasterControl.getPlayerToys()));
                                // ResetControlTask is scheduled only when startFromCall returns
                                // without throwing; an exception skips it and is logged and
                                // recorded instead.
                                ThreadUtils.getMainHandler().postDelayed(new ResetControlTask(), 500L);
                            } catch (Exception e) {
                                LogUtils.i(e);
                                CrashLogger.recordException2(e);
                            }
                        } else {
                            ActivityCallManager.Holder.instance.stopCall(coasterControl.callInfo != null ? coasterControl.callInfo.getCallId() : null, GsonUtils.toJson(new MultiToyStopDataBean(1, 4)), true);
                        }
                        // Runs while playerId still holds the player's id, which is cleared a few
                        // lines below.
                        SensitiveWordManager.getInstance().clearSensitiveTips(coasterControl.playerId);
                        final ChatMessageUiBean chatMessageUiBean = new ChatMessageUiBean(userInfo.getAvatar(), userInfo.getUserId(), userInfo.getNickname(), userInfo.getChatStatus());
                        AppManager.postStickyEvent(new IxveNorEvent.ChatUpdateEvent(chatMessageUiBean, true));
                        // These resets must come after the stopCall and clearSensitiveTips calls
                        // above, which read callInfo and playerId before they are cleared. The
                        // messageHelper is replaced with a fresh instance that reads the session
                        // anew.
                        coasterControl.markMatchEnded();
                        coasterControl.messageHelper = new IxveNorMessageHelper();
                        coasterControl.playerId = "";
                        coasterControl.startSeconds = 0;
                        coasterControl.toysByUserId.clear();
                        if (coasterControl.ixveNorSession != null) {
                            coasterControl.ixveNorSession.reset();
                        }
                        coasterControl.callInfo = null;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed upgrade is only logged; the pending entry and the CoasterControl state
                // are left unchanged.
                IxveNorMessageHelper.logError(UpgradeConversationTask.this.callback.helper, "upgradeConversation", new NetException(String.valueOf(code), msg));
            }
        };
        if (!TextUtils.isEmpty(conversationId)) {
            ThreadUtils.getCachedPool().execute(new UpgradeConversationRunnable(conversationManager, conversationId, upgradeCallback));
        }
    }
}
