/*
 * Static helpers for the chat layer: they decrypt and check pushed messages, normalise a message
 * before local use, and make two POST calls to the message service. parseReceivedMessage decrypts
 * the payload and parses it from JSON. It then checks the sender against the envelope and runs
 * prepareMessage, which calls clearLocalPaths, before stamping the server time. fetchSessionList
 * pages through the session list by calling itself from its own response callback, adding each
 * page to the caller's list.
 */
package app.net;

import android.text.TextUtils;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.request.IMOperateSessionReqBean;
import com.cylalia.buzzee.im.bean.request.IMQueryConversationListReqBean;
import com.cylalia.buzzee.im.bean.response.IMQueryConversationListResBean;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.List;

import request.RequestCallback;
import network.NetCallback;

public class IMMessageHelper {

    /**
     * Returns null for a null input or a JSON parse failure. Only JsonSyntaxException is caught;
     * any other exception reaches the caller.
     */
    public static BzzIMMessage parseReceivedMessage(IMReceiveNewMsgResBean message) {
        BzzIMMessage bzzIMMessage = null;
        if (message != null) {
            try {
                String msgId = message.getMsgId();
                String msgStr = AESUtil.decryptChat(message.getMsgContent());
                bzzIMMessage = GsonUtils.fromJson(msgStr, BzzIMMessage.class);
                LogUtils.i("接收msgStr: " + msgStr);
                // Accepts the payload only if the envelope's fromId equals its real from id or its
                // real to id. For example, envelope sender A with payload B to A passes, while B
                // to C returns null.
                if (bzzIMMessage == null || (!TextUtils.equals(message.getFromId(), bzzIMMessage.getRealFromId()) && !TextUtils.equals(message.getFromId(), bzzIMMessage.getRealToId()))) {
                    return null;
                }
                BzzIMTypeMsgEum.isSupport(bzzIMMessage, msgStr);
                // Runs before the timestamp is set, so prepareMessage's device-clock fallback is
                // replaced by the server time on the next line.
                prepareMessage(bzzIMMessage, msgId);
                // 这里以服务端时间为准
                bzzIMMessage.setTimestamp(message.getMsgTimestamp());
            } catch (JsonSyntaxException e) {
                // A parse failure yields null rather than a partly filled message.
                e.printStackTrace();
                bzzIMMessage = null;
            }
        }
        return bzzIMMessage;
    }

    /**
     * Builds an IMOperateSessionReqBean with the target user id and the operation type, and posts
     * it through the synchronous executor.
     */
    @SuppressWarnings("unchecked")
    public static void operateSession(String userId, String type, RequestCallback callback) {
        // An empty userId or type returns before any request is built.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(type)) {
            return;
        }
        IMOperateSessionReqBean bzzMsgSessionReqBean = new IMOperateSessionReqBean();
        bzzMsgSessionReqBean.setToId(userId);
        bzzMsgSessionReqBean.setType(type);
        // 结果不回调给调用方
        NetworkUtil.getInstance().executePostAllRawSync("/dpg/cf/message/operate-session", bzzMsgSessionReqBean, new NetCallback() {
            @Override
            public void onResponse(Object response) {
                RequestCallback resultCallback = null;
                if (resultCallback != null) {
                    resultCallback.onSuccess((String) ((BaseResponse) response).getData());
                }
            }

            @Override
            public void onFailure(NetException e) {
                RequestCallback resultCallback = null;
                if (resultCallback != null) {
                    resultCallback.onError(e);
                }
            }

        });
    }

    /**
     * Fetches page pageNum and appends each non-empty page to sessions. While a page comes back
     * with exactly 50 entries it requests the next one, and the callback gets the accumulated list
     * once. Example: pages of 50, 50 and 12 make three requests and deliver 112 entries, while an
     * empty first page delivers an empty list.
     */
    public static void fetchSessionList(List<IMQueryConversationListResBean.Data> sessions, int pageNum, int pageSize, RequestCallback callback) {
        IMQueryConversationListReqBean querySessionListReqBean = new IMQueryConversationListReqBean();
        querySessionListReqBean.setPageNum(pageNum);
        querySessionListReqBean.setPageSize(pageSize);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/session/list", querySessionListReqBean, new NetCallback() {
            @Override
            public void onResponse(Object responseBase) {
                IMQueryConversationListResBean bean = (IMQueryConversationListResBean) ((BaseResponse) responseBase).getData();
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    sessions.addAll(bean.getList());
                    // Only a page of exactly 50 continues, whatever pageSize the first call used.
                    // With a first pageSize of 20, a full page of 20 ends the paging.
                    if (bean.getList().size() == 50) {
                        fetchSessionList(sessions, pageNum + 1, 50, callback);
                        return;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(sessions);
                }
            }

            @Override
            public void onFailure(NetException e) {
                // A failed page is reported through onSuccess, with the entries gathered by
                // earlier pages, not through onError.
                if (callback != null) {
                    callback.onSuccess(sessions);
                }
            }
        });
    }

    /**
     * Normalises a received message in place. It drops local paths, fills msgId from the envelope
     * only when the payload lacks one, sets status 2, and takes the next sequence number from
     * IMManager. It also sets a device-clock timestamp when the message has none, and ignores a
     * null message.
     */
    public static void prepareMessage(BzzIMMessage message, String msgId) {
        if (message == null) {
            return;
        }
        clearLocalPaths(message);
        message.resetSuffix(false);
        if (TextUtils.isEmpty(message.getMsgId())) {
            message.setMsgId(msgId);
        }
        message.setStatus(2);
        message.setSeq(IMManager.getInstance().nextSeq());
        if (message.getTimestamp() == 0) {
            message.setTimestamp(System.currentTimeMillis());
        }
        // Chat statuses 0, 1 and 2 all become 3; any other value, for example 5, is kept.
        int chatStatus = message.getChatStatus();
        message.setChatStatus(chatStatus == 0 || chatStatus == 1 || chatStatus == 2 ? 3 : chatStatus);
    }

    /**
     * Nulls roomId and created, and for image (102), sound (105) and video (106) elements also the
     * file paths; other element types keep their data. Expects a non-null message and, for those
     * types, a non-null element and image list.
     */
    public static void clearLocalPaths(BzzIMMessage message) {
        message.setRoomId(null);
        message.setCreated(null);
        switch (message.getElemType()) {
            // 图片
            case 102:
                message.getImageElem().setPath(null);
                for (BzzIMImageElem.BzzIMImage it : message.getImageElem().getImageList()) {
                    it.setPath(null);
                }
                break;
            // 音频
            case 105:
                message.getSoundElem().setPath(null);
                break;
            // 视频
            case 106:
                message.getVideoElem().setVideoPath(null);
                message.getVideoElem().setSnapshotPath(null);
                break;
        }
    }
}
