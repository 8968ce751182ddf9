/*
 * Pairs a conversation with the messages a search found in it. findMsgListByConversion looks up
 * the list for one conversation among such pairs, returning null for null or empty input or when
 * nothing matches.
 */
package com.cylalia.buzzee.im.bean;

import java.util.List;

public class BzzIMSearchMsgCallbackBean {
    private BzzIMConversation conversation;
    private List<BzzIMMessage> msgList;

    public BzzIMSearchMsgCallbackBean(BzzIMConversation conversation, List<BzzIMMessage> msgList) {
        this.conversation = conversation;
        this.msgList = msgList;
    }

    public static List<BzzIMMessage> findMsgListByConversion(BzzIMConversation conversation, List<BzzIMSearchMsgCallbackBean> callbackBeanList) {
        if (conversation == null || callbackBeanList == null || callbackBeanList.size() == 0) {
            return null;
        }

        for (BzzIMSearchMsgCallbackBean bean : callbackBeanList) {
            // Compares by reference, so only the very same conversation object matches, not an
            // equal copy; the first match wins.
            if (bean.conversation == conversation) {
                return bean.msgList;
            }
        }
        return null;
    }

    public BzzIMConversation getConversation() {
        return conversation;
    }

    public List<BzzIMMessage> getMsgList() {
        return msgList;
    }

    public void setConversation(BzzIMConversation conversation) {
        this.conversation = conversation;
    }

    public void setMsgList(List<BzzIMMessage> msgList) {
        this.msgList = msgList;
    }
}
