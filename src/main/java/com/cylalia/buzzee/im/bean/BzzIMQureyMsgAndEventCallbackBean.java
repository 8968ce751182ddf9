/*
 * Joins two asynchronous queries, one for IM messages and one for offline event messages, into one
 * answer. Each setter stores its result, raises a flag and calls maybeCallback, so either may
 * arrive first. Once both flags are set, the merged list goes to
 * MessageSyncListener.filterMessages, or an error is reported if the merged list is empty. The
 * listener then drops this bean.
 */
package com.cylalia.buzzee.im.bean;

import app.callback.ListCallback;

import app.chat.send.IMManager;

import app.conversation.MessageSyncListener;

import chat.MessageTimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BzzIMQureyMsgAndEventCallbackBean {

    private ListCallback<List<BzzIMMessage>> imMsgCallback;

    private boolean isImMsg = false;
    private boolean isOfflineEventmsg = false;

    private String imErrMsg;

    private List<BzzIMMessage> imMsgList;

    private List<BzzIMMessage> eventMsgList;

    private void clearData(){
        MessageSyncListener.SingletonHolder.INSTANCE.queryCallbackBean = null;
    }

    private void maybeCallback(){
        if(isImMsg && isOfflineEventmsg ){

            List<BzzIMMessage> msgList = mergeMsgList(eventMsgList,imMsgList);

            if(msgList.size() > 0){
                MessageSyncListener.SingletonHolder.INSTANCE.filterMessages(msgList,imMsgCallback);
            }else{
                // Reached only when both lists are empty; it reports -1 with whatever error text
                // the IM query passed.
                imMsgCallback.onError(-1,imErrMsg);
            }
            clearData();
        }
    }

    /**
     * Expects both lists to be non-null. IM-only input is returned in its own order. Event-only
     * input keeps its order and gets seqs from nextSeq, since there is no IM message to borrow
     * from. Otherwise the lists are combined and sorted with MessageTimeComparator.
     */
    private List<BzzIMMessage> mergeMsgList(List<BzzIMMessage> eventMsgList,List<BzzIMMessage> imMsgList){
        List<BzzIMMessage> allMsgList = new ArrayList<>();

        if(eventMsgList.size() == 0 && imMsgList.size() > 0){
            allMsgList.addAll(imMsgList);
        }else if(imMsgList.size() == 0 && eventMsgList.size() > 0){
            for (BzzIMMessage msg : eventMsgList){
                setEventMsgSeg(msg,imMsgList);
            }
            allMsgList.addAll(eventMsgList);
        }else{
            for (BzzIMMessage msg : eventMsgList){
                setEventMsgSeg(msg,imMsgList);
            }
            allMsgList.addAll(imMsgList);
            allMsgList.addAll(eventMsgList);
            if(allMsgList.size() > 1){
                Collections.sort(allMsgList, new MessageTimeComparator());
            }
        }
        return allMsgList;
    }


    /**
     * Takes the seq of the last IM message not later than the event, or the first message's seq if
     * the event predates them all, assuming imMsgList is in time order. For example, timestamps
     * 10, 20, 30 with seq 5, 6, 7 give 6 for an event at 25, 5 for one at 5 and 7 for one at 40. A
     * result of 0 falls back to nextSeq.
     */
    private void setEventMsgSeg(BzzIMMessage eventMsg, List<BzzIMMessage> imMsgList){
        long eventSeg = 0;

        if(imMsgList != null && imMsgList.size() > 0){
            for(BzzIMMessage msg : imMsgList){

                if(eventMsg.getTimestamp() - msg.getTimestamp() >= 0){
                    eventSeg = msg.getSeq();
                }else{
                    if(eventSeg == 0){
                        eventSeg = msg.getSeq();
                    }
                    break;
                }
            }
        }
        if(eventSeg == 0){
            eventSeg = IMManager.getInstance().nextSeq();
        }
        eventMsg.setSeq(eventSeg);
    }

    public void setQureyEventCallback(List<BzzIMMessage> eventMsgList){
        this.eventMsgList = eventMsgList;
        isOfflineEventmsg = true;
        maybeCallback();
    }
    public void setQureyMsgCallback(String errorStr,List<BzzIMMessage> offlineList,ListCallback<List<BzzIMMessage>> compeletionCallback){
        this.imMsgCallback = compeletionCallback;
        this.imMsgList = offlineList;
        this.imErrMsg = errorStr;
        isImMsg = true;
        maybeCallback();
    }

}
