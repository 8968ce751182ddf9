/*
 * Pulls missed messages from the server page by page, and filters messages before they are shown.
 * queryMessages sends a query over the socket and recurses on each full page, collecting raw
 * messages and ids into the caller's lists. When a page is short or a request fails, finish
 * acknowledges every collected id, sorts the messages by time, parses them, drops invalid ones and
 * hands the result to a shared callback bean. filterMessages drops messages that are invalid or
 * whose suffixed peer has no conversation, handles likes and media by element type, and reports
 * the rest. One instance is held by SingletonHolder.
 */
package app.conversation;

import android.text.TextUtils;

import app.callback.ListCallback;
import app.chat.send.IMManager;
import app.chat3.MessageMediaHelper;
import app.net.IMMessageHelper;
import app.socket.EventListener;
import app.socket.SocketCallback;
import app.socket.SocketDispatcher;
import app.toy.callback.ToyCallback;
import chat.BzzMessageHelper;
import chat.ReceiveMsgTimeComparator;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.BzzIMQureyMsgAndEventCallbackBean;
import com.cylalia.buzzee.im.bean.request.IMConfirmMsgReceivedReqBean;
import com.cylalia.buzzee.im.bean.request.IMQueryMsgReqBean;
import com.cylalia.buzzee.im.bean.response.IMQueryMsgResBean;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageSyncListener implements ToyCallback, EventListener {

    public static class SingletonHolder {
        public static final MessageSyncListener INSTANCE = new MessageSyncListener();
    }

    /**
     * Created on the first finished query and reused afterwards; each finish passes its error,
     * messages and callback to it.
     */
    public BzzIMQureyMsgAndEventCallbackBean queryCallbackBean;

    private MessageSyncListener() {

    }

    /**
     * messages must be non-null. An empty list returns without calling the callback at all.
     * Otherwise the callback gets onSuccess with the kept messages, or onError(0, null) when none
     * are kept.
     */
    public void filterMessages(List<BzzIMMessage> messages, ListCallback<List<BzzIMMessage>> callback) {
        ReceiptListener receiptListener = ReceiptListener.SingletonHolder.INSTANCE;
        if (messages.size() > 0) {
            ArrayList<BzzIMMessage> result = new ArrayList<>();
            for (BzzIMMessage message : messages) {
                // A message with a suffix and a peer id is dropped when no stored conversation
                // exists for that peer; messages without a suffix always pass this check.
                boolean hasNoConversation = !TextUtils.isEmpty(message.getSuffix()) && !TextUtils.isEmpty(BzzMessageHelper.getPeerId(message)) && ((ConversationManager) IMManager.getInstance().connection).findByToId(BzzMessageHelper.getPeerId(message)) == null;
                if (hasNoConversation || BzzMessageHelper.isInvalidMessage(message)) {
                    LogUtils.d("onRecvNewMessage___intercept: " + GsonUtils.toJson(message));
                    continue;
                }
                //收到的消息
                boolean enableImStatus = BzzIMTypeMsgEum.isSupport(message, null);
                boolean isAddMessage = true;
                if (enableImStatus) {
                    switch (message.getElemType()) {
                        case 110://点赞消息
                            // For a like of type 1, stored messages whose like status changed are
                            // reported through onMessagesUpdated, and the like message itself
                            // still goes into the result.
                            if (message.getInteractiveLikeElem() != null && message.getInteractiveLikeElem().getType() == 1) {
                                List<BzzIMMessage> bzzMessages = DbMsgManager.syncLikeMsgStatus(message);
                                if (callback != null && bzzMessages.size() > 0)
                                    callback.onMessagesUpdated(bzzMessages);
                            }
                            break;
                        case 102:
                        case 106://图片消息，下载缩略图后再回调
                            // These element types leave the batch: the message is previewed at
                            // once, then delivered again through MessageQueryCallback when the
                            // thumbnail download ends, whether or not it succeeded.
                            isAddMessage = false;
                            if (callback != null) {
                                callback.onMessagesPreview(CollectionUtils.newArrayList(message));
                            }
                            MessageMediaHelper.InstanceHolder.instance.downloadMedia(message, "image_thumb", new MessageQueryCallback(receiptListener, callback, message));
                            break;
                        case 105:
                            // Type 105 starts a default media download with no callback, and the
                            // message stays in the batch.
                            MessageMediaHelper.InstanceHolder.instance.downloadMedia(message, "default", null);
                            break;
                        default:
                            break;
                    }
                }
                if (isAddMessage) {
                    result.add(message);
                }
            }
            if (callback != null) {
                if (result.size() > 0)
                    callback.onSuccess(result);
                else
                    callback.onError(0, null);
            }
        }
    }

    /**
     * originList and msgIds gather results across the recursive pages, so anything they already
     * hold is included. lastTimeStamp is sent unchanged on every page. For example, with pageSize
     * 20 and replies of 20, 20 and 7 items, three requests deliver 47 messages.
     */
    public final void queryMessages(List<IMReceiveNewMsgResBean> originList, List<String> msgIds, int pageNum, int pageSize, long lastTimeStamp, ListCallback<List<BzzIMMessage>> callback) {
        IMQueryMsgReqBean requestBean = new IMQueryMsgReqBean();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        requestBean.setMsgTimestamp(lastTimeStamp);
        requestBean.setAckId(com.blankj.utilcode.util.j_2.a());
        SocketDispatcher.InstanceHolder.instance.send(requestBean, Schedulers.io(), 10, new SocketCallback() {

            @Override
            public void onFailure(Throwable e) {
                // A transport failure ends paging, but pages already gathered are still
                // acknowledged and delivered together with the error message.
                finish(e.getMessage());
            }

            @Override
            public void onResponse(String text) {
                if (!TextUtils.isEmpty(text)) {
                    IMQueryMsgResBean resBean = GsonUtils.fromJson(text, IMQueryMsgResBean.class);
                    // A non-zero code, missing data or empty text ends paging with no error
                    // message.
                    if (resBean != null && resBean.getCode() == 0 && resBean.getData() != null) {
                        List<IMReceiveNewMsgResBean> list = resBean.getData().getList();
                        if (list != null && list.size() > 0) {
                            originList.addAll(list);
                            for (IMReceiveNewMsgResBean newMsg : list) {
                                msgIds.add(newMsg.getMsgId());
                            }
                            // Only a full page triggers another request. When the total is an
                            // exact multiple of pageSize, one extra request returns an empty page.
                            if (list.size() == pageSize) {
                                queryMessages(originList, msgIds, pageNum + 1, pageSize, lastTimeStamp, callback);
                                return;
                            }
                        }
                    }
                }
                finish(null);
            }

            public final void finish(String errorMsg) {
                // All collected ids are acknowledged in one request with timestamp 0, before
                // parsing, so ids of messages later dropped as invalid are acknowledged too.
                if (msgIds.size() > 0) {
                    String[] originList = msgIds.toArray(new String[0]);
                    IMConfirmMsgReceivedReqBean receivedReqBean = new IMConfirmMsgReceivedReqBean();
                    receivedReqBean.setMsgId(originList);
                    receivedReqBean.setMsgTimestamp(0);
                    SocketDispatcher.InstanceHolder.instance.send(receivedReqBean);
                }
                ArrayList<BzzIMMessage> resultList = new ArrayList<>();
                if (originList.size() > 0) {
                    if (originList.size() > 1) {
                        ReceiveMsgTimeComparator msgTimeComparator = new ReceiveMsgTimeComparator();
                        Collections.sort(originList, msgTimeComparator);
                    }
                    for (IMReceiveNewMsgResBean chatMsg : originList) {
                        BzzIMMessage bzzMessage = IMMessageHelper.parseReceivedMessage(chatMsg);
                        if (!BzzMessageHelper.isInvalidMessage(bzzMessage))
                            resultList.add(bzzMessage);
                    }
                }
                if (queryCallbackBean == null)
                    queryCallbackBean = new BzzIMQureyMsgAndEventCallbackBean();
                // resultList may be empty, and errorMsg is null when paging ended normally.
                queryCallbackBean.setQureyMsgCallback(errorMsg, resultList, callback);
            }
        });
    }

    @Override
    public void onSocketMessage(String msg) {

    }

    @Override
    public void onSocketConnected() {

    }


    @Override
    public void onSocketError(String error) {

    }
}
