/*
 * Reacts to an incoming like message in an IxveNor session. For any status other than 3 it at most
 * raises a notification. For status 3 it builds a local system-tips message that appears to come
 * from the other player and dispatches it with a BothAddLikeCallback. It also posts a keep-session
 * request for that player, whose avatar and nickname come from the session captured when the
 * helper was created.
 */
package app.notify;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.IxveNorSession;

import app.chat.send.IMManager;
import network.NetCallback;
import app.notification.NotificationHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds and tracks the local messages shown when both players in a IxveNor session like each
 * other.
 */
public class IxveNorMessageHelper {
    public BzzIMMessage controlMessage;
    public List<BzzIMMessage> askLikeMessages;
    public int pendingCount;
    public IxveNorListener listener;
    /**
     * Read once when the helper is constructed, so each helper keeps the session object that was
     * current at that moment.
     */
    public final IxveNorSession ixveNorSession = WearData.getInstance().getIxveNorSession();
    /**
     * Keyed by the other player's id; UpgradeConversationTask removes that player's entry once the
     * conversation upgrade succeeds.
     */
    public final ConcurrentHashMap<String, BzzIMMessage> pendingMessages = new ConcurrentHashMap<>();

    public static void logError(IxveNorMessageHelper helper, String funName, NetException exception) {
        LogUtils.i("IxveNorMessageHelper", " funName = " + funName + " error = " + exception.getMessage());
    }

    public void handleLike(BzzIMMessage sentMessage, String oppoId, boolean selfLaunched) {
        // Status 3 is the only case that creates a local message; every other status returns
        // inside this branch.
        if (sentMessage.getInteractiveLikeElem().getStatus() != 3) {
            // A notification is sent only when AppUtils.isAppForeground() is false and the like was not sent by
            // this user.
            if (sentMessage.getInteractiveLikeElem().getStatus() != 2 && !AppUtils.isAppForeground() && !selfLaunched) {
                NotificationHelper.getInstance().sendImNotification(sentMessage);
                return;
            }
            return;
        }
        // Both sides liked each other: add a local, unsent message from the other player
        String otherUserId = getOtherUserId(sentMessage);
        // Created with type 203 and empty text; avatar and nickname are copied only when the
        // session has them, otherwise they stay as created.
        BzzIMMessage likeMessage = IMManager.getInstance().dispatcher.createSysTipsMsg("", 203, null);
        if (!TextUtils.isEmpty(this.ixveNorSession.getPlayerIcon(otherUserId))) {
            likeMessage.setFaceUrl(this.ixveNorSession.getPlayerIcon(otherUserId));
        }
        if (this.ixveNorSession.getPlayerInfo(otherUserId) != null && this.ixveNorSession.getPlayerInfo(otherUserId).getUserInfo() != null) {
            likeMessage.setNickname(this.ixveNorSession.getPlayerInfo(otherUserId).getUserInfo().getNickname());
        }
        likeMessage.setTimestamp(System.currentTimeMillis());
        likeMessage.setToId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        likeMessage.setSuffix("IxveNor");
        // The sender id carries the suffix so the message lands in the IxveNor conversation that
        // UpgradeConversationTask later upgrades.
        likeMessage.setFromId(otherUserId + "IxveNor");
        likeMessage.setNoSend(true);
        likeMessage.setUpdateLastMessage(true);
        LogUtils.d("IxveNorMessageHelper", " bothAddLikeMessage nickName :" + likeMessage.getNickname());
        IMManager.getInstance().dispatcher.sendMessage(likeMessage, new BothAddLikeCallback(this, likeMessage, otherUserId, oppoId, selfLaunched));
        HashMap<String, String> params = new HashMap<>();
        params.put("toId", otherUserId);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/coaster/keep-session", (Object) params, (NetCallback) new SaveChatMessageCallback(this));
    }

    public String getOtherUserId(BzzIMMessage message) {
        String otherId = "";
        // Every id in the like list that differs from the signed-in user's id overwrites the
        // result, so with several other ids the last one wins and with none the result stays
        // empty. Example: own id u1, suffix S, list [u1, u2S] gives u2; String.replace removes
        // every occurrence of the suffix, not only a trailing one.
        for (String likeId : message.getInteractiveLikeElem().getLikeIdList()) {
            if (!TextUtils.equals(likeId, WearData.getInstance().getUserSession().getUserInfoBean().getUserId())) {
                String suffix = message.getSuffix();
                otherId = !TextUtils.isEmpty(suffix) ? likeId.replace(suffix, "") : likeId;
            }
        }
        return otherId;
    }

    public interface IxveNorListener {
    }
}
