/*
 * Turns one received response bean into a message, deduplicates it against the database and hands
 * it to the owner's sendMessageList.
 */
package app.chat.send;

import com.blankj.utilcode.util.CollectionUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;

import app.net.IMMessageHelper;

public class ReceiveMsgTask implements Runnable {
    public final ImMessageManager owner;
    public final IMReceiveNewMsgResBean bean;
    public ReceiveMsgTask(ImMessageManager owner, IMReceiveNewMsgResBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // 转存
        BzzIMMessage msg = IMMessageHelper.parseReceivedMessage(bean);
        // sendMessageList receives whatever msgDeduplication returns, not the freshly parsed
        // instance.
        msg = DbMsgManager.msgDeduplication(msg);
        // 投递到队列
        owner.sendMessageList(CollectionUtils.newArrayList(msg));
    }
}
