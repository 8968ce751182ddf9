/*
 * Turns the server's conversation list into stored conversations. onResponse first parses the
 * messages of each qualifying session, sorted by time, into deduplicated messages and hands them
 * to the message dispatcher. It then builds one conversation per session that has both a session
 * id and a peer id, and merges the server fields into any stored conversation for the same peer.
 * Finally it sorts and saves the list and reports it. Failures and empty responses reach the
 * callback as onError(-1, ...).
 */
package app.conversation;

import android.text.TextUtils;

import callback.ResultCallback2;
import app.chat.send.IMManager;
import app.net.IMMessageHelper;
import request.RequestCallback;
import chat.BzzMessageHelper;
import chat.ReceiveMsgTimeComparator;

import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.response.IMQueryConversationListResBean;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryConversationCallback extends RequestCallback {

    public final ConversationManager manager;

    public final ResultCallback2 callback;

    public QueryConversationCallback(ConversationManager manager, ResultCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException e) {
        if (callback != null)
            callback.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Object response) {
        List<IMQueryConversationListResBean.Data> dataList = (List<IMQueryConversationListResBean.Data>) response;
        if (dataList != null && dataList.size() != 0) {
            //1. 解析conversation
            List<BzzIMConversation> conversations = new ArrayList<>();
            //2. 保存历史消息
            List<BzzIMMessage> bzzMessages = new ArrayList<>();
            for (IMQueryConversationListResBean.Data data : dataList) {
                // Messages come only from sessions with both ids, a non-empty message list and a
                // type below 20. Sessions of type 20 or more still get a conversation in the
                // second pass.
                if (!TextUtils.isEmpty(data.getSessionId())
                        && !TextUtils.isEmpty(data.getToId())
                        && data.getChatMsgList() != null
                        && data.getChatMsgList().size() > 0
                        && data.getType() < 20) {
                    if (data.getChatMsgList().size() > 1) {
                        ReceiveMsgTimeComparator msgTimeComparator = new ReceiveMsgTimeComparator();
                        // Sorts the server's message list in place.
                        Collections.sort(data.getChatMsgList(), msgTimeComparator);
                    }
                    for (IMReceiveNewMsgResBean chatMsg : data.getChatMsgList()) {
                        // msgDeduplication returns null for messages to skip; only non-null ones
                        // are passed on.
                        BzzIMMessage bzzMessage = DbMsgManager.msgDeduplication(IMMessageHelper.parseReceivedMessage(chatMsg));
                        if (bzzMessage != null) {
                            bzzMessages.add(bzzMessage);
                        }
                    }
                }
            }
            // Messages are dispatched before conversations are saved, and the batch is sent even
            // when it is empty.
            IMManager.getInstance().dispatcher.sendMessageList(bzzMessages);

            for (IMQueryConversationListResBean.Data data : dataList) {
                if (!TextUtils.isEmpty(data.getSessionId())
                        && !TextUtils.isEmpty(data.getToId())) {
                    BzzIMConversation conversation = new BzzIMConversation();
                    conversation.setConversationId(data.getSessionId());
                    conversation.setToId(data.getToId());
                    conversation.setShowName(data.getNickname());
                    conversation.setFaceUrl(data.getAvatar());
                    // The order key comes from the server time, whereas conversations built
                    // locally derive it from their last message.
                    conversation.setOrderKey(data.getTime());
                    conversation.setPinned(data.getTop() != 0);
                    conversation.setType(Math.max(
                            conversation.getType(),
                            data.getType()));//保证type 总是取最大
                    conversation.setBlock(data.getBlack() != 0);
                    conversation.setHide(conversation.isBlock());//拉黑的会话默认隐藏
                    conversation.setGender(data.getGender());
                    conversation.setLoveLevel(data.getLovelevel());
                    conversations.add(conversation);
                }
            }
            List<BzzIMConversation> result = new ArrayList<>();
            if (conversations.size() > 0) {
                //与db中数据比对，db中已有的会话用服务端返回的字段更新
                for (BzzIMConversation conversation : conversations) {
                    BzzIMConversation dbConversation = ((ConversationManager) IMManager.getInstance().connection).findByToId(conversation.getToId());
                    if (dbConversation != null) {
                        dbConversation.setType(conversation.getType());
                        dbConversation.setBlock(conversation.isBlock());//block状态
                        dbConversation.setGender(conversation.getGender());//gender 状态
                        dbConversation.setLoveLevel(conversation.getLoveLevel());//loveLevel 状态
                        dbConversation.setPinned(conversation.isPinned());//置顶状态
                        dbConversation.setShowName(conversation.getShowName());
                        dbConversation.setFaceUrl(conversation.getFaceUrl());
                        conversation = dbConversation;
                    }
                    result.add(conversation);
                }
                // Every valid session is sorted and saved, changed or not.
                BzzMessageHelper.sortConversations(result);
                DbMsgManager.saveConversationList(result);
            }
            // result is empty only when no session had both ids; that case reports onError(-1,
            // "size 0").
            if (this.callback != null) {
                if (result.size() > 0)
                    this.callback.onSuccess(result);
                else {
                    NetException exception = new NetException("0", "size 0");
                    if (this.callback != null)
                        this.callback.onError(-1, exception.getMessage());
                }
            }
        } else {
            // A null or empty response gives onError(-1, "null").
            if (this.callback != null)
                this.callback.onError(-1, "null");

        }
    }
}
